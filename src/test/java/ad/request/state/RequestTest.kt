/*
 * Robolectric tests that drive the React Native bridge and the Tapsell facade against a local
 * mediation server, then wait for each promise to settle and check its ad id or rejection message.
 * Every test launches the app, advances time past the network fetch and waits for the mediator's
 * action queue. Tests that swap adapters, config values or registry entries put them back in
 * finally blocks. The last test builds AdNetworkRegistry instances directly to check when
 * initialization counts as complete.
 */
package ad.request.state

import ads.common.AdType
import ads.request.AdRequestListener
import android.app.Activity
import app.adapter.Adapter
import app.core.support.ComponentRegistry
import com.caltafen.app.TestApp
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.PromiseImpl
import com.yandex.mobile.ads.common.MobileAds
import core.CoreComponent
import ir.tapsell.mediation.MediatorComponent
import ir.tapsell.mediation.Tapsell
import ir.tapsell.mediation.adnetwork.AdNetworkType.AdNetworkKind
import ir.tapsell.mediation.reactnative.TapsellReactBridge
import mediation.server.MediationServer
import mediator.AdapterHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import status.VerdictStatus

/**
 * Consent and ad requests from the RNTapsellMediation module through the waterfall of the
 * mediation server stand-in, to a settled promise.
 */
