/*
 * Fills an aggregated proxy failure report when it is sent. It sets the message and the current
 * proxy hosts. It also gathers the "Url" tag of every entry and skips entries that have no such
 * tag.
 */
package ad.request.state

import logging.ErrorReport

class ProxyFailureReportAction(private val selector: TapsellProxySelector) : Function1<ErrorReport.Aggregate, Unit> {
    override fun invoke(aggregate: ErrorReport.Aggregate) {
        aggregate.setMessage("Failure in proxy connection.")
        aggregate.setField("Proxy", selector.proxyHosts)
        aggregate.setField(
            "Urls",
            aggregate
                .entries
                .mapNotNull { entry -> entry.tags["Url"] }
        )
    }
}
