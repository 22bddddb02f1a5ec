/*
 * Robolectric tests that fill ads through the React Native bridge or the Tapsell facade, show or
 * destroy them, and read back the events the React context emitted. Setup fetches the ad configs
 * directly and enables the networks instead of advancing time, then waits for the mediator's
 * action queue. The helpers take snapshots of the emitted events as name and payload pairs: events
 * and data match on adId, and sent matches on requestId. One test swaps Admob's instances for an
 * adapter that fills but fails on show, and restores them afterwards.
 */
package ad.request.state

import ads.banner.AdContainer
import ads.request.AdRequestListener
import ads.request.InterstitialMediationRequest
import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.AdShowListeners
import app.adapter.InterstitialAdapter
import app.core.support.ComponentRegistry
import com.caltafen.app.TestApp
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableMap
import ir.tapsell.mediation.MediatorComponent
import ir.tapsell.mediation.Tapsell
import ir.tapsell.mediation.adapter.legacy.reactnative.LegacyReactBridge
import ir.tapsell.mediation.adnetwork.AdNetworkType.AdNetworkKind
import ir.tapsell.mediation.adnetwork.AdOptions
import ir.tapsell.mediation.reactnative.TapsellReactBridge
import ir.tapsell.mediation.report.Report
import kotlinx.coroutines.runBlocking
import mediation.server.MediationServer
import mediator.AdapterHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Shows and destroys of filled ads from the RNTapsellMediation module, down to the network
 * stand-ins, and the events that come back to JS.
 */
