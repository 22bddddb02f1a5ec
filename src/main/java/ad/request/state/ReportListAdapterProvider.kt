/*
 * Returns a Moshi adapter for a List of Report. The element type is passed as a ParameterizedType
 * because List::class.java alone carries no element type at runtime.
 */
package ad.request.state

import com.squareup.moshi.Types
import ir.tapsell.mediation.core.moshi.MoshiWrapper
import ir.tapsell.mediation.report.Report
import java.lang.reflect.ParameterizedType

internal class ReportListAdapterProvider(
    private val moshi: MoshiWrapper,
) : () -> Any? {
    override fun invoke(): Any? {
        val type: ParameterizedType = Types.newParameterizedType(List::class.java, Report::class.java)
        return moshi.adapter(type)
    }
}
