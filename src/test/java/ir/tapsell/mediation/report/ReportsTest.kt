/*
 * Tests the report pipeline against the local mediation server. Fill, refill and impression
 * actions add reports to the report manager's store, which is persisted to preferences.
 * ReportPosterTask posts them with time headers, removes them once sent and retries them when
 * refused. It also covers the proxy selector that routes SDK traffic, the diagnostics snapshot
 * that drains the selector's counters, and the log line for a failed bridge send. Every test
 * launches the app and starts with an empty store and server log. The server goes back to
 * accepting after each test.
 */
package ir.tapsell.mediation.report

import ad.request.state.ConnectionType
import android.content.Context
import ad.request.state.FillResult
import ad.request.state.ReactNativeSendFailureLog
import ad.request.state.RefillInfo
import ad.request.state.RemoveSentReportsAction
import ad.request.state.ReportFillResult
import ad.request.state.ReportPosterWorkConfig
import ad.request.state.ReportRefillAction
import ad.request.state.RequestResult
import ad.request.state.RequestStaticInfo
import ad.request.state.TapsellProxySelector
import ads.common.AdType
import ads.completion.CompletionState
import ads.request.FillState
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.adapter.InterstitialImpression
import app.adapter.RewardedImpression
import app.core.support.ComponentRegistry
import app.core.support.PreferenceStore
import com.caltafen.app.TestApp
import com.facebook.react.ReactApplication
import core.CoreComponent
import ir.tapsell.mediation.MediatorComponent
import ir.tapsell.mediation.ad.AdFillInfo
import ir.tapsell.mediation.ad.request.AdNetworkFillResponse
import ir.tapsell.mediation.adnetwork.AdNetworkType.AdNetworkKind
import ir.tapsell.mediation.adnetwork.AdOptions
import ir.tapsell.mediation.core.moshi.MoshiWrapper
import ir.tapsell.mediation.proxy.ProxyData
import ir.tapsell.mediation.tasks.ReportPosterTask
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.URI
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import mediation.server.MediationServer
import mediator.AdapterHolder
import monitoring.SentryComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import reporting.ReportRetryScheduler
import tasks.TaskCallbacks
import time.DurationFactory

