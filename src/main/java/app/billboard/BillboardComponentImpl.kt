/*
 * Builds every billboard adapter and native-ad helper eagerly at construction, and exposes each
 * through a Provider that always returns that same instance, so every consumer shares one object.
 * The engine component supplies the loader, show courier, state notifier and registry. One
 * LoadCourier and one AdStateListenerNotifier are shared by all four adapters, so load and state
 * events from every ad format pass through the same objects.
 */
package app.billboard

import app.core.support.ComponentRegistry
import bridge.ActivityProvider
import core.CoreComponent
import mediator.AdapterHolder
import javax.inject.Provider
import billboard.di.BillboardComponent as EngineComponent

/**
 * The billboard adapter component: the four adapters and the React Native native-ad parts, built
 * once around the engine component.
 */
internal class BillboardComponentImpl(
    @JvmField val coreComponent: CoreComponent,
    @JvmField val adComponent: EngineComponent,
    @JvmField val onboardAdsHolder: NativeAdPresenterFactory
) : BillboardComponent {
    // The mediator's holder, which its own bridge module fills even when that module was made
    // before this component; RNBillboard attaches the same context again.
    private val reactContextHolder =
        ComponentRegistry.findComponent(AdapterHolder::class.java)?.activityProvider ?: ActivityProvider()
    /**
     * The emitter reads the same context holder that reactContextHolderProvider hands out.
     */
    private val nativeAdEmitterInstance = BillboardNativeAdEmitter(reactContextHolder)
    private val nativeAdResolverInstance = NativeAdResolver()
    /**
     * Wraps the engine's single AdLoader; all four adapters load through this one courier.
     */
    private val loadCourier = LoadCourier(adComponent.adLoader())
    private val listenerNotifier = AdStateListenerNotifier(adComponent.adStateNotifier(), onboardAdsHolder)
    private val dependencies = BillboardDependencies(
        adComponent.adRegistry(), onboardAdsHolder, adComponent.adStateNotifier(), nativeAdResolverInstance
    )
    private val rewardedAdapter = RewardedAdAdapter(loadCourier, adComponent.showCourier(), listenerNotifier)
    private val interstitialAdapter = InterstitialAdapter(loadCourier, adComponent.showCourier(), listenerNotifier)
    private val bannerAdapter = BannerAdAdapter(loadCourier, adComponent.showCourier(), listenerNotifier)
    private val nativeAdapter = NativeAdAdapter(dependencies, listenerNotifier, loadCourier)

    /**
     * Each Provider returns the field built above and creates nothing new on get.
     */
    @JvmField val reactContextHolderProvider: Provider<ActivityProvider> = Provider { reactContextHolder }
    @JvmField val nativeAdEmitter: Provider<BillboardNativeAdEmitter> = Provider { nativeAdEmitterInstance }
    @JvmField val nativeAdResolver: Provider<NativeAdResolver> = Provider { nativeAdResolverInstance }
    @JvmField val rewardedAdapterProvider: Provider<RewardedAdAdapter> = Provider { rewardedAdapter }
    @JvmField val interstitialAdapterProvider: Provider<InterstitialAdapter> = Provider { interstitialAdapter }
    @JvmField val bannerAdapterProvider: Provider<BannerAdAdapter> = Provider { bannerAdapter }
    @JvmField val nativeAdapterProvider: Provider<NativeAdAdapter> = Provider { nativeAdapter }
}
