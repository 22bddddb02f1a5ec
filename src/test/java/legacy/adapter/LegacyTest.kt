/*
 * Drives the legacy network's four adapters, as registered in the mediator, through load, show,
 * click and destroy. It checks what reaches the shared AdEventLog, the React event stream and the
 * legacy SDK. Each test launches the app, applies the ad network configs fetched from the local
 * server, and waits for the mediator's lifecycle queue before using the adapters. Loads go through
 * a helper that asserts the one load result and clears the log, so later assertions see only the
 * show's events, in order.
 */
package legacy.adapter

import ads.banner.AdContainer
import ads.common.AdType
import ads.nativead.NativeAdContainer
import ads.request.BannerMediationRequest
import ads.request.BannerSize
import ads.request.InterstitialMediationRequest
import ads.request.NativeMediationRequest
import ads.request.RewardedMediationRequest
import android.app.Activity
import app.adapter.Adapter
import app.adapter.InterstitialAdapter
import app.adapter.NativeAdapter
import app.adapter.RewardedAdapter
import app.core.support.ComponentRegistry
import com.caltafen.app.AdEventLog
import com.caltafen.app.TestApp
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableMap
import ir.tapsell.mediation.MediatorComponent
import ir.tapsell.mediation.ad.views.ntv.NativeAdViewContainer
import ir.tapsell.mediation.adapter.legacy.adaptation.banner.BannerEventListener
import ir.tapsell.mediation.adapter.legacy.gdpr.LegacyGdprManager
import ir.tapsell.mediation.adapter.legacy.reactnative.LegacyReactBridge
import ir.tapsell.mediation.adnetwork.AdNetworkType.AdNetworkKind
import ir.tapsell.mediation.adnetwork.AdOptions
import ir.tapsell.mediation.adnetwork.adapter.AdNotFoundException
import ir.tapsell.sdk.Tapsell
import kotlinx.coroutines.runBlocking
import mediation.server.MediationServer
import mediator.AdapterHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The legacy network as the app's start initializes it, driven through the legacy SDK stand-in: a
 * zone id with "nofill" does not fill, a "rewarded" zone reports the reward before its close.
 */
