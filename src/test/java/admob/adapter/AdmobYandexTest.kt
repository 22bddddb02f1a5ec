/*
 * Robolectric tests that take the AdMob and Yandex adapters from their initializers' registries
 * and drive load, show, click, destroy and consent calls, with every callback recorded as a string
 * in an AdEventLog. Setup launches the app and has the mediator fetch configs and initialize the
 * networks before any test runs. The load helper expects exactly one result line and then clears
 * the log. Each show test therefore counts events from zero and compares the full sequence,
 * including revenue formatted as amount, precision and currency. Other tests cover initialization,
 * no-fill errors, revenue parsing and consent.
 */
package admob.adapter

import ads.banner.AdContainer
import ads.common.AdType
import ads.request.AppOpenMediationRequest
import ads.request.BannerMediationRequest
import ads.request.BannerSize
import ads.request.InterstitialMediationRequest
import ads.request.RewardedMediationRequest
import ads.yandex.adapter.InfoAdapter
import ads.yandex.adapter.YandexInterstitialAdapter
import android.app.Activity
import app.adapter.Adapter
import app.adapter.AdapterRegistry
import app.adapter.AppOpenAdapter as BaseAppOpenAdapter
import app.adapter.BannerAdapter as BaseBannerAdapter
import app.adapter.InterstitialAdapter as BaseInterstitialAdapter
import app.adapter.RevenuePrecision
import app.adapter.RewardedAdapter as BaseRewardedAdapter
import app.core.support.ComponentRegistry
import com.caltafen.app.AdEventLog
import com.caltafen.app.TestApp
import com.google.android.gms.ads.AdValue
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.squareup.moshi.JsonDataException
import com.yandex.mobile.ads.common.MobileAds
import initialization.InitListener
import ir.tapsell.mediation.MediatorComponent
import ir.tapsell.mediation.adapter.admob.AdmobInitializer
import ir.tapsell.mediation.adapter.admob.gdpr.AdmobGdprManager
import ir.tapsell.mediation.adapter.yandex.YandexInitializer
import ir.tapsell.mediation.adapter.yandex.adaptation.RawRevenueData
import ir.tapsell.mediation.adapter.yandex.gdpr.YandexGdprManager
import ir.tapsell.mediation.adnetwork.AdNetworkType.AdNetworkKind
import ir.tapsell.mediation.adnetwork.adapter.AdNotFoundException
import ir.tapsell.mediation.adnetwork.config.AdNetworkConfig
import ir.tapsell.mediation.core.moshi.MoshiWrapper
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import mediation.server.MediationServer
import mediator.AdapterHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The AdMob and Yandex adapters as the app's start registers them, driven through the ad SDK
 * stand-ins: a unit id with "nofill" does not fill, a show reports shown, impression, reward, closed.
 */
@RunWith(RobolectricTestRunner::class)
class AdmobYandexTest {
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
    /**
     * A single listener for load and show callbacks. Its log holds the callback strings in arrival
     * order, and load clears it.
     */
    private val events = AdEventLog()

    @Before
    fun startApp() {
        activity = TestApp.launch().get()
        // The app's start: the mediator fetches the enabled networks and initializes AdMob and Yandex.
        val mediator = ComponentRegistry.requireComponent(AdapterHolder::class.java) as MediatorComponent
        val configs = runBlocking { mediator.adConfigRepository.fetchConfigs() }.getOrThrow()
        mediator.enabledAdNetworkManager.updateEnabledAdNetworks(configs)
        // Setup waits until the action queue completes, so both networks are initialized before a
        // test starts.
        waitFor { mediator.mediatorLifecycle.actionQueue.isCompleted() }
    }

