/*
 * Reloads the proxy state of the selector from its config after a config update. proxiedHosts is
 * read last, so it reflects the updated config.
 */
package ad.request.state

import java.net.InetSocketAddress
import java.net.Proxy

class ProxyRefreshAction(private val selector: TapsellProxySelector) : () -> Unit {
    override fun invoke() {
        selector.proxyHosts = selector.tapsellConfig.loadProxyList()
        selector.proxies = ArrayList(selector.tapsellConfig.loadProxyList().map { Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved(it.host, it.port)) })
        selector.proxiedHosts = selector.getProxiedHosts()
    }
}
