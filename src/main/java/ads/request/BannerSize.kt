/*
 * Values run from 1 to 10 without gaps. An integer outside that range matches no constant.
 */
package ads.request

/**
 * Banner sizes; value is the integer the JS side sends.
 */
enum class BannerSize(val value: Int) {
    BANNER_320_50(1),
    BANNER_320_100(2),
    BANNER_250_250(3),
    BANNER_300_250(4),
    BANNER_468_60(5),
    BANNER_728_90(6),
    BANNER_160_600(7),
    BANNER_320_90(8),
    BANNER_300_50(9),
    BANNER_ADAPTIVE(10),
}
