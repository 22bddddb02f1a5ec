/*
 * Drives the billboard ad network end to end inside a Robolectric app. Before each test, setup
 * launches the app, fetches ad configs from the MediationServer, hands them to the enabled-network
 * manager and waits for the mediator's action queue to drain. Each test then picks the network's
 * adapter for one ad type and loads and shows ads through it. Adapter callbacks are read from the
 * shared AdEventLog as short strings, and engine state is checked through the billboard
 * component's ad registry and state notifier. The last tests build ads from JSON, or an AdTiming,
 * directly to check element failure rules, orientation-dependent layout and pausable timing.
 */
package app.billboard

import ads.banner.AdContainer
import ads.common.AdType
import ads.nativead.NativeAdContainer
import ads.request.BannerMediationRequest
import ads.request.BannerSize
import ads.request.InterstitialMediationRequest
import ads.request.NativeMediationRequest
import ads.request.RewardedMediationRequest
import android.app.Activity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.adapter.Adapter
import app.core.support.ComponentRegistry
import billboard.di.BillboardComponent as EngineComponent
import billboard.load.AdParser
import billboard.model.Ad
import com.caltafen.app.AdEventLog
import com.caltafen.app.TestApp
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.ReadableMap
import ir.tapsell.mediation.MediatorComponent
import ir.tapsell.mediation.ad.views.ntv.NativeAdViewContainer
import ir.tapsell.mediation.adnetwork.AdNetworkType.AdNetworkKind
import ir.tapsell.mediation.adnetwork.AdOptions
import ir.tapsell.mediation.billboard.ad.draw.timing.AdTiming
import ir.tapsell.mediation.core.moshi.MoshiWrapper
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import mediation.server.MediationServer
import mediator.AdapterHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import time.DurationFactory

/**
 * The billboard network as the SDK starts it from the server stand-in's enabled networks: its ads
 * come from the stand-in's "billboardAds" (full-screen pages complete at 300 ms and close
 * themselves at 600 ms) and are drawn by the billboard engine.
 */
