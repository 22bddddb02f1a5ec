/*
 * Groups the ad registry, presenter factory, state notifier and native ad resolver into one
 * read-only holder with no behavior.
 */
package app.billboard

import ir.tapsell.mediation.billboard.ad.load.AdRegistry
import ir.tapsell.mediation.billboard.ad.state.AdStateNotifier

internal class BillboardDependencies(
    val adsHolder: AdRegistry,
    val onboardAdsHolder: NativeAdPresenterFactory,
    val stateNotifier: AdStateNotifier,
    val nativeAdResolver: NativeAdResolver,
)