@RunWith(RobolectricTestRunner::class)
class ShowTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Runs once per class: the local server's base URL goes into the
            // tapsell.mediation.baseUrl property before the app starts.
            System.setProperty("tapsell.mediation.baseUrl", MediationServer.start())
        }
    }

    private lateinit var activity: Activity
    private lateinit var context: ReactContext
    private lateinit var bridge: TapsellReactBridge
    private lateinit var mediator: MediatorComponent

    @Before
    fun startApp() {
        activity = TestApp.launch().get()
        context = (RuntimeEnvironment.getApplication() as ReactApplication).reactHost!!.currentReactContext!!
        bridge = context.getNativeModule("RNTapsellMediation") as TapsellReactBridge
        mediator = ComponentRegistry.requireComponent(AdapterHolder::class.java) as MediatorComponent
        // Fetches the configs synchronously and enables their networks. getOrThrow makes setup
        // fail if the fetch failed.
        val configs = runBlocking { mediator.adConfigRepository.fetchConfigs() }.getOrThrow()
        mediator.enabledAdNetworkManager.updateEnabledAdNetworks(configs)
        waitFor { mediator.mediatorLifecycle.actionQueue.isCompleted() }
    }

    @Test
    fun anInterstitialShownSendsImpressionThenClosed() {
        val adId = request { bridge.requestInterstitialAd("admob-interstitial", it) }
        bridge.showInterstitialAd(adId)
        // The impression and the close come after the show call returns, so the test waits for the
        // close.
        waitFor { "onAdClosed" in events(adId) }

        assertEquals(listOf("onAdImpression", "onAdClosed"), events(adId))
        // The close payload carries completionState as an Int.
        assertTrue(data(adId, "onAdClosed")["completionState"] is Int)
    }

    @Test
    fun aRewardedShownSendsTheReward() {
        val adId = request { bridge.requestRewardedAd("yandex-rewarded", it) }
        bridge.showRewardedAd(adId)
        waitFor { "onAdClosed" in events(adId) }

        assertTrue(events(adId).toString(), "onUserRewarded" in events(adId))
    }

    @Test
    fun aBannerIsAddedAtTheBottomAndItsDestroyEmptiesIt() {
        val adId = request { bridge.requestBannerAd("admob-banner", 1, it) }
        bridge.showBannerAd(adId, BannerPosition.Bottom.value)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // Looks up the last AdContainer under the content view on every call, because the
        // container may not exist yet when the show call returns. It returns null until then.
        val container = { (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<AdContainer>().lastOrNull() }
        waitFor { (container()?.childCount ?: 0) > 0 }

        val params = container()!!.layoutParams as FrameLayout.LayoutParams
        // A bottom banner sits at the bottom of the content frame, centered horizontally.
        assertEquals(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, params.gravity)
        assertEquals(1, container()!!.childCount)

        bridge.destroyBannerAd(adId)
        // Destroy empties the container but does not remove it, so container() still finds it.
        waitFor { container()!!.childCount == 0 }
        assertEquals(0, container()!!.childCount)
    }

    @Test
    fun aNativeShownSendsItsImpressionAndItsDestroyReachesTheAdapter() {
        val adId = request { bridge.requestNativeAd("legacy-native", it) }
        bridge.showNativeAd(adId)
        // The show is reported to JS as onLegacyNativeAdShow, whose payload carries the ad id
        // under requestId.
        waitFor { sent("onLegacyNativeAdShow", adId) }
        // What the JS side does once it has drawn the native ad.
        (context.getNativeModule("RNLegacy") as LegacyReactBridge).onNativeAdImpression(adId, PromiseImpl())
        waitFor { "onAdImpression" in events(adId) }
        // Up to this point the impression is the only mediation event for this ad.
        assertEquals(listOf("onAdImpression"), events(adId))

        bridge.destroyNativeAd(adId)
        // Destroy reaches the legacy adapter, which sends onLegacyNativeAdDestroy with the same
        // requestId.
        waitFor { sent("onLegacyNativeAdDestroy", adId) }
        assertTrue(sent("onLegacyNativeAdDestroy", adId))
    }

    @Test
    fun anAppOpenShownThroughTheFacadeSendsImpressionThenClosed() {
        val adId = request { Tapsell.requestAppOpenAd("admob-app-open", it) }
        Tapsell.showAppOpenAd(adId)
        waitFor { "onAdClosed" in events(adId) }

        assertEquals(listOf("onAdImpression", "onAdClosed"), events(adId))
    }

    @Test
    fun eachFillIsShownOnceAndASecondShowFails() {
        val adId = request { bridge.requestInterstitialAd("admob-interstitial", it) }
        bridge.showInterstitialAd(adId)
        waitFor { "onAdClosed" in events(adId) }
        // The ad was already shown and closed, so this second show fails with a message and sends
        // no second impression.
        bridge.showInterstitialAd(adId)
        waitFor { "onFailedShow" in events(adId) }

        assertEquals(listOf("onAdImpression", "onAdClosed", "onFailedShow"), events(adId))
        assertEquals("The ad has already been shown.", data(adId, "onFailedShow")["message"])
    }

    @Test
    fun showsOfOneAdWithinTheDebounceTimeShowItOnce() {
        val adId = request { bridge.requestInterstitialAd("admob-interstitial", it) }
        bridge.showInterstitialAd(adId)
        // The second show comes right after the first, inside the debounce time.
        bridge.showInterstitialAd(adId)
        waitFor { "onAdClosed" in events(adId) }
        // The condition never holds, so this waits the full second and catches any late duplicate
        // impression or close.
        waitFor(1_000) { false }

        assertEquals(listOf("onAdImpression", "onAdClosed"), events(adId))
    }

    @Test
    fun aNetworkShowFailureReachesJsAndIsReported() {
        val instances = mediator.networkRegistry.adNetworkInstances
        val admob = instances.getValue(AdNetworkKind.Admob)
        instances[AdNetworkKind.Admob] = listOf(FailingInterstitialAdapter())
        // The swap is undone in finally even if the request or the wait fails.
        val adId = try {
            request { bridge.requestInterstitialAd("admob-interstitial", it) }.also {
                bridge.showInterstitialAd(it)
                waitFor { "onFailedShow" in events(it) }
            }
        } finally {
            // The mediator outlives one test's application.
            instances[AdNetworkKind.Admob] = admob
        }

        // The failed show sends only onFailedShow with the adapter's message, and the report
        // manager records a failed impression for the ad id.
        assertEquals(listOf("onFailedShow"), events(adId))
        assertEquals("Stand-in show failure", data(adId, "onFailedShow")["message"])
        assertTrue(mediator.reportManager.reports.any { it is Report.Impression.Failed && it.id == adId })
    }

    private class FailingInterstitialAdapter : InterstitialAdapter() {
        override fun loadInterstitial(request: InterstitialMediationRequest, activity: Activity?, listener: AdRequestListener) {
            // Every requested item fills at once, with no further data.
            request.items.forEach { listener.onRequestSuccess(it, emptyList()) }
        }

        override fun showInterstitial(
            adId: String,
            options: AdOptions.InterstitialOptions?,
            activity: Activity,
            callback: AdShowListeners.InterstitialAdListener,
        ) = callback.onFailed("Stand-in show failure")
    }

    private fun request(call: (PromiseImpl) -> Unit): String {
        val promise = PromiseImpl().also(call)
        waitFor(6_000) { promise.isSettled }
        // Returns the ad id. A rejection or a value that is not a String fails the test with the
        // promise's text.
        return promise.value as? String ?: throw AssertionError(promise.toString())
    }

    private fun payloads(): List<Pair<String, Map<String, Any?>>> = synchronized(context.emittedEvents) {
        // Copies the events under the list's lock and turns each into its name and payload map. An
        // event whose payload is not a ReadableMap gets an empty map.
        context.emittedEvents.map { it.first to ((it.second as? ReadableMap)?.toHashMap() ?: emptyMap()) }
    }

    /** The names of the mediation events sent for this ad id, in order. */
    private fun events(adId: String) = payloads().filter { it.second["adId"] == adId }.map { it.first }

    /**
     * Returns the payload of the latest such event, and throws NoSuchElementException if none was
     * emitted.
     */
    private fun data(adId: String, name: String) = payloads().last { it.first == name && it.second["adId"] == adId }.second

    /**
     * Legacy native events identify the ad by requestId, not by adId.
     */
    private fun sent(name: String, requestId: String) = payloads().any { it.first == name && it.second["requestId"] == requestId }

    private fun waitFor(millis: Long = 5_000, done: () -> Boolean) = TestApp.waitFor(millis, done)
}
