// Stand-in for the ad-mediation server: a loopback HTTP server answering the SDK's API from mediation-data.json
package mediation.server

import app.core.support.DoubleAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Serves the enabled ad networks, zone and default waterfalls, SDK config and report endpoints
 * from the data file beside this class. Calls that need the app credential are refused (401)
 * without an app-id or secret-key header; an unknown zone gets 404. Every request is recorded.
 */
object MediationServer {
    const val DATA_FILE = "stubs/mediation/server/mediation-data.json"

    class ReceivedRequest(val method: String, val path: String, val headers: Map<String, String>, val body: String)

    /** Requests received since start, oldest first. */
    val received: MutableList<ReceivedRequest> = CopyOnWriteArrayList()

    // Integral numbers stay integral (DoubleAdapterFactory), so the answers keep the file's numbers.
    private val moshi = Moshi.Builder().add(DoubleAdapterFactory()).build()
    private val jsonAdapter = moshi
        .adapter<Map<String, Any?>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
    private val anyAdapter = moshi.adapter(Any::class.java)
    /** While true, every call is refused with 503, as a server that is down. */
    @Volatile
    var refusing: Boolean = false

    private var server: HttpServer? = null
    private var data: Map<String, Any?> = emptyMap()

    /**
     * Starts the server on a free loopback port (once) and returns its base URL.
     */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun start(dataFile: File = File(DATA_FILE)): String {
        data = jsonAdapter.fromJson(dataFile.readText()) ?: emptyMap()
        val running = server ?: HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { exchange -> exchange.use { answer(it) } }
            start()
            server = this
        }
        return "http://${running.address.address.hostAddress}:${running.address.port}/"
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
        received.clear()
        refusing = false
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimStart('/')
        val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.joinToString(",") }
        val body = exchange.requestBody.readBytes().decodeToString()
        received.add(ReceivedRequest(exchange.requestMethod, path, headers, body))

        if (refusing) {
            return respond(exchange, 503, mapOf("message" to "Service unavailable"))
        }
        if ("app-id" !in headers && "secret-key" !in headers) {
            return respond(exchange, 401, mapOf("message" to "No app key was sent"))
        }
        val answer: Any? = when {
            path == "api/v1/ad-network-app/enabled" -> data["enabledAdNetworks"]
            // The default waterfalls are those of every zone, keyed by zone id.
            path == "api/v1/waterfall/default" -> data["zones"]
            path.startsWith("api/v1/waterfall/zone/") ->
                (data["zones"] as? Map<*, *>)?.get(path.removePrefix("api/v1/waterfall/zone/"))
            path == "api/v1/report" -> emptyMap<String, Any>()
            path == "api/v1/config" -> data["config"]
            path == "api/v1/config/capture" -> data["captureConfig"]
            path == "api/v1/billboard/ad" -> BillboardAdHandler.answer(data, body)
            else -> null
        }
        if (answer == null) respond(exchange, 404, mapOf("message" to "Not found: $path"))
        else respond(exchange, 200, answer)
    }

    private fun respond(exchange: HttpExchange, code: Int, value: Any) {
        val bytes = anyAdapter.toJson(value).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}
