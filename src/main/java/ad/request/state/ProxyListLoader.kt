/*
 * Reads the "proxyList" object list from SdkConfig. A missing or empty list falls back to one
 * ProxyData built from defaultProxy and defaultPort, so callers always get at least one entry.
 */
package ad.request.state

import app.core.support.SdkConfig
import ir.tapsell.mediation.proxy.ProxyData

private const val key = "proxyList"
private const val defaultProxy = "relay.example"
private const val defaultPort = 43129

fun SdkConfig.loadProxyList(): List<ProxyData> {
    val proxies = getObjectList(key, ProxyData::class.java)
        ?: emptyList()

    return proxies.ifEmpty {
        listOf(
            ProxyData(
                defaultProxy,
                defaultPort
            )
        )
    }
}
