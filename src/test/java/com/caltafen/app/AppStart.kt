package com.caltafen.app

import android.os.Looper
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.JavaOnlyMap
import mediation.server.MediationServer
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * The start: launches the app and its activity under Robolectric, then plays the JS side from a
 * file of calls (`-Dcalls=FILE`, default examples/calls.txt), one `Module.method(args)` a line,
 * printing each promise's result and each event sent to JS. `$` as an argument stands for the
 * value the last promise resolved with.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    companion object {
        /** The mediation server stand-in, started before the SDK starts itself with the app. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            System.setProperty("tapsell.mediation.baseUrl", MediationServer.start())
        }
    }

    @Test
    fun run() {
        TestApp.launch()
        // The SDK fetches the enabled ad networks 30 s after it starts: let that time pass.
        TestApp.passTime(31)
        val host = requireNotNull((RuntimeEnvironment.getApplication() as ReactApplication).reactHost)
        val context = requireNotNull(host.currentReactContext)
        var last: Any? = null
        var eventsSeen = 0
        for (line in File(System.getProperty("calls") ?: "examples/calls.txt").readLines().map { it.trim() }) {
            if (line.isEmpty() || line.startsWith("#")) continue
            println("> $line")
            val call = JsCall.parse(line)
            val args = call.args.map { if (it == JsCall.LAST) last else it }
            val promise = try {
                host.callNativeMethod(call.module, call.method, args)
            } catch (e: Exception) {
                println("  error ${(e.cause ?: e)}")
                continue
            }
            TestApp.waitFor(5_000) { promise?.isSettled ?: false }
            promise?.let {
                println("  promise $it")
                if (it.isSettled && it.rejection == null) last = it.value
            }
            // A second passes on the looper's clock, for what the ad shows on a timer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            TestApp.waitFor(300) { false }
            val events = synchronized(context.emittedEvents) { context.emittedEvents.drop(eventsSeen).also { eventsSeen += it.size } }
            events.forEach { (name, data) -> println("  event $name ${JavaOnlyMap.format(data)}") }
        }
        // Stored reports are posted 30 s after they are scheduled.
        TestApp.passTime(31)
        MediationServer.received.filter { it.path.contains("report") }
            .forEach { println("server received ${it.method} ${it.path} ${it.body}") }
    }
}

/** One line of the calls file: `Module.method(arg, ...)`, each argument a JSON string, number, boolean, null or `$`. */
class JsCall(val module: String, val method: String, val args: List<Any?>) {
    companion object {
        val LAST = Any()
        private val line = Regex("""(\w+)\.(\w+)\((.*)\)""")
        private val token = Regex("""\s*("(?:[^"\\]|\\.)*"|[^,]+?)\s*(?:,|$)""")

        fun parse(text: String): JsCall {
            val (module, method, args) = requireNotNull(line.matchEntire(text)) { "Not a call: $text" }.destructured
            return JsCall(module, method, token.findAll(args).map { value(it.groupValues[1]) }.toList())
        }

        private fun value(raw: String): Any? = when {
            raw == "$" -> LAST
            raw == "null" -> null
            raw == "true" || raw == "false" -> raw.toBoolean()
            raw.startsWith("\"") -> raw.substring(1, raw.length - 1).replace("\\\"", "\"").replace("\\\\", "\\")
            else -> raw.toDouble()
        }
    }
}
