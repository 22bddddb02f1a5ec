/*
 * Adapters declare theirs through Adapter.type, and not-found errors carry one.
 */
package ads.common

/**
 * The ad formats an adapter can serve.
 */
enum class AdType {
    APP_OPEN,
    BANNER,
    INTERSTITIAL,
    NATIVE,
    REWARDED
}
