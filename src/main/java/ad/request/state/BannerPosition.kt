/*
 * Integers run from 1 to 6 with no repeats, so each integer names exactly one placement.
 */
package ad.request.state

/**
 * Where a banner is placed on the screen, by the integer the React Native side sends.
 */
enum class BannerPosition(val value: Int) {
    Top(1),
    Bottom(2),
    TopLeft(3),
    TopRight(4),
    BottomLeft(5),
    BottomRight(6),
}
