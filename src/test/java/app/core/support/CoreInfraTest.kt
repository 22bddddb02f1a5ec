/*
 * Checks the SDK core's plumbing against the MediationServer under Robolectric: a config backed by
 * preferences, HTTP headers and credentials, the server's waterfall answers, and WorkManager
 * tasks. HTTP tests build their own Retrofit service through the api helper, which stores a user
 * id in preferences and wires HttpClientProvider and ServiceGenerator by hand. WorkManager tests
 * launch the app and poll unique work by name. The last test nulls WorkManager's static instances
 * to simulate its absence and puts them back afterwards. The app key credential is global, so each
 * test instance saves it and restores it after the test.
 */
package app.core.support

import ad.request.state.AdNetworkApi
import android.content.Context
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import com.caltafen.app.TestApp
import core.CoreComponent
import dagger.internal.Factory
import ir.tapsell.mediation.core.internal.task.BasicTapsellTask
import ir.tapsell.mediation.core.moshi.MoshiWrapper
import ir.tapsell.mediation.network.model.WaterfallRequest
import ir.tapsell.mediation.network.model.WaterfallResponse
import java.net.ProxySelector
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import mediation.server.MediationServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import scheduling.TaskSpec
import service.ServiceGenerator
import task.TaskScheduler
import tasks.TaskCallbacks
import time.DurationFactory

/** Answers every run with a retry; remembers when the attempt limit ended it. */
class RetryingTestTask(context: Context, params: WorkerParameters) : BasicTapsellTask(context, params) {
    /**
     * Every run asks for a retry, so the task ends only when the scheduler's attempt limit stops
     * it.
     */
    override fun execute(callbacks: TaskCallbacks) = callbacks.onRetry()
    override fun onMaxAttemptsReached() { limitReached = true }

    companion object {
        /**
         * Static and volatile because the worker sets it on a WorkManager thread while the test
         * thread polls it; the retry test resets it before scheduling.
         */
        @Volatile var limitReached = false
    }
}

/**
 * A unique task identified by name whose worker always retries; the retry test uses -1 for
 * maxAttempts to mean no limit.
 */
class RetryTaskSpec(override val taskName: String, override val maxAttempts: Int) : TaskSpec() {
    override val workerClass = RetryingTestTask::class
}

