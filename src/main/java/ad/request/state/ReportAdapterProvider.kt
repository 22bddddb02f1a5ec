package ad.request.state

import ir.tapsell.mediation.core.moshi.TapsellMoshi
import ir.tapsell.mediation.report.Report

internal class ReportAdapterProvider(
    private val moshi: TapsellMoshi,
) : () -> Any? {
    /**
     * Builds the adapter for a single Report on every call.
     */
    override fun invoke() = moshi.adapter(Report::class.java)
}