@RunWith(RobolectricTestRunner::class)
class BillboardTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Runs once before any test, so the base URL property already names the server's
            // address when each test launches the app.
            System.setProperty("tapsell.mediation.baseUrl", MediationServer.start())
        }
    }

    private lateinit var mediator: MediatorComponent
    private lateinit var activity: Activity
    /**
     * Receives every adapter callback as one string, such as "filled i-1" or "closed COMPLETED";
     * tests clear it between steps so each assertion sees only the newest events.
     */
    private val events = AdEventLog()

    @Before
    fun startApp() {
        activity = TestApp.launch().get()
        mediator = ComponentRegistry.requireComponent(AdapterHolder::class.java) as MediatorComponent
        // getOrThrow makes a failed config fetch fail the test here, instead of later as a missing
        // adapter.
        val configs = runBlocking { mediator.adConfigRepository.fetchConfigs() }.getOrThrow()
        mediator.enabledAdNetworkManager.updateEnabledAdNetworks(configs)
        // Tests read networkRegistry right away, so setup blocks until every action queued on the
        // lifecycle has completed.
        waitFor { mediator.mediatorLifecycle.actionQueue.isCompleted() }
    }

    @Test
    fun initializesRewardedInterstitialBannerAndNativeAdapters() {
        // Compared as a set, so neither the order in which instances were registered nor a
        // repeated type affects the result.
        assertEquals(
            setOf(AdType.REWARDED, AdType.INTERSTITIAL, AdType.BANNER, AdType.NATIVE),
            mediator.networkRegistry.adNetworkInstances[AdNetworkKind.Tapsell]!!.map { it.type }.toSet()
        )
    }

    @Test
    fun loadsOneServerAdPerMediationIdAndFailsAnUnknownZone() {
        val adapter = adapter<InterstitialAdapter>(AdType.INTERSTITIAL)
        // One request naming two mediation ids must yield one fill per id, in request order, each
        // with its own registry entry whose key starts with the unit name followed by a dash.
        adapter.load(InterstitialMediationRequest(listOf("i-1", "i-2"), "billboard-interstitial-unit"), activity, events)
        waitFor { events.log.size == 2 }
        assertEquals(listOf("filled i-1", "filled i-2"), events.log)
        assertEquals(2, engine().adRegistry().entries.keys.count { it.startsWith("billboard-interstitial-unit-") })

        events.log.clear()
        // A unit the server has no ad for yields a failure whose message carries the server's 404
        // status.
        load(adapter, InterstitialMediationRequest(listOf("i-3"), "billboard-unknown-unit"), "failed i-3 No billboard ad was filled (404).")
    }

    @Test
    fun interstitialShowsFullScreenThenClosesCompletedAndIsNotReadyAgain() {
        val adapter = adapter<InterstitialAdapter>(AdType.INTERSTITIAL)
        load(adapter, InterstitialMediationRequest(listOf("i-1"), "billboard-interstitial-unit"), "filled i-1")
        adapter.showInterstitial("i-1", null, activity, events)
        // Two events are awaited because the page completes and then closes itself without any
        // user action.
        waitFor { events.log.size == 2 }
        assertEquals(listOf("impression", "closed COMPLETED"), events.log)

        // A shown ad is used up: showing the same id again fails with the internal not-found error
        // instead of replaying the ad.
        adapter.showInterstitial("i-1", null, activity, events)
        waitFor { events.log.size == 3 }
        assertEquals("show failed Internal Error: No ad was found with the provided id.", events.log[2])
    }

    @Test
    fun rewardedGrantsTheRewardBeforeItClosesCompleted() {
        val adapter = adapter<RewardedAdAdapter>(AdType.REWARDED)
        load(adapter, RewardedMediationRequest(listOf("r-1"), "billboard-rewarded-unit"), "filled r-1")
        adapter.showRewarded("r-1", null, activity, events)
        // The order is asserted: the reward is reported after the impression and before the close.
        waitFor { events.log.size == 3 }
        assertEquals(listOf("impression", "reward", "closed COMPLETED"), events.log)
    }

    @Test
    fun bannerIsDrawnInItsContainerAtItsSizeAndDestroyEmptiesIt() {
        val adapter = adapter<BannerAdAdapter>(AdType.BANNER)
        load(adapter, BannerMediationRequest(listOf("b-1"), "billboard-banner-unit", BannerSize.BANNER_320_50), "filled b-1")
        // The container becomes the activity's content view, so it is attached to a window when
        // the banner view is added to it.
        val container = AdContainer(activity).also { activity.setContentView(it) }
        adapter.showBanner("b-1", container, null, activity, events)
        waitFor { events.log.isNotEmpty() }
        assertEquals(listOf("impression"), events.log)
        assertEquals(1, container.childCount)
        // BANNER_320_50 asks for a 50 dp height, so the drawn view must be 50 times the density in
        // pixels, within one pixel; at density 2.0 that is 100 px.
        assertEquals(activity.resources.displayMetrics.density * 50, container.getChildAt(0).layoutParams.height.toFloat(), 1f)

        adapter.destroyBanner("b-1")
        // The removal is awaited rather than assumed to be immediate.
        waitFor { container.childCount == 0 }
        assertEquals(0, container.childCount)
    }

    @Test
    fun nativeAdReachesJsAndJsReportsImpressionAndClicksByElementTag() {
        // The native ad's content is handed to JavaScript, so the test reads the events the React
        // context emitted and calls the RNBillboard native module the way JavaScript would.
        val host = requireNotNull((activity.application as ReactApplication).reactHost)
        val emitted = requireNotNull(host.currentReactContext).emittedEvents
        val adapter = adapter<NativeAdAdapter>(AdType.NATIVE)
        load(adapter, NativeMediationRequest(listOf("n-1"), "billboard-native-unit", false, object : AdOptions.Native {}), "filled n-1")
        val view = NativeAdContainer.Builder(NativeAdViewContainer(activity)).build()
        adapter.showNative("n-1", view, null, activity, events)
        // Each emitted entry pairs an event name with its payload; the show payload carries the
        // mediation id and a content map.
        waitFor { emitted.any { it.first == "OnBillboardNativeAdShow" } }
        val show = (emitted.first { it.first == "OnBillboardNativeAdShow" }.second as ReadableMap).toHashMap()
        val content = (show["content"] as ReadableMap).toHashMap()
        assertEquals("n-1", show["mediationAdId"])
        assertEquals("Stand-in offer", content["title"])
        assertEquals("https://media.relay.example/media.png", content["imageUrl"])

        // The engine's own ad id comes from the emitted content, not from the mediation id, and
        // the native module calls must pass it back.
        val adId = content["adId"] as String
        host.callNativeMethod("RNBillboard", "onNativeAdImpression", listOf(adId))
        // A click naming an unknown element tag is dropped, so only the later click on
        // NATIVE_AD_CTA reaches the log, giving exactly one click event.
        host.callNativeMethod("RNBillboard", "onNativeAdClick", listOf(adId, "no-such-tag"))
        host.callNativeMethod("RNBillboard", "onNativeAdClick", listOf(adId, "NATIVE_AD_CTA"))
        waitFor { events.log.size == 2 }
        assertEquals(listOf("impression", "click"), events.log)

        // Destroying notifies JavaScript and drops the ad from the engine registry, so a lookup by
        // its id returns null afterwards.
        adapter.destroyNative("n-1")
        waitFor { emitted.any { it.first == "OnBillboardNativeAdDestroy" } }
        assertTrue(emitted.any { it.first == "OnBillboardNativeAdDestroy" })
        assertNull(engine().adRegistry()[adId])
    }

    @Test
    fun aMandatoryElementFailureFailsTheAdWhileAnOptionalOneIsOnlyRemoved() {
        // Two rectangles on one page: only "must" sets mandatory; "may" leaves the flag out and so
        // counts as optional.
        val ad = parse("""{"id": "ad-f", "pages": [{"elements": [
            {"type": "Rectangle", "tag": "must", "mandatory": true}, {"type": "Rectangle", "tag": "may"}]}]}""")
        val failures = CopyOnWriteArrayList<String>()
        // Collects every failure message reported for ad "ad-f"; it must stay empty until the
        // mandatory element fails.
        engine().adStateNotifier().addResultListener("ad-f") { failures += it.message }
        val (must, may) = ad.pages[0].elements
        // The optional element gets a view first, so the test can see that its failure drops the
        // view instead of failing the ad.
        may.createView(activity)
        may.onShowFailed(RuntimeException("gone"))
        assertNull(may.view)
        assertTrue(failures.isEmpty())

        must.onShowFailed(RuntimeException("broken"))
        // The mandatory element's failure is reported once for the whole ad, with its cause's
        // message appended.
        assertEquals(listOf("Mandatory element failed to be shown. broken"), failures)
    }

    @Test
    fun layoutAndVisibilityFollowTheOrientation() {
        val context = RuntimeEnvironment.getApplication()
        // Portrait asks for an exact 100 dp width and half the height, visible; landscape asks for
        // a matching width, a percentage height and a 16:9 ratio, hidden.
        val ad = parse("""{"id": "ad-o", "pages": [{"elements": [{"type": "Rectangle", "tag": "r",
            "size": {"portrait": {"width": {"exact": 100}, "height": {"percentage": 0.5}},
                     "landscape": {"width": "match", "height": {"percentage": 1.5}, "ratio": "16:9"}},
            "visibility": {"portrait": true, "landscape": false}}]}]}""")
        val element = ad.pages[0].elements[0]
        // The view must sit inside a ConstraintLayout because each ConstraintSet below clones that
        // layout and is then edited for the element's id.
        val layout = ConstraintLayout(context).apply { addView(element.createView(context)) }
        element.appear(context)
        val id = element.elementId

        val portrait = ConstraintSet().apply { clone(layout) }
        element.applyConstraints(context, portrait)
        element.applyVisibility(context, portrait)
        // An exact size is converted from dp, so 100 becomes 100 times the density in pixels,
        // while a percentage is stored as heightPercent, not as a pixel height.
        assertEquals(100.0f * context.resources.displayMetrics.density, portrait.getWidth(id).toFloat(), 1f)
        assertEquals(0.5f, portrait.getConstraint(id).layout.heightPercent)
        assertEquals(View.VISIBLE, portrait.getVisibility(id))

        // Changing the qualifiers changes the configuration the element reads, so the same element
        // now applies its landscape rules.
        RuntimeEnvironment.setQualifiers("+land")
        val landscape = ConstraintSet().apply { clone(layout) }
        element.applyConstraints(context, landscape)
        element.applyVisibility(context, landscape)
        // Both sizes are 0, ConstraintSet's MATCH_CONSTRAINT, since matching and percentage sizing
        // leave the size to the constraints and the ratio.
        assertEquals(0, landscape.getWidth(id))
        assertEquals(0, landscape.getHeight(id))
        assertEquals("16:9", landscape.getConstraint(id).layout.dimensionRatio)
        // Hidden here means INVISIBLE, not GONE, so the element still keeps its space in the
        // layout.
        assertEquals(View.INVISIBLE, landscape.getVisibility(id))
    }

    @Test
    fun pausedTimingKeepsItsRemainingTimeAndRunsOnlyAfterResume() {
        val timing = AdTiming()
        var ran = false
        timing.schedule("t", DurationFactory.millis(300)) { ran = true }
        // About 100 ms of the 300 ms pass before the pause; the 100..250 range allows for
        // scheduling delay on either side.
        Thread.sleep(100)
        timing.pause()
        val remaining = timing.scheduler.paused.getValue("t").remaining.toMillis()
        assertTrue("remaining $remaining", remaining in 100..250)
        // Waiting 600 ms, past the original 300 ms deadline, shows that a paused task does not
        // fire.
        waitFor(600) { ran }
        assertFalse(ran)

        // The task runs only after resume is called.
        timing.resume()
        waitFor { ran }
        assertTrue(ran)
    }

    private fun engine(): EngineComponent = ComponentRegistry.requireComponent(EngineComponent::class.java)

    private fun parse(json: String): Ad = AdParser(MoshiWrapper()).parse(json)

    /**
     * Picks the network's first instance of the given ad type and casts it to T; with a reified T
     * a mismatched type fails here with a ClassCastException.
     */
    private inline fun <reified T> adapter(type: AdType): T =
        mediator.networkRegistry.adNetworkInstances[AdNetworkKind.Tapsell]!!.first { it.type == type } as T

    /** Loads through the adapter's own entry point and checks the one result, then clears it. */
    private fun load(adapter: Adapter, request: ad.request.state.AdNetworkRequestBase, result: String) {
        adapter.load(request, activity, events)
        waitFor { events.log.isNotEmpty() }
        assertEquals(listOf(result), events.log)
        events.log.clear()
    }

    /**
     * Defaults to five seconds; every wait in this class goes through TestApp.waitFor.
     */
    private fun waitFor(millis: Long = 5_000, done: () -> Boolean) = TestApp.waitFor(millis, done)
}