@RunWith(RobolectricTestRunner::class)
class CoreInfraTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            System.setProperty("tapsell.mediation.baseUrl", MediationServer.start())
        }
    }

    private val context: Context = RuntimeEnvironment.getApplication()
    private val appKey = ComponentRegistry.mediationAppKey

    @After
    fun restoreAppKey() {
        ComponentRegistry.mediationAppKey = appKey
    }

    // A config update is flushed to preferences and read back, numbers as integers.
    @Test
    fun configIsFlushedAndReadBackWithIntegralNumbers() {
        val prefs = context.getSharedPreferences("core-infra-test", Context.MODE_PRIVATE)
        val moshi = MoshiWrapper()
        // The write is not assumed to be done when updateValues returns, so the test waits for the
        // "sdk-config" key to appear in the preferences file.
        SdkConfig(moshi, PreferenceStore(moshi, prefs)).updateValues(mapOf("timeout" to 5000L, "enabled" to true))
        assertTrue(waitFor(5_000) { prefs.contains("sdk-config") })

        // Fresh instances over the same preferences show that the values survive a reload, not
        // only an in-memory map.
        val reread = SdkConfig(MoshiWrapper(), PreferenceStore(MoshiWrapper(), prefs))
        // 5000L reads back intact as the Int 5000 and as a 5000 ms duration after the JSON round
        // trip.
        assertEquals(5000, reread.getInt("timeout", 0))
        assertEquals(5000L, reread.getDuration("timeout", DurationFactory.millis(1)).toMillis())
        assertTrue(reread.getBoolean("enabled", false))
    }

    // An API call goes out with the app id, user id and user agent, and reads the answer.
    @Test
    fun apiCallCarriesTheAppIdAndReadsTheServerAnswer() {
        ComponentRegistry.mediationAppKey = AppIdCredential("test-app")
        // The api helper writes "user-1" to the preferences the client's UserIdHolder is built on,
        // and the server records it as the user-id header.
        val config = runBlocking { api<ApiService>(userId = "user-1").getConfig() }

        assertEquals("stand-in-config-1", config["configId"])
        // The app's own start may call the server meanwhile, so the call is found by its user id.
        val headers = MediationServer.received.last { it.headers["user-id"] == "user-1" }.headers
        assertEquals("test-app", headers["app-id"])
        // An app id credential sends only app-id; no secret-key header goes with it.
        assertNull(headers["secret-key"])
        assertTrue(headers["user-agent"].orEmpty().isNotEmpty())
    }

    // Rule: a secret key goes as the secret-key header; without a key the server refuses.
    @Test
    fun secretKeyIsSentUnderItsOwnHeader() {
        ComponentRegistry.mediationAppKey = SecretKeyCredential("s3cret")
        runBlocking { api<ApiService>().getCaptureConfig() }
        // The call is found by its secret-key header, and the app-id header is absent from it.
        val headers = MediationServer.received.last { it.headers["secret-key"] == "s3cret" }.headers
        assertNull(headers["app-id"])

        ComponentRegistry.mediationAppKey = null
        // With no credential the server refuses: Retrofit raises HttpException, and its code must
        // be 401.
        assertEquals(401, runCatching { runBlocking { api<ApiService>().getConfig() } }.exceptionOrNull().let { (it as HttpException).code() })
    }

    // The stand-in serves zone waterfalls and enabled networks from its data file.
    @Test
    fun serverAnswersZoneWaterfallsAndEnabledNetworks() {
        ComponentRegistry.mediationAppKey = AppIdCredential("test-app")
        val adNetworkApi = api<AdNetworkApi>()

        // execute() runs the Retrofit call synchronously on this thread, so no coroutine is
        // needed; the body parses into the interstitial subtype, with networks in server order.
        val waterfall = adNetworkApi.getZoneWaterfall("r-1", "fallthrough-interstitial", WaterfallRequest(null)).execute().body()
        assertTrue(waterfall is WaterfallResponse.Interstitial)
        assertEquals(listOf("Admob", "Yandex"), waterfall!!.waterfall.map { it.adNetwork })
        // Retrofit's execute() returns HTTP errors as a response instead of throwing, so the
        // unknown zone's 404 is read from code().
        assertEquals(404, adNetworkApi.getZoneWaterfall("r-2", "no-such-zone", WaterfallRequest(null)).execute().code())
        assertEquals(4, adNetworkApi.getEnabledAdNetworks().execute().body()!!.adNetworks.size)
    }

    // Once WorkManager answers, the core's start tasks fetch the config into SdkConfig,
    // and enabling capture schedules the periodic capture task, which disabling cancels.
    @Test
    fun configIsFetchedAtStartAndCaptureFollowsTheConfig() {
        TestApp.launch()
        val core = ComponentRegistry.requireComponent(CoreComponent::class.java)
        val config = core.tapsellConfig()
        // The start tasks' fetch is seen once configId holds the server's value; 15 s leaves room
        // for WorkManager and the network round trip.
        assertTrue(waitFor(15_000) { config.getString("configId", "") == "stand-in-config-1" })

        // Turning capture on makes the capture config get fetched, which shows up in
        // captureConfigId; turning it off cancels the periodic work named below.
        config.updateValues(mapOf("configCaptureEnabled" to true))
        assertTrue(waitFor(15_000) { config.getString("captureConfigId", "") == "stand-in-capture-1" })
        config.updateValues(mapOf("configCaptureEnabled" to false))
        assertTrue(waitFor(5_000) { state("tapsell_config_fetch_task") == WorkInfo.State.CANCELLED })
    }

    // Rule: a retry becomes a failure once the attempt limit is reached; without a limit it retries.
    @Test
    fun retryTurnsIntoFailureAtTheAttemptLimit() {
        TestApp.launch()
        val scheduler = TaskScheduler(context)
        RetryingTestTask.limitReached = false
        // With maxAttempts 1, the first retry ends the task as FAILED and calls
        // onMaxAttemptsReached.
        scheduler.schedule(RetryTaskSpec("core_infra_limited", maxAttempts = 1))
        // With -1 the same retry leaves the work ENQUEUED for another attempt after one run.
        scheduler.schedule(RetryTaskSpec("core_infra_unlimited", maxAttempts = -1))

        assertTrue(waitFor(10_000) { state("core_infra_limited") == WorkInfo.State.FAILED })
        assertTrue(RetryingTestTask.limitReached)
        assertTrue(waitFor(10_000) { workInfo("core_infra_unlimited")?.let { it.runAttemptCount == 1 && it.state == WorkInfo.State.ENQUEUED } == true })
    }

    // Rule: start tasks wait while WorkManager is missing, and run once a retry finds it.
    @Test
    fun startTasksRunWhenARetryFindsWorkManager() {
        // Setting both static instance fields to null makes WorkManager look uninitialised; the
        // old values are kept for the finally block.
        val saved = swapWorkManager(listOf(null, null))
        try {
            val lifecycle = CoreLifecycle()
            var started = false
            lifecycle.addStartTask { started = true }
            val owner = WorkManagerInitializer(lifecycle, context)
            // The action finds no WorkManager, so the start task must not have run yet.
            WorkManagerInitAction(owner).invoke()
            assertFalse(started)

            // Once WorkManager is initialised, the next retry finds it and runs the start task,
            // and exactly one retry is counted.
            WorkManager.initialize(context, Configuration.Builder().build())
            assertTrue(waitFor(5_000) { started })
            assertEquals(1, owner.retryCount)
        } finally {
            swapWorkManager(saved)
        }
    }

    private inline fun <reified T> api(userId: String = ""): T {
        val moshi = MoshiWrapper()
        val store = PreferenceStore(moshi, context.getSharedPreferences("core-infra-http", Context.MODE_PRIVATE))
        // All calls share the "core-infra-http" file, so each api call overwrites the user id of
        // the previous one before the client is built.
        store.stringPreference("tapsell_user_id", "").set(userId)
        // The Factory and Provider lambdas supply the client's dependencies: this context, a
        // UserIdHolder on the store and the default proxy selector.
        val client = HttpClientProvider(Factory { context }, Provider { UserIdHolder(store) }, Provider { ProxySelector.getDefault() }).get()
        // The !! fails at once if startServer did not set the base URL.
        return ServiceGenerator(client).createService(System.getProperty("tapsell.mediation.baseUrl")!!, T::class.java, moshi)
    }

    /**
     * get() blocks on WorkManager's future; the last entry is taken as the newest work under that
     * unique name, and null means nothing was enqueued.
     */
    private fun workInfo(name: String): WorkInfo? = WorkManager.getInstance(context).getWorkInfosForUniqueWork(name).get().lastOrNull()

    private fun state(name: String): WorkInfo.State? = workInfo(name)?.state

    /** WorkManager keeps its instance in statics that outlive a test: sets them, returning the old values. */
    private fun swapWorkManager(instances: List<Any?>): List<Any?> =
        listOf("sDelegatedInstance", "sDefaultInstance").zip(instances).map { (name, value) ->
            val field = WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }
            // Returns each field's old value before overwriting it, in the same name order, so
            // passing the result back restores both fields.
            field.get(null).also { field.set(null, value) }
        }

    /** Runs the main looper until [done] or [millis] pass, while the SDK's threads work. */
    private fun waitFor(millis: Long, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            // Robolectric holds work posted to the main looper until it is idled, so the SDK's
            // main-thread callbacks run only here.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The condition is checked once more so that one met right at the deadline still counts;
        // false means the time ran out.
        return done()
    }
}
