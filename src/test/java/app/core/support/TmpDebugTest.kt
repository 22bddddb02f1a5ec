package app.core.support

import android.os.Looper
import androidx.work.WorkManager
import com.caltafen.app.TestApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import task.TaskScheduler

@RunWith(RobolectricTestRunner::class)
class TmpDebugTest {
    companion object {
        @org.junit.BeforeClass @JvmStatic fun startServer() { System.setProperty("tapsell.mediation.baseUrl", mediation.server.MediationServer.start()) }
    }
    @Test fun debug() {
        TestApp.launch()
        val ctx = RuntimeEnvironment.getApplication()
        println("DBG init=${WorkManager.isInitialized()}")
        TaskScheduler(ctx).schedule(RetryTaskSpec("dbg_limited", 1)); TaskScheduler(ctx).schedule(RetryTaskSpec("dbg_unlimited", -1))
        ExecutorUtils.executeNow { println("DBG worker thread alive") }
        val end = System.currentTimeMillis() + 8000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            if (System.currentTimeMillis() % 1000 < 25) println("DBG " + WorkManager.getInstance(ctx).getWorkInfosForUniqueWork("dbg_limited").get().plus(WorkManager.getInstance(ctx).getWorkInfosForUniqueWork("dbg_unlimited").get()).map { "${it.state} ${it.runAttemptCount}" })
        }
        Thread.getAllStackTraces().filter { it.key.name.startsWith("tapsell") || it.key.name.contains("WM") || it.key.name.contains("pool") }.forEach { (t, st) ->
            println("DBG THREAD ${t.name} ${t.state}\n" + st.take(40).joinToString("\n") { "    $it" })
        }
    }
}
