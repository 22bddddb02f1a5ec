/*
 * Returns a Moshi adapter for a single Report, typed as Any? to fit the () -> Any? shape.
 */
package ad.request.state

import ir.tapsell.mediation.core.moshi.MoshiWrapper
import ir.tapsell.mediation.report.Report

internal class ReportAdapterProvider(
    private val moshi: MoshiWrapper,
) : () -> Any? {
    override fun invoke() = moshi.adapter(Report::class.java)
}
