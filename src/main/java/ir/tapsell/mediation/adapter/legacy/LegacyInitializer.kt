/*
 * Registers one legacy holder for each of the rewarded, interstitial, banner and native ad types.
 * The rewarded, interstitial and banner holders are shared static instances, created on first
 * request from the context of LegacyCoreHolder.coreComponent. Because of that, buildComponent's
 * assignment of that field has to happen before createAdapterRegistry runs. Later calls return the
 * existing instances, even if the core component has changed since.
 */
package ir.tapsell.mediation.adapter.legacy

import ads.common.AdType
import legacy.adapter.InterstitialAdapter
import legacy.InterstitialAdapterHolder
import legacy.adapter.LegacyBannerHolder
import legacy.LegacyBannerHolderProvider
import legacy.adapter.LegacyComponent
import legacy.adapter.LegacyCoreHolder
import legacy.adapter.LegacyNativeHolder
import legacy.LegacyRewardedCache
import legacy.LegacyRewardedCacheHolder
import app.adapter.AdapterRegistry

@Suppress("unused")
class LegacyInitializer : AbstractLegacyInitializer() {

    override fun createAdapterRegistry(): AdapterRegistry {
        // Each register call chains on the registry it returns, which maps each AdType to its
        // holder.
        return AdapterRegistry.create(adNetwork)
            .register(AdType.REWARDED, getRewardedHolder())
            .register(AdType.INTERSTITIAL, getInterstitialHolder())
            .register(AdType.BANNER, getBannerHolder())
            .register(AdType.NATIVE, getNativeHolder())
    }

    private fun getRewardedHolder(): LegacyRewardedCache {
        // The built component has to be the legacy one.
        component as LegacyComponent
        // A new cache is created only when the shared instance is still null, so repeated
        // initialization reuses the first one and its original context.
        if (LegacyRewardedCacheHolder.instance == null) {
            LegacyRewardedCacheHolder.instance = LegacyRewardedCache(LegacyCoreHolder.coreComponent.context())
        }
        // The !! cannot fail right after the null branch above has filled the field.
        return LegacyRewardedCacheHolder.instance!!
    }

    private fun getInterstitialHolder(): InterstitialAdapter {
        // This cast throws if the built component is not a LegacyComponent, and its result is not
        // kept.
        component as LegacyComponent
        // The same create-once pattern as the rewarded cache.
        if (InterstitialAdapterHolder.instance == null) {
            InterstitialAdapterHolder.instance = InterstitialAdapter(LegacyCoreHolder.coreComponent.context())
        }
        return InterstitialAdapterHolder.instance!!
    }

    private fun getBannerHolder(): LegacyBannerHolder {
        component as LegacyComponent
        // The same create-once pattern, stored in LegacyBannerHolderProvider.
        if (LegacyBannerHolderProvider.instance == null) {
            LegacyBannerHolderProvider.instance = LegacyBannerHolder(LegacyCoreHolder.coreComponent.context())
        }
        return LegacyBannerHolderProvider.instance!!
    }

    /**
     * Unlike the other holders, this one is not created here: it returns whatever
     * LegacyNativeHolder.instance holds, and its type is inferred from that field.
     */
    private fun getNativeHolder() = run {
        component as LegacyComponent
        LegacyNativeHolder.instance
    }
}
