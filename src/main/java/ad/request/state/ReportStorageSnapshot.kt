/*
 * Supplies a diagnostics snapshot to Sentry and registers itself as a snapshot source when built.
 * Each snapshot counts stored reports by class name and drains the proxy selector's unproxied
 * hosts and failure counts. Because of the draining, each snapshot shows only what built up since
 * the previous one.
 */
package ad.request.state

import diagnostics.SnapshotSource
import ir.tapsell.mediation.report.ReportManager
import ir.tapsell.mediation.sentry.Sentry

internal class ReportStorageSnapshot(
    private val sentry: Sentry,
    private val reportManager: ReportManager,
    private val proxySelector: TapsellProxySelector,
) : SnapshotSource {

    init {
        sentry.addSnapshotSource(this)
    }

    override fun buildSnapshot(): Map<String, Any?> {
        // Groups a copy of the reports by simple class name; for example, three Fill reports and
        // one other report give two entries, with Fill mapped to 3.
        val reportsByType = reportManager.reports.toList().groupBy { it::class.simpleName }
        val reportsBreakdown = Pair(
            "MediationReportsStorage",
            reportsByType.mapValues { (_, v) -> v.size }
        )

        val notProxiedHosts = Pair("MediationNotProxiedDomains", proxySelector.unproxiedHosts.toList())
        proxySelector.unproxiedHosts.clear()

        // Copied before clearing, so the snapshot keeps the counts that the clear then resets.
        val failures = proxySelector.failureCounts.toMap()
        proxySelector.failureCounts.clear()
        // Keys are turned into strings with toString, so the map carries only string keys.
        val stringKeyedFailures = failures.mapKeys { (k, _) -> k.toString() }
        val failureCounts = Pair("MediationProxyFailure", stringKeyedFailures)

        return mapOf(reportsBreakdown, notProxiedHosts, failureCounts)
    }
}
