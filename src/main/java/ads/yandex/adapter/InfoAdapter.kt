/*
 * Maps the precision string in Yandex revenue data onto RevenuePrecision, and carries the Moshi
 * wrapper that the banner adapter uses to parse that raw data.
 */
package ads.yandex.adapter

import app.adapter.RevenuePrecision
import ir.tapsell.mediation.core.moshi.MoshiWrapper

class InfoAdapter(
    val moshi: MoshiWrapper
) {
    fun parsePrecision(precision: String): RevenuePrecision {
        // Any string other than the two listed maps to UNKNOWN.
        return when (precision) {
            "publisher_defined" -> RevenuePrecision.PUBLISHER_PROVIDED
            "estimated" -> RevenuePrecision.ESTIMATED
            else -> RevenuePrecision.UNKNOWN
        }
    }
}