    @Test
    fun bothNetworksInitializeWithRewardedInterstitialAppOpenAndBanner() {
        val registries = CopyOnWriteArrayList<AdapterRegistry>()
        val listener = object : InitListener {
            override fun onSuccess(registry: AdapterRegistry) {
                registries += registry
            }

            // Any initialization failure fails the test with the network's message.
            override fun onFailure(message: String) = throw AssertionError(message)
        }
        // Both initializers get default configs, and each resulting registry must cover rewarded,
        // interstitial, app open and banner.
        AdmobInitializer().initialize(activity, AdNetworkConfig(), listener)
        YandexInitializer().initialize(activity, AdNetworkConfig(), listener)
        waitFor { registries.size == 2 }
        assertEquals(setOf(AdNetworkKind.Admob, AdNetworkKind.Yandex), registries.map { it.adNetwork }.toSet())
        for (registry in registries) {
            assertEquals(setOf(AdType.REWARDED, AdType.INTERSTITIAL, AdType.APP_OPEN, AdType.BANNER), registry.adapters.keys)
        }
    }

    @Test
    fun admobInterstitialFillsAndShowsWithRevenueInCurrencyUnits() {
        val adapter = adapter<InterstitialAdapter>(AdNetworkKind.Admob, AdType.INTERSTITIAL)
        load(adapter, InterstitialMediationRequest(listOf("i-1"), "admob-interstitial-unit"), "filled i-1 Admob:FILLED")
        adapter.showInterstitial("i-1", null, activity, events)
        waitFor { events.log.size == 3 }
        // The click comes after the close, so it is the fourth line.
        adapter.interstitialAds["i-1"]!!.click()
        waitFor { events.log.size == 4 }
        // AdMob revenue appears as 0.0025 USD with precision ESTIMATED.
        assertEquals(listOf("impression", "revenue 0.0025 ESTIMATED USD", "closed UNKNOWN", "click"), events.log)
    }

    @Test
    fun admobRewardedReportsTheRewardBeforeTheClose() {
        val adapter = adapter<BaseRewardedAdapter>(AdNetworkKind.Admob, AdType.REWARDED)
        load(adapter, RewardedMediationRequest(listOf("r-1"), "admob-rewarded-unit"), "filled r-1 Admob:FILLED")
        adapter.showRewarded("r-1", null, activity, events)
        waitFor { events.log.size == 4 }
        // The reward line comes before the closed line.
        assertEquals(listOf("impression", "revenue 0.0025 ESTIMATED USD", "reward", "closed UNKNOWN"), events.log)
    }

    @Test
    fun admobAppOpenFillsAndShows() {
        val adapter = adapter<BaseAppOpenAdapter>(AdNetworkKind.Admob, AdType.APP_OPEN)
        load(adapter, AppOpenMediationRequest(listOf("a-1"), "admob-app-open-unit"), "filled a-1 Admob:FILLED")
        adapter.showAppOpen("a-1", null, activity, events)
        waitFor { events.log.size == 3 }
        assertEquals(listOf("impression", "revenue 0.0025 ESTIMATED USD", "closed UNKNOWN"), events.log)
    }

    @Test
    fun admobBannerShowsInItsContainerAndIsDestroyed() {
        val adapter = adapter<BannerAdapter>(AdNetworkKind.Admob, AdType.BANNER)
        load(adapter, BannerMediationRequest(listOf("b-1"), "admob-banner-unit", BannerSize.BANNER_ADAPTIVE), "filled b-1 Admob:FILLED")
        val container = AdContainer(activity).also { activity.setContentView(it) }
        adapter.showBanner("b-1", container, null, activity, events)
        // There are two events before the click: the impression and its revenue line.
        waitFor { events.log.size == 2 }
        adapter.bannerViews["b-1"]!!.performClick()
        waitFor { events.log.size == 3 }
        // The lines are sorted so the check does not depend on the order of the click and the
        // impression lines.
        assertEquals(listOf("click", "impression", "revenue 0.0025 ESTIMATED USD"), events.log.sorted())
        assertEquals(1, container.childCount)

        adapter.destroyBanner("b-1")
        waitFor { container.childCount == 0 }
        assertEquals(0, container.childCount)
        // The id is forgotten after destroy, so a second destroy throws AdNotFoundException.
        assertThrows(AdNotFoundException::class.java) { adapter.destroyBanner("b-1") }
    }