@RunWith(RobolectricTestRunner::class)
class ReportsTest {
    companion object {
        /**
         * Kept so a test can compare the server's host with the hosts the proxy selector sent
         * direct.
         */
        private lateinit var serverUrl: String

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Set once per class, before any launch, so the SDK starting with the app already
            // finds the local server's address.
            serverUrl = MediationServer.start()
            System.setProperty("tapsell.mediation.baseUrl", serverUrl)
        }
    }

    /**
     * Getters rather than stored values, so each test reads the application and the registry
     * created for its own launch.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private val reportManager get() = ComponentRegistry.requireComponent(AdapterHolder::class.java).reportManager

    /**
     * The two sub-network responses are one Admob fill in 120 ms and one Yandex failure with "No
     * fill", reused by the fill and refill reports below.
     */
    private val staticInfo = RequestStaticInfo("request-1", "zone-1", AdType.INTERSTITIAL, "waterfall-1", ConnectionType.Wifi, "config-1")
    private val responses = listOf(AdNetworkFillResponse("Admob", FillState.FILLED, DurationFactory.millis(120)), AdNetworkFillResponse("Yandex", FillState.FAILED, null, "No fill"))
    private val fillInfo = AdFillInfo(
        "request-1", "zone-1", "waterfall-1", AdType.INTERSTITIAL, AdNetworkKind.Admob, "admob-unit", null,
        DurationFactory.millis(120), ConnectionType.Wifi, object : AdOptions.InterstitialOptions {}
    )

    @Before
    fun setUp() {
        TestApp.launch()
        // Emptying the shared store and the server log keeps reports from launch or an earlier
        // test out of this test's assertions.
        reportManager.reports.clear()
        MediationServer.received.clear()
    }

    @After
    fun restoreServer() {
        MediationServer.refusing = false
    }

    /**
     * Polls every 20 ms for up to 15 s of real time without idling the looper, for work done on
     * other threads. The final assert makes a timeout fail the test.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(condition())
    }

    /** Runs the poster as WorkManager would, as the given attempt of ReportPosterWorkConfig. */
    private fun runPoster(attempt: Int): ListenableWorker.Result {
        val executor = Executors.newSingleThreadExecutor()
        // The attempt argument becomes runAttemptCount. Together with the maximum attempts given
        // here, it decides between retry and failure: in the refused test, attempt 0 retries and
        // attempt maxAttempts - 1 fails.
        val input = Data.Builder()
            .putString("%task_name", ReportPosterWorkConfig.taskName)
            .putInt("%max_attempts_count", ReportPosterWorkConfig.maxAttempts)
            .build()
        val parameters = WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), attempt, 0, executor,
            Dispatchers.Default, WorkManagerTaskExecutor(executor), object : WorkerFactory() {
                // A direct startWork is not expected to need the factory or the two updaters. Each
                // of them returns null or throws, so a call would surface as an error.
                override fun createWorker(context: Context, className: String, parameters: WorkerParameters) = null
            },
            { _, _, _ -> throw UnsupportedOperationException() }, { _, _, _ -> throw UnsupportedOperationException() }
        )
        // startWork returns a future, and the 10 s limit keeps a hung post from stalling the
        // suite.
        return ReportPosterTask(context, parameters).startWork().get(10, TimeUnit.SECONDS)
    }

    /**
     * Adds one Fill report for request-1: a successful Admob fill in 150 ms, carrying both
     * sub-network responses.
     */
    private fun addFillReport() =
        ReportFillResult(reportManager).invoke(RequestResult(staticInfo, true, AdNetworkKind.Admob, "Admob", DurationFactory.millis(150), responses, emptyMap()))

    @Test
    fun requestAndShowReportsReachTheServerAndLeaveTheStore() {
        // The enabled networks are fetched now, as their config task would (its run waits 30 s).
        val mediator = ComponentRegistry.requireComponent(AdapterHolder::class.java) as MediatorComponent
        // getOrThrow makes a failed config fetch fail here rather than later at the ad request.
        mediator.enabledAdNetworkManager.updateEnabledAdNetworks(runBlocking { mediator.adConfigRepository.fetchConfigs() }.getOrThrow())
        val host = (context as ReactApplication).reactHost!!
        // The request resolves with the ad id, which goes straight to showInterstitialAd. The show
        // itself is not awaited; the test waits for a Closed report to reach the store.
        val request = host.callNativeMethod("RNTapsellMediation", "requestInterstitialAd", listOf("admob-interstitial"))!!
        TestApp.waitFor(10_000) { request.isSettled }
        host.callNativeMethod("RNTapsellMediation", "showInterstitialAd", listOf(request.value))
        TestApp.waitFor(3_000) { reportManager.reports.any { it is Report.Impression.Closed } }

        // With the server accepting, attempt 0 must succeed after posting everything kept so far.
        assertEquals(ListenableWorker.Result.success(), runPoster(0))

        // single shows the Fill and the Closed report went out together in one POST to
        // api/v1/report.
        val body = MediationServer.received.single { it.path == "api/v1/report" }.body
        assertTrue(body, body.contains("\"type\":\"Fill\"") && body.contains("\"type\":\"Closed\""))
        assertTrue(reportManager.reports.isEmpty())
    }

    @Test
    fun outcomesAndShowsAreKeptAndPersisted() {
        addFillReport()
        // This refill has a null network name and a false result, which the report records as
        // FAILURE. Its latency, 120 ms, matches the filled Admob response.
        ReportRefillAction(reportManager).invoke(RefillInfo("request-1", "zone-1", AdNetworkKind.Yandex, null, false, responses, ConnectionType.Wifi))
        InterstitialImpression(fillInfo, null, reportManager).onAdClosed(CompletionState.SKIPPED)
        RewardedImpression(fillInfo, null, reportManager).onRewardEarned()
        InterstitialImpression(fillInfo, null, reportManager).onFailed("Activity is gone")

        val kept = reportManager.reports.toList()
        // The store keeps reports in creation order, so the class names map each action to the
        // report type it adds.
        assertEquals(listOf("Fill", "Refill", "Closed", "Rewarded", "Failed"), kept.map { it::class.java.simpleName })
        val refill = kept[1] as Report.Refill
        assertEquals(120L, refill.responseLatency.toMillis())
        assertEquals(FillResult.FAILURE, refill.result)
        assertEquals("Activity is gone", (kept[4] as Report.Impression.Failed).message)

        // Read back through a new store over the SDK's preferences, as the next start of the app would.
        val prefs = ComponentRegistry.requireComponent(CoreComponent::class.java).preferenceStore().prefs
        // Persistence completes off the test thread, so the stored list is re-read until it equals
        // the kept one. Equality also shows every field survives the Moshi round trip.
        waitUntil { PreferenceStore(MoshiWrapper(), prefs).createStoredList("tapsell_mediation_reports", Report::class.java).toList() == kept }
    }

    @Test
    fun storedReportsArePostedWithTimeHeadersAndRemoved() {
        addFillReport()
        InterstitialImpression(fillInfo, null, reportManager).onAdClosed(CompletionState.COMPLETED)
        // Adding reports enqueues the unique poster work. The test then runs the poster itself
        // instead of waiting out its delay.
        val scheduled = WorkManager.getInstance(context).getWorkInfosForUniqueWork(ReportPosterWorkConfig.taskName).get()
        assertTrue(scheduled.any { it.state == WorkInfo.State.ENQUEUED })

        assertEquals(ListenableWorker.Result.success(), runPoster(0))

        val post = MediationServer.received.single { it.path == "api/v1/report" }
        // Only the presence of the two auto headers is checked, since their values are not fixed
        // by the test.
        assertTrue(post.headers.getValue("time").toLong() > 0)
        assertEquals(java.util.TimeZone.getDefault().id, post.headers["timezone"])
        assertTrue(post.headers.containsKey("auto-time") && post.headers.containsKey("auto-timezone"))
        assertTrue(post.body, post.body.contains("\"type\":\"Fill\"") && post.body.contains("\"type\":\"Closed\""))
        assertTrue(reportManager.reports.isEmpty())
    }

    @Test
    fun refusedReportsStayAndAreRetriedUpToTheLimit() {
        MediationServer.refusing = true
        addFillReport()

        // A refused post on attempt 0 asks for a retry and keeps the report. On the last allowed
        // attempt, maxAttempts - 1, it returns failure and still keeps the report.
        assertEquals(ListenableWorker.Result.retry(), runPoster(0))
        assertEquals(1, reportManager.reports.size)
        assertEquals(ListenableWorker.Result.failure(), runPoster(ReportPosterWorkConfig.maxAttempts - 1))
        assertEquals(1, reportManager.reports.size)
    }

    @Test
    fun onlyTheSentReportsAreRemovedAndNoRetryFollowsASuccess() {
        addFillReport()
        val sent = reportManager.reports.toList()
        // This refill for request-2 is added after the sent snapshot is taken, so it stands for a
        // report that arrived while a post was in flight.
        ReportRefillAction(reportManager).invoke(RefillInfo("request-2", "zone-1", AdNetworkKind.Admob, "Admob", true, responses, ConnectionType.Mobile))
        var outcome = ""
        val scheduler = ReportRetryScheduler(TaskCallbacks({ outcome = "success" }, { outcome = "retry" }, { outcome = "failure" }))

        // Only the reports listed in sent are removed, which leaves the refill in place.
        // Afterwards the scheduler's success callback runs, not retry or failure.
        RemoveSentReportsAction(reportManager, sent, scheduler, 0).invoke()

        assertEquals(listOf("Refill"), reportManager.reports.map { it::class.java.simpleName })
        assertEquals("success", outcome)
    }

    @Test
    fun listedHostsGoThroughTheConfiguredProxies() {
        val config = ComponentRegistry.requireComponent(CoreComponent::class.java).tapsellConfig()
        val selector = TapsellProxySelector(config)
        config.updateValues(
            mapOf(
                "proxyEnabled" to true,
                "proxyList" to listOf(mapOf("host" to "proxy.local", "port" to 3128L)),
                "proxiedHosts" to listOf("vungle.com"),
            )
        )

        // A listed domain also covers its subdomains, such as ads.vungle.com, but not a host that
        // only ends in the same letters, such as notvungle.com. Unlisted hosts go direct.
        assertEquals(listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved("proxy.local", 3128))), selector.select(URI("https://ads.vungle.com/a")))
        assertEquals(listOf(Proxy.NO_PROXY), selector.select(URI("https://notvungle.com/a")))
        assertEquals(listOf(Proxy.NO_PROXY), selector.select(URI("https://server.ir/a")))
        assertEquals(setOf("notvungle.com"), selector.unproxiedHosts)

        // One failed connection counts one failure against the whole proxy list, keyed by its list
        // of ProxyData.
        selector.connectFailed(URI("https://ads.vungle.com/a"), null, IOException("refused"))
        assertEquals(mapOf(listOf(ProxyData("proxy.local", 3128)) to 1), selector.failureCounts)
    }

    @Test
    fun sdkCallsAreRoutedThroughTheSelector() {
        val core = ComponentRegistry.requireComponent(CoreComponent::class.java)
        addFillReport()
        runPoster(0)
        // Posting reports to the local server goes through the SDK's own selector, which records
        // the server's host among those it did not proxy.
        assertTrue(core.proxySelector().unproxiedHosts.contains(URI(serverUrl).host))
    }

    @Test
    fun diagnosticsSnapshotCountsReportsAndProxyTrouble() {
        addFillReport()
        addFillReport()
        InterstitialImpression(fillInfo, null, reportManager).onFailed("No activity")
        val selector = ComponentRegistry.requireComponent(CoreComponent::class.java).proxySelector()
        selector.unproxiedHosts.add("example.com")
        // Two failures are set against the current proxy host list, so the snapshot has a proxy
        // entry to report.
        selector.failureCounts[selector.proxyHosts] = 2

        // Taking the snapshot counts stored reports by type and lists the unproxied domains and
        // the proxy failures, keyed by the list's string form. It then empties both selector
        // collections, as the last assertion checks.
        val snapshot = ComponentRegistry.requireComponent(SentryComponent::class.java).sentry().snapshot()

        assertEquals(mapOf("Fill" to 2, "Failed" to 1), snapshot["MediationReportsStorage"])
        assertTrue((snapshot["MediationNotProxiedDomains"] as List<*>).contains("example.com"))
        assertEquals(mapOf(selector.proxyHosts.toString() to 2), snapshot["MediationProxyFailure"])
        assertTrue(selector.unproxiedHosts.isEmpty() && selector.failureCounts.isEmpty())
    }

    @Test
    fun failedBridgeSendIsReportedWithItsEventName() {
        ShadowLog.clear()
        // The arguments are the error, the event name and the payload. The MessageName: payload
        // check below makes sure the two strings are not swapped in the log line.
        ReactNativeSendFailureLog(IllegalStateException("No react context"), "onAdClosed", "payload").invoke()
        val line = ShadowLog.getLogs().single { it.msg.contains("Unable to send react native message") }.msg
        assertTrue(line, line.contains("MessageName: onAdClosed") && line.contains("Message: payload"))
        assertFalse(line.contains("MessageName: payload"))
    }
}
