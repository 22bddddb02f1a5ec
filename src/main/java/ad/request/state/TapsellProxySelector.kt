/*
 * Sends traffic for a configurable list of ad network hosts through HTTP proxies from the SDK
 * config. Every other URI goes to defaultProxySelector, or connects directly if there is none. The
 * proxies, proxy hosts and proxied hosts are read when the selector is built, and
 * ProxyRefreshAction reads them again on each config update. connectFailed reports each failure
 * and counts failures for each proxy list.
 */
package ad.request.state

import app.core.support.SdkConfig
import ir.tapsell.mediation.LogTags
import ir.tapsell.mediation.proxy.ProxyData
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import logging.ErrorAttribute
import logging.Logger
import time.DurationFactory

class TapsellProxySelector(
    val tapsellConfig: SdkConfig
) : ProxySelector() {
    /**
     * A direct connection, used when there is no default selector.
     */
    val noProxyList = listOf(Proxy.NO_PROXY)
    var defaultProxySelector: ProxySelector? = null

    /**
     * The addresses are created unresolved, so no DNS lookup happens here.
     */
    var proxies = ArrayList(tapsellConfig.loadProxyList().map { Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved(it.host, it.port)) })
    var proxyHosts = tapsellConfig.loadProxyList()

    /**
     * Collects non-".ir" hosts that were selected without a proxy.
     */
    val unproxiedHosts = mutableSetOf<String>()
    /**
     * Counts are keyed by the whole proxy list, so a refreshed list starts again from zero.
     */
    val failureCounts = mutableMapOf<List<ProxyData>, Int>()

    var proxiedHosts = getProxiedHosts()

    init {
        // A new config may bring another proxy list or other proxied hosts.
        tapsellConfig.addUpdateListener(ProxyRefreshAction(this))
    }

    // Its own JVM name: the getter of proxiedHosts already takes getProxiedHosts.
    @JvmName("loadProxiedHosts")
    fun getProxiedHosts(): List<String> {
        val default = listOf(
            "applvn.com",
            "chartboost.com",
            "applovin.com",
            "adtilt.com",
            "unityads.com",
            "unity3d.com",
            "unity3dusercontent.com",
            "wortise.com",
            "mobvista.com",
            "rayjump.com",
            "outbrainimg.com",
            "zemanta.com",
            "jampp.com",
            "innovid.com",
            "mintegral.net",
            "mintegral.com",
            "pubnative.net",
            "facebook.com",
            "vungle.com",
            "supersonicads.com",
            "ssacdn.com",
            "ironsrc.mobi",
            "ironsource.mobi",
            "code.jquery.com",
        )
        // A "proxiedHosts" entry in the config replaces this default list.
        return tapsellConfig.getListOrDefault("proxiedHosts", default)
    }

    /**
     * The report is scheduled under "proxy_failure" with a 1000 ms delay. ProxyFailureReportAction
     * then fills the aggregate from its entries.
     */
    override fun connectFailed(uri: URI?, address: SocketAddress?, error: IOException?) {
        Logger
            .instance
            .newReport()
            .message("Failure in proxy connection.")
            .attributes(
                ErrorAttribute.of(LogTags.mediatorTag),
                ErrorAttribute.of(LogTags.proxyTag),
            )
            .tag("Url", uri?.host)
            .build()
            .scheduleSend("proxy_failure", DurationFactory.millis(1000), ProxyFailureReportAction(this))
            .send()

        failureCounts[proxyHosts] = (failureCounts[proxyHosts] ?: 0) + 1
    }

    override fun select(address: URI?): List<Proxy> {
        // A null URI throws instead of falling back.
        address ?: throw IllegalArgumentException("Null value was received for uri in proxy selector")
        // Hosts on the proxied list (or their subdomains) go through the configured proxies.
        if (tapsellConfig.getBoolean("proxyEnabled", false)) {
            // A host matches exactly or as a subdomain. For example, "ads.vungle.com" matches
            // "vungle.com", but "notvungle.com" does not.
            if (proxiedHosts.any { address.host == it || address.host.endsWith(".$it") }) {
                // With an empty proxy list, a matched host falls back in the same way as an
                // unmatched one.
                return if (proxies.isEmpty()) defaultProxySelector?.select(address) ?: noProxyList else proxies
            }
        }

        // Hosts ending in ".ir" are passed on without a report.
        if (!address.host.endsWith(".ir")) {
            Logger
                .instance
                .newReport()
                .message("Uri received but not proxied.")
                .attributes(
                    ErrorAttribute.of(LogTags.mediatorTag),
                    ErrorAttribute.of(LogTags.proxyTag),
                )
                .tag("Host", address.host)
                .build()
                .send()
            unproxiedHosts.add(address.host)
        }
        return defaultProxySelector?.select(address) ?: noProxyList
    }
}
