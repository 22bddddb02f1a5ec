/*
 * Builds the AdMob adapter registry by registering rewarded, interstitial, app-open and banner
 * adapters, in that order, on a registry created for the network kind. Each adapter is kept in a
 * static holder and is created only while that holder is empty, so later calls reuse the same
 * adapter objects. All four adapters share one `AdRequestStateAdapter`, which is built on one
 * `MediationInfoHolder` wrapping the mediator's mediation info. Whichever block first finds them
 * empty creates these shared objects. Every adapter also takes the core context from
 * `AdmobDependencies`, so the base class's `buildComponent` must run before this.
 */
package ir.tapsell.mediation.adapter.admob

import admob.adapter.AdRequestStateAdapter
import admob.AdRequestStateAdapterHolder
import admob.adapter.AdmobDependencies
import admob.adapter.AppOpenAdapter
import admob.AppOpenAdapterHolder
import admob.adapter.BannerAdapter
import admob.BannerAdapterHolder
import admob.adapter.InterstitialAdapter
import admob.InterstitialAdapterHolder
import admob.adapter.MediationInfoHolder
import admob.MediationInfoSingleton
import admob.adapter.RewardedAdapter
import admob.RewardedAdapterHolder
import ads.common.AdType
import app.adapter.AdapterRegistry

class AdmobInitializer : AbstractAdmobInitializer() {
    override fun createAdapterRegistry(): AdapterRegistry {
        // `adNetwork` is fixed to the AdMob kind by the base class, so the registry is always
        // created for that network.
        val registry = AdapterRegistry.create(adNetwork)

        // Each adapter and the shared state it depends on are created once and then reused
        component
        // Shared state is created lazily in dependency order: mediation info holder, then
        // request-state adapter, then the ad adapter itself. For example, on a first call with all
        // holders empty, this block creates all three objects. The later blocks then find
        // `AdRequestStateAdapterHolder` already set and only create their own adapter.
        if (RewardedAdapterHolder.instance == null) {
            if (AdRequestStateAdapterHolder.instance == null) {
                if (MediationInfoSingleton.instance == null) {
                    MediationInfoSingleton.instance =
                        MediationInfoHolder(AdmobDependencies.mediatorComponent.mediationInfo)
                }
                AdRequestStateAdapterHolder.instance = AdRequestStateAdapter(MediationInfoSingleton.instance!!)
            }
            RewardedAdapterHolder.instance = RewardedAdapter(
                AdRequestStateAdapterHolder.instance!!,
                AdmobDependencies.coreComponent.context()
            )
        }
        // The registry returned by `register` is the one carried forward, so each later step
        // registers on the previous step's result rather than on `registry`.
        val withRewarded = registry.register(AdType.REWARDED, RewardedAdapterHolder.instance!!)

        component
        // This block follows the same lazy pattern. After the rewarded block has run, only the
        // interstitial adapter is new here, and it shares the request-state adapter created above.
        if (InterstitialAdapterHolder.instance == null) {
            if (AdRequestStateAdapterHolder.instance == null) {
                if (MediationInfoSingleton.instance == null) {
                    MediationInfoSingleton.instance =
                        MediationInfoHolder(AdmobDependencies.mediatorComponent.mediationInfo)
                }
                AdRequestStateAdapterHolder.instance = AdRequestStateAdapter(MediationInfoSingleton.instance!!)
            }
            InterstitialAdapterHolder.instance = InterstitialAdapter(
                AdRequestStateAdapterHolder.instance!!,
                AdmobDependencies.coreComponent.context()
            )
        }
        val withInterstitial = withRewarded.register(AdType.INTERSTITIAL, InterstitialAdapterHolder.instance!!)

        component
        // If this holder already holds an app-open adapter from an earlier call, nothing is
        // created and that same instance is registered again.
        if (AppOpenAdapterHolder.instance == null) {
            if (AdRequestStateAdapterHolder.instance == null) {
                if (MediationInfoSingleton.instance == null) {
                    MediationInfoSingleton.instance =
                        MediationInfoHolder(AdmobDependencies.mediatorComponent.mediationInfo)
                }
                AdRequestStateAdapterHolder.instance = AdRequestStateAdapter(MediationInfoSingleton.instance!!)
            }
            AppOpenAdapterHolder.instance = AppOpenAdapter(
                AdRequestStateAdapterHolder.instance!!,
                AdmobDependencies.coreComponent.context()
            )
        }
        val withAppOpen = withInterstitial.register(AdType.APP_OPEN, AppOpenAdapterHolder.instance!!)

        component
        // The banner adapter is built the same way and gets the same shared request-state adapter
        // and core context as the other three.
        if (BannerAdapterHolder.instance == null) {
            if (AdRequestStateAdapterHolder.instance == null) {
                if (MediationInfoSingleton.instance == null) {
                    MediationInfoSingleton.instance =
                        MediationInfoHolder(AdmobDependencies.mediatorComponent.mediationInfo)
                }
                AdRequestStateAdapterHolder.instance = AdRequestStateAdapter(MediationInfoSingleton.instance!!)
            }
            BannerAdapterHolder.instance = BannerAdapter(
                AdRequestStateAdapterHolder.instance!!,
                AdmobDependencies.coreComponent.context()
            )
        }
        // Callers receive the registry returned by the last `register` in the chain.
        return withAppOpen.register(AdType.BANNER, BannerAdapterHolder.instance!!)
    }
}