    @Test
    fun admobConsentAsksUmpAndShowsTheRequiredForm() {
        // reset() clears the stored UMP consent so the status starts over, and passing true must
        // end in OBTAINED.
        val consent = UserMessagingPlatform.getConsentInformation(activity).also { it.reset() }
        AdmobGdprManager(activity).setUserConsent(activity, true)
        waitFor { consent.consentStatus == ConsentInformation.ConsentStatus.OBTAINED }
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED, consent.consentStatus)
    }

    @Test
    fun admobRulesNoFillUnknownIdAndPaidValuePrecision() {
        val adapter = adapter<InterstitialAdapter>(AdNetworkKind.Admob, AdType.INTERSTITIAL)
        // A unit id that contains nofill fails the load with No fill., and a show of that id then
        // throws.
        load(adapter, InterstitialMediationRequest(listOf("i-2"), "admob-nofill-unit"), "failed i-2 No fill.")
        assertThrows(AdNotFoundException::class.java) { adapter.showInterstitial("i-2", null, activity, events) }

        events.log.clear()
        // AdValue micros of 1_500_000 divided by one million give 1.5 EUR, and precision type 3 is
        // AdMob's PRECISE.
        PaidEventForwarder(events).onPaidEvent(AdValue(3, "EUR", 1_500_000))
        waitFor { events.log.isNotEmpty() }
        assertEquals(listOf("revenue 1.5 PRECISE EUR"), events.log)
    }

    @Test
    fun yandexRewardedShowsWithRevenueParsedFromImpressionData() {
        val adapter = adapter<BaseRewardedAdapter>(AdNetworkKind.Yandex, AdType.REWARDED)
        // Yandex load results carry no status suffix after the id, unlike AdMob's.
        load(adapter, RewardedMediationRequest(listOf("r-2"), "yandex-rewarded-unit"), "filled r-2")
        adapter.showRewarded("r-2", null, activity, events)
        waitFor { events.log.size == 4 }
        // Yandex revenue comes from the impression data: 0.25 RUB with precision ESTIMATED.
        assertEquals(listOf("impression", "revenue 0.25 ESTIMATED RUB", "reward", "closed UNKNOWN"), events.log)
    }

    @Test
    fun yandexInterstitialCloseIsAClosedNotAFailedShow() {
        val adapter = adapter<YandexInterstitialAdapter>(AdNetworkKind.Yandex, AdType.INTERSTITIAL)
        load(adapter, InterstitialMediationRequest(listOf("i-3"), "yandex-interstitial-unit"), "filled i-3")
        adapter.showInterstitial("i-3", null, activity, events)
        waitFor { events.log.size == 3 }
        // The click comes after the close, and the second show then reports a show failure rather
        // than a close.
        adapter.loadedAds["i-3"]!!.click()
        adapter.showInterstitial("i-3", null, activity, events)
        waitFor { events.log.size == 5 }
        assertEquals(
            listOf("impression", "revenue 0.25 ESTIMATED RUB", "closed UNKNOWN", "click", "show failed Ad has already been shown"),
            events.log
        )
    }

    @Test
    fun yandexAppOpenFillsAndShows() {
        val adapter = adapter<BaseAppOpenAdapter>(AdNetworkKind.Yandex, AdType.APP_OPEN)
        load(adapter, AppOpenMediationRequest(listOf("a-2"), "yandex-app-open-unit"), "filled a-2")
        adapter.showAppOpen("a-2", null, activity, events)
        waitFor { events.log.size == 3 }
        assertEquals(listOf("impression", "revenue 0.25 ESTIMATED RUB", "closed UNKNOWN"), events.log)
    }

    @Test
    fun yandexBannerShowsInItsContainerAndIsDestroyed() {
        val adapter = adapter<BaseBannerAdapter>(AdNetworkKind.Yandex, AdType.BANNER)
        load(adapter, BannerMediationRequest(listOf("b-2"), "yandex-banner-unit", BannerSize.BANNER_320_50), "filled b-2")
        val container = AdContainer(activity).also { activity.setContentView(it) }
        adapter.showBanner("b-2", container, null, activity, events)
        waitFor { events.log.size == 2 }
        // The banner view is the container's first child.
        container.getChildAt(0).performClick()
        waitFor { events.log.size == 3 }
        assertEquals(listOf("click", "impression", "revenue 0.25 ESTIMATED RUB"), events.log.sorted())
        // The width is 320 dp converted by the screen density, within 1 px: at density 2 it is 640
        // px.
        assertEquals(activity.resources.displayMetrics.density * 320, container.getChildAt(0).layoutParams.width.toFloat(), 1f)

        adapter.destroyBanner("b-2")
        waitFor { container.childCount == 0 }
        assertEquals(0, container.childCount)
        // After destroy the id is unknown, so showing it throws AdNotFoundException.
        assertThrows(AdNotFoundException::class.java) { adapter.showBanner("b-2", container, null, activity, events) }
    }

    @Test
    fun yandexRevenueDataNeedsItsPrecisionAndMapsUnknownOnesToUnknown() {
        val moshi = MoshiWrapper()
        val missing = """{"currency":"RUB","revenue":0.25,"revenueUSD":0.0027}"""
        // Moshi rejects revenue JSON that lacks the precision field with a JsonDataException.
        assertThrows(JsonDataException::class.java) { moshi.fromJson(RawRevenueData::class.java, missing) }
        val info = InfoAdapter(moshi)
        assertEquals(RevenuePrecision.PUBLISHER_PROVIDED, info.parsePrecision("publisher_defined"))
        // publisher_defined maps to PUBLISHER_PROVIDED, while an unrecognized string such as
        // precise falls back to UNKNOWN.
        assertEquals(RevenuePrecision.UNKNOWN, info.parsePrecision("precise"))
    }

    @Test
    fun yandexConsentSetsUserAndLocationConsent() {
        MobileAds.userConsent = null
        MobileAds.locationConsent = null
        // A null activity is accepted, and consent set to true sets both user and location
        // consent.
        YandexGdprManager().setUserConsent(null, true)
        assertEquals(true, MobileAds.userConsent)
        assertEquals(true, MobileAds.locationConsent)
    }

    @Test
    fun yandexUnfilledUnitFailsWithTheSdkError() {
        val adapter = adapter<BaseInterstitialAdapter>(AdNetworkKind.Yandex, AdType.INTERSTITIAL)
        load(
            adapter, InterstitialMediationRequest(listOf("i-4"), "yandex-nofill-unit"),
            "failed i-4 ad yandex-nofill-unit failed. 4: Ad request completed successfully, but there are no ads available."
        )
        assertThrows(AdNotFoundException::class.java) { adapter.showInterstitial("i-4", null, activity, events) }
    }

    /** The network's adapter as its initializer registers it (one instance per process). */
    private inline fun <reified T> adapter(kind: AdNetworkKind, type: AdType): T =
        (if (kind == AdNetworkKind.Admob) AdmobInitializer().createAdapterRegistry()
        else YandexInitializer().createAdapterRegistry()).adapters[type] as T

    /** Loads through the adapter's own entry point and checks the one result, then clears it. */
    private fun load(adapter: Adapter, request: ad.request.state.AdNetworkRequestBase, result: String) {
        // Sends the load through the adapter's common entry point, with the event log as the
        // listener.
        adapter.load(request, activity, events)
        waitFor { events.log.isNotEmpty() }
        // Exactly one line is expected. The log is then cleared, so later events start at index 0.
        assertEquals(listOf(result), events.log)
        events.log.clear()
    }

    /**
     * Every wait in this class allows 5 s.
     */
    private fun waitFor(done: () -> Boolean) = TestApp.waitFor(5_000, done)
}