@RunWith(RobolectricTestRunner::class)
class RequestTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Runs once for the class: the server's base URL is stored in the
            // tapsell.mediation.baseUrl system property before any test launches the app.
            System.setProperty("tapsell.mediation.baseUrl", MediationServer.start())
        }
    }

    private lateinit var bridge: TapsellReactBridge
    private lateinit var mediator: MediatorComponent

    @Before
    fun startApp() {
        TestApp.launch()
        // Both !! lookups throw a NullPointerException if the React host or the current context
        // has not been created yet.
        val context = (RuntimeEnvironment.getApplication() as ReactApplication).reactHost!!.currentReactContext!!
        bridge = context.getNativeModule("RNTapsellMediation") as TapsellReactBridge
        // The component stored under AdapterHolder is cast to MediatorComponent, whose registry,
        // lifecycle and consent state the tests inspect.
        mediator = ComponentRegistry.requireComponent(AdapterHolder::class.java) as MediatorComponent
        // The enabled ad networks are fetched by a WorkManager task 30 s after the start.
        TestApp.passTime(31)
        // Waits up to 5 s for the mediator's action queue to complete, so the networks are
        // initialized before any request is made.
        waitFor(5_000) { mediator.mediatorLifecycle.actionQueue.isCompleted() }
    }

    @Test
    fun consentSetToFalseIsStoredAndReachesTheNetworks() {
        // Cleared first so that the wait below only ends once the consent call writes a value.
        MobileAds.userConsent = null
        val promise = PromiseImpl()
        bridge.setUserConsent(false, promise)
        waitFor(2_000) { MobileAds.userConsent != null }

        // The promise resolves to true, Yandex receives false, and the SDK's storage keeps the
        // consent as the ordinal of VerdictStatus.REJECTED.
        assertEquals(true, promise.value)
        assertEquals(false, MobileAds.userConsent)
        assertEquals(VerdictStatus.REJECTED.ordinal, mediator.consentCourierHolder.consentManager.userConsentStorage.storedConsentStatus)
    }

    @Test
    fun eachRequestKindSettlesWithAnAdId() {
        for (call in requestCalls()) {
            // Each call gets a fresh promise. The ad id comes back as a String value, and
            // promise.toString() becomes the failure message.
            val promise = PromiseImpl().also(call)
            settle(promise)
            assertTrue(promise.toString(), promise.value is String)
        }
    }

    @Test
    fun appOpenRequestSettlesWithAnAdId() {
        val promise = PromiseImpl()
        // App open goes through the Tapsell facade, which accepts the same PromiseImpl.
        Tapsell.requestAppOpenAd("yandex-app-open", promise)
        settle(promise)
        assertTrue(promise.toString(), promise.value is String)
    }

    @Test
    fun enabledNetworksAreInitializedAndZoneWaterfallsCached() {
        assertTrue(mediator.networkRegistry.adNetworkInstances.keys.containsAll(
            listOf(AdNetworkKind.Admob, AdNetworkKind.Yandex, AdNetworkKind.Legacy, AdNetworkKind.Tapsell)))
        settle(PromiseImpl().also { bridge.requestInterstitialAd("yandex-interstitial", it) })
        // After one request the zone's waterfall is cached under the zone id, here with the id
        // wf-yandex-interstitial.
        assertEquals("wf-yandex-interstitial", mediator.waterfallDependencies.waterfall["yandex-interstitial"]?.waterfallId)
    }

    @Test
    fun unknownAndEmptyZonesAreRejected() {
        // The empty zone gets the same message, with the zone shown as ''.
        for (zone in listOf("no-such-zone", "")) {
            val promise = PromiseImpl().also { bridge.requestInterstitialAd(zone, it) }
            settle(promise)
            assertEquals("Failed to request ad: No waterfall is available for zone '$zone'.", promise.rejection)
        }
    }

    @Test
    fun aSecondRequestForTheSameZoneSettlesItsOwnPromise() {
        val first = PromiseImpl().also { bridge.requestInterstitialAd("admob-interstitial", it) }
        settle(first)
        val second = PromiseImpl().also { bridge.requestInterstitialAd("admob-interstitial", it) }
        settle(second)
        // The second fill must carry its own ad id, not the first request's.
        assertTrue(second.toString(), second.value is String && second.value != first.value)
    }

    @Test
    fun aNetworkErrorMovesToTheNextNetworkAtOnce() {
        val failing = TestAdapter(fails = true)
        // put returns the previous Admob list. The !! fails the test at once if Admob had no
        // instances, and that list is put back in finally.
        val admob = mediator.networkRegistry.adNetworkInstances.put(AdNetworkKind.Admob, listOf(failing))!!
        try {
            val promise = PromiseImpl().also { bridge.requestInterstitialAd("fallthrough-interstitial", it) }
            settle(promise)
            assertTrue(promise.toString(), promise.value is String)
            // The waterfall's gap time is 2 s: the Yandex entry was asked right after Admob's error.
            assertTrue(System.currentTimeMillis() - failing.loadedAt < 1_500)
        } finally {
            mediator.networkRegistry.adNetworkInstances[AdNetworkKind.Admob] = admob
        }
    }

    @Test
    fun aSilentNetworkIsPassedAfterTheGapTimeAndFailsAtItsTimeout() {
        val silent = TestAdapter(fails = false)
        val admob = mediator.networkRegistry.adNetworkInstances.put(AdNetworkKind.Admob, listOf(silent))!!
        try {
            val passed = PromiseImpl().also { bridge.requestInterstitialAd("fallthrough-interstitial", it) }
            // The silent adapter never calls the listener, so this fill comes from the next
            // network once the gap time has passed.
            settle(passed)
            assertTrue(passed.toString(), passed.value is String)

            val timedOut = PromiseImpl().also { bridge.requestInterstitialAd("admob-interstitial", it) }
            // The wait is stretched to 8 s because this rejection only comes at Admob's timeout.
            settle(timedOut, 8_000)
            assertEquals("Failed to request ad: Admob: timeout", timedOut.rejection)
            // One load per request: the fallthrough zone and the admob zone each asked the silent
            // adapter once.
            assertEquals(2, silent.loads)
        } finally {
            // The SDK's components outlive one test's application.
            mediator.networkRegistry.adNetworkInstances[AdNetworkKind.Admob] = admob
        }
    }

    @Test
    fun anInactiveAppIsRejected() {
        val config = ComponentRegistry.requireComponent(CoreComponent::class.java).tapsellConfig()
        // Marks the app inactive in the shared config. ACTIVE is restored in finally so that later
        // tests can still request ads.
        config.updateValues(mapOf("appStatus" to "IN_ACTIVE"))
        try {
            val promise = PromiseImpl().also { bridge.requestInterstitialAd("admob-interstitial", it) }
            settle(promise)
            assertEquals("Failed to request ad. App is inactive.", promise.rejection)
        } finally {
            config.updateValues(mapOf("appStatus" to "ACTIVE"))
        }
    }

    @Test
    fun requestsThatCannotStartAreRejected() {
        // Banner type 1 is accepted in requestCalls, while 99 is rejected before any request
        // starts.
        val badSize = PromiseImpl().also { bridge.requestBannerAd("admob-banner", 99, it) }
        settle(badSize)
        assertEquals("Invalid value was received for banner type integer: 99", badSize.rejection)

        // As after a failed initialization: no mediator component is registered.
        @Suppress("UNCHECKED_CAST")
        val components = ComponentRegistry::class.java.getDeclaredField("componentsByClass")
            .apply { isAccessible = true }.get(ComponentRegistry) as MutableMap<Class<*>, Any>
        // Removing the AdapterHolder entry through reflection leaves ComponentRegistry without a
        // mediator. The !! asserts that one was registered, and finally puts it back.
        val holder = components.remove(AdapterHolder::class.java)!!
        try {
            // All five bridge request kinds, plus the facade's app open, must reject with a
            // message that starts with Unable to request for.
            for (call in requestCalls() + { Tapsell.requestAppOpenAd("yandex-app-open", it) }) {
                val promise = PromiseImpl().also(call)
                settle(promise)
                assertTrue(promise.toString(), promise.rejection!!.startsWith("Unable to request for"))
            }
        } finally {
            components[AdapterHolder::class.java] = holder
        }
    }

    @Test
    fun adNetworksAreSetUpOnlyWhenNoneIsPending() {
        // The steps of AdNetworkInitListener: the result is recorded, the network leaves adNetworks.
        val registry = AdNetworkRegistry(StateHolder())
        // Three networks are pending. Admob's result is recorded and Admob leaves the pending set,
        // which leaves two.
        registry.adNetworks.addAll(listOf(AdNetworkKind.Admob, AdNetworkKind.Yandex, AdNetworkKind.Legacy))
        registry.adNetworkInstances[AdNetworkKind.Admob] = emptyList()
        registry.adNetworks.remove(AdNetworkKind.Admob)
        registry.updateInitializationState()
        // With Yandex and Legacy still pending, the adapters-initialized state stays open.
        assertFalse(registry.mediatorLifecycle.adaptersInitializedState.isCompleted())

        val failing = AdNetworkRegistry(StateHolder())
        failing.adNetworks.addAll(listOf(AdNetworkKind.Admob, AdNetworkKind.Yandex))
        for (network in listOf(AdNetworkKind.Admob, AdNetworkKind.Yandex)) {
            // An error counts as a result too: once both networks have an error and have left the
            // pending set, the state completes.
            failing.adNetworkErrors[network] = "Tapsell timeout"
            failing.adNetworks.remove(network)
            failing.updateInitializationState()
        }
        assertTrue(failing.mediatorLifecycle.adaptersInitializedState.isCompleted())
    }

    /** An interstitial adapter that answers each load with an error, or never. */
    private class TestAdapter(val fails: Boolean) : Adapter {
        /**
         * Counts load calls and keeps the time of the latest one, which the fallthrough tests
         * read.
         */
        var loads = 0
        var loadedAt = 0L
        override val type = AdType.INTERSTITIAL
        override fun load(request: AdNetworkRequestBase, activity: Activity?, listener: AdRequestListener) {
            loads++
            loadedAt = System.currentTimeMillis()
            // With fails set to false nothing is reported, so the request waits out the gap time
            // and then the network timeout.
            if (fails) request.items.forEach { listener.onRequestError(it, "No fill.", emptyList()) }
        }
    }

    /** One request of each kind that RNTapsellMediation offers. */
    private fun requestCalls() = listOf<(PromiseImpl) -> Unit>(
        { bridge.requestInterstitialAd("admob-interstitial", it) },
        { bridge.requestRewardedAd("yandex-rewarded", it) },
        { bridge.requestBannerAd("admob-banner", 1, it) },
        { bridge.requestNativeAd("legacy-native", it) },
        { bridge.requestMultipleNativeAd("billboard-native", 3, it) },
    )

    /**
     * Waits up to millis for the promise to settle, then requires either a value or a rejection.
     * The default is 6 s, with a longer wait where a timeout has to pass.
     */
    private fun settle(promise: PromiseImpl, millis: Long = 6_000) {
        waitFor(millis) { promise.isSettled }
        assertNotNull("still pending", promise.value ?: promise.rejection)
    }

    private fun waitFor(millis: Long, done: () -> Boolean) = TestApp.waitFor(millis, done)
}
