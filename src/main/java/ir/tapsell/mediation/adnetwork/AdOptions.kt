package ir.tapsell.mediation.adnetwork

/**
 * Show options handed with an ad to its adapter, one kind per ad format.
 */
interface AdOptions {
    interface AppOpenOptions : AdOptions
    interface BannerOptions : AdOptions
    interface InterstitialOptions : AdOptions
    interface Native : AdOptions
    interface RewardedOptions : AdOptions
}
