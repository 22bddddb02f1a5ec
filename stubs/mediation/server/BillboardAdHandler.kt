// Stand-in for the ad server's billboard endpoint: answers an ad request with the data file's ad for its zone
package mediation.server

import com.squareup.moshi.Moshi
import java.util.concurrent.atomic.AtomicInteger

/**
 * Answers `POST api/v1/billboard/ad` (an AdRequest JSON with its zoneId) with the ad that the data
 * file's "billboardAds" holds for that zone, under a fresh id (the zone and a count since start, as
 * "billboard-native-unit-1"); null (no fill) for any other zone.
 */
object BillboardAdHandler {
    private val served = AtomicInteger()
    private val requestAdapter = Moshi.Builder().build().adapter(Map::class.java)

    fun answer(data: Map<String, Any?>, body: String): Any? {
        val zoneId = requestAdapter.fromJson(body)?.get("zoneId") as? String ?: return null
        val ad = (data["billboardAds"] as? Map<*, *>)?.get(zoneId) as? Map<*, *> ?: return null
        return ad + ("id" to "$zoneId-${served.incrementAndGet()}")
    }
}