@RunWith(RobolectricTestRunner::class)
class LegacyTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Set before the first launch, so the SDK's config fetch reaches the local server.
            System.setProperty("tapsell.mediation.baseUrl", MediationServer.start())
        }
    }

    private lateinit var mediator: MediatorComponent
    private lateinit var activity: Activity
    /**
     * JUnit creates one instance per test, so each test starts with an empty log.
     */
    private val events = AdEventLog()
    /**
     * An options object with no members, enough for the native requests below.
     */
    private val nativeOptions = object : AdOptions.Native {}

    @Before
    fun startApp() {
        activity = TestApp.launch().get()
        mediator = ComponentRegistry.requireComponent(AdapterHolder::class.java) as MediatorComponent
        val configs = runBlocking { mediator.adConfigRepository.fetchConfigs() }.getOrThrow()
        mediator.enabledAdNetworkManager.updateEnabledAdNetworks(configs)
        // Adapters are looked up in the registry only after this queue has finished its actions.
        waitFor { mediator.mediatorLifecycle.actionQueue.isCompleted() }
    }

    @Test
    fun initializesTheSdkWithItsAppKeyAndRegistersFourAdapters() {
        assertEquals("legacy-app-key", Tapsell.getAppKey())
        assertNotNull(ComponentRegistry.findComponent(LegacyComponentHolder::class.java))
        // The four adapters differ by type, which is also how the adapter helper below picks one.
        assertEquals(
            setOf(AdType.REWARDED, AdType.INTERSTITIAL, AdType.BANNER, AdType.NATIVE),
            mediator.networkRegistry.adNetworkInstances[AdNetworkKind.Legacy]!!.map { it.type }.toSet()
        )
    }

    @Test
    fun interstitialFillsShowsOnceAndFailsWhereTheZoneDoesNot() {
        val adapter = adapter<InterstitialAdapter>(AdType.INTERSTITIAL)
        load(adapter, InterstitialMediationRequest(listOf("i-1"), "legacy-interstitial-unit"), "filled i-1")
        // A filled interstitial reports its impression and then its close, whose state here is
        // UNKNOWN.
        adapter.showInterstitial("i-1", null, activity, events)
        waitFor { events.log.size == 2 }
        assertEquals(listOf("impression", "closed UNKNOWN"), events.log)

        events.log.clear()
        // A shown ad is used up, so the same id now reports a show failure through the listener
        // instead of throwing.
        adapter.showInterstitial("i-1", null, activity, events)
        waitFor { events.log.isNotEmpty() }
        assertEquals(listOf("show failed The ad is no longer available."), events.log)

        events.log.clear()
        // A nofill zone fails the load with the zone name in the message. With nothing kept for
        // i-2, the show throws AdNotFoundException before any callback.
        load(adapter, InterstitialMediationRequest(listOf("i-2"), "legacy-nofill-unit"), "failed i-2 No ad is available in zone legacy-nofill-unit")
        assertThrows(AdNotFoundException::class.java) { adapter.showInterstitial("i-2", null, activity, events) }
    }

    @Test
    fun rewardedClosesCompletedThenGrantsTheReward() {
        val adapter = adapter<RewardedAdapter>(AdType.REWARDED)
        load(adapter, RewardedMediationRequest(listOf("r-1"), "legacy-rewarded-unit"), "filled r-1")
        adapter.showRewarded("r-1", null, activity, events)
        waitFor { events.log.size == 3 }
        // The listener receives the close, as COMPLETED, before the reward.
        assertEquals(listOf("impression", "closed COMPLETED", "reward"), events.log)
    }

    @Test
    fun bannerShowsInItsContainerPassesClicksAndIsDestroyed() {
        val adapter = adapter<LegacyBannerHolder>(AdType.BANNER)
        load(adapter, BannerMediationRequest(listOf("b-1"), "legacy-banner-unit", BannerSize.BANNER_320_50), "filled b-1")
        // The container becomes the activity's content view, so the banner is added within the
        // activity's view hierarchy.
        val container = AdContainer(activity).also { activity.setContentView(it) }
        adapter.showBanner("b-1", container, null, activity, events)
        waitFor { container.childCount == 1 }
        val banner = adapter.banners["b-1"]!!
        // The adapter keeps each shown banner in banners under its request id, and the container's
        // only child is that same view.
        assertEquals(banner, container.getChildAt(0))

        // What the SDK does when the user taps the banner.
        BannerEventListener(events, "b-1", adapter, banner).onAdClicked()
        waitFor { events.log.isNotEmpty() }
        assertEquals(listOf("click"), events.log)

        // Destroying removes the view from the container and forgets the id, so a second destroy
        // throws AdNotFoundException.
        adapter.destroyBanner("b-1")
        waitFor { container.childCount == 0 }
        assertEquals(0, container.childCount)
        assertThrows(AdNotFoundException::class.java) { adapter.destroyBanner("b-1") }
    }

    @Test
    fun nativeContentIsSentToJsAndItsDestroyToo() {
        val context = reactContext()
        val adapter = adapter<NativeAdapter>(AdType.NATIVE)
        load(adapter, NativeMediationRequest(listOf("n-1"), "legacy-native-unit", false, nativeOptions), "filled n-1")
        adapter.showNative("n-1", nativeView(), null, activity, events)
        waitFor { sent(context, "onLegacyNativeAdShow").isNotEmpty() }
        // The native ad is not drawn here but sent to JS as onLegacyNativeAdShow, with the request
        // id and a content map whose title is "Ad of" plus the zone id.
        val shown = sent(context, "onLegacyNativeAdShow").single()
        assertEquals("n-1", shown["requestId"])
        assertEquals("Ad of legacy-native-unit", (shown["content"] as ReadableMap).toHashMap()["title"])

        adapter.destroyNative("n-1")
        // The destroy event is read without waiting, so it is already emitted when destroyNative
        // returns.
        assertEquals(listOf("n-1"), sent(context, "onLegacyNativeAdDestroy").map { it["requestId"] })
        assertThrows(AdNotFoundException::class.java) { adapter.destroyNative("n-1") }
    }

    @Test
    fun rnLegacyRoutesClickImpressionAndFailureToTheShownNativeAd() {
        val context = reactContext()
        val bridge = context.getNativeModule("RNLegacy") as LegacyReactBridge
        val adapter = adapter<NativeAdapter>(AdType.NATIVE)
        load(adapter, NativeMediationRequest(listOf("n-2"), "legacy-native-unit", false, nativeOptions), "filled n-2")
        adapter.showNative("n-2", nativeView(), null, activity, events)
        waitFor { sent(context, "onLegacyNativeAdShow").isNotEmpty() }

        // The null-id click must be ignored: the wait that follows expects exactly one click, the
        // one for n-2.
        bridge.onNativeAdClick(null, PromiseImpl())
        bridge.onNativeAdClick("n-2", PromiseImpl())
        waitFor { events.log.size == 1 }
        bridge.onNativeAdImpression("n-2", PromiseImpl())
        waitFor { events.log.size == 2 }
        // A null message from JS is delivered as an empty one.
        bridge.onNativeAdImpressionFailure("n-2", null, PromiseImpl())
        waitFor { events.log.size == 3 }
        assertEquals(listOf("click", "impression", "show failed "), events.log)
    }

    @Test
    fun consentIsForwardedToTheSdk() {
        LegacyGdprManager().setUserConsent(activity, true)
        assertEquals(true, Tapsell.getGDPRConsent())
        LegacyGdprManager().setUserConsent(activity, false)
        assertEquals(false, Tapsell.getGDPRConsent())
    }

    /**
     * With T reified, the cast is checked here, so asking for the wrong interface fails with
     * ClassCastException at the call.
     */
    private inline fun <reified T> adapter(type: AdType): T =
        mediator.networkRegistry.adNetworkInstances[AdNetworkKind.Legacy]!!.first { it.type == type } as T

    /** The app's React context, where the "RNLegacy" module was created at launch. */
    private fun reactContext() =
        (RuntimeEnvironment.getApplication() as ReactApplication).reactHost!!.currentReactContext!!

    private fun nativeView() = NativeAdContainer.Builder(NativeAdViewContainer(activity)).build()

    /**
     * Copies under the list's own lock so a concurrent emit cannot change it mid-read, then turns
     * each payload with the given name into a map.
     */
    private fun sent(context: ReactContext, name: String) = synchronized(context.emittedEvents) {
        context.emittedEvents.filter { it.first == name }.map { (it.second as ReadableMap).toHashMap() }
    }

    /** Loads through the adapter's own entry point and checks the one result, then clears it. */
    private fun load(adapter: Adapter, request: ad.request.state.AdNetworkRequestBase, result: String) {
        adapter.load(request, activity, events)
        waitFor { events.log.isNotEmpty() }
        assertEquals(listOf(result), events.log)
        events.log.clear()
    }

    /**
     * Every wait in this class spins the main looper for up to 5 s of real time.
     */
    private fun waitFor(done: () -> Boolean) = TestApp.waitFor(5_000, done)
}
