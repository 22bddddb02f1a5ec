/*
 * Runs on an impression: it tells the listener about the impression. Then, if Yandex sent raw
 * impression JSON, it parses that JSON into revenue, currency and precision and reports them as an
 * AdRevenue.
 */
package ads.yandex.adapter

import app.adapter.AdShowListeners.InterstitialAdListener
import com.yandex.mobile.ads.common.ImpressionData
import ir.tapsell.mediation.adapter.yandex.adaptation.RawRevenueData
import ir.tapsell.mediation.adnetwork.adapter.AdRevenue

internal class ImpressionRevenueTask(
    private val listener: InterstitialAdListener,
    private val impressionData: ImpressionData?,
    private val adapter: YandexInterstitialAdapter,
) : () -> Unit {
    override fun invoke() {
        this.listener.onAdImpression()
        // If there is no impression data or no raw JSON, only the impression is reported and no
        // revenue event follows.
        this.impressionData?.let {
            it.rawData?.let { raw ->
                val rawData: RawRevenueData = this.adapter.infoAdapter.moshi.fromJson(
                    RawRevenueData::class.java, raw
                )
                val revenue = rawData.revenue
                val currency = rawData.currency
                val precision = this.adapter.infoAdapter.parsePrecision(rawData.precision)
                this.listener.onAdRevenue(AdRevenue(revenue, precision, currency))
            }
        }
    }
}
