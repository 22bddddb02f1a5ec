/*
 * load queues one background job that fetches count ads in sequence and reports each one
 * separately. A count of 3 can therefore give, for example, two onSuccess calls and one onError.
 * Each ad is added to the registry under its request before it is reported, so a listener reacting
 * to onSuccess can already find it.
 */
package billboard.load

import app.core.support.ExecutorUtils
import ir.tapsell.mediation.billboard.BillboardSettings
import ir.tapsell.mediation.billboard.BillboardTags
import ir.tapsell.mediation.billboard.ad.load.AdRegistry
import ir.tapsell.mediation.billboard.ad.load.AdRequest
import logging.Logger
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Asks the ad server for ads, one request per ad, on the SDK's background pool; each answered ad is parsed,
 * kept in the registry and reported by its id.
 */
class AdLoader(private val settings: () -> BillboardSettings, private val adRegistry: AdRegistry) {
    /**
     * Built on the first load from the settings at that moment. Later settings changes do not
     * rebuild it.
     */
    private val api by lazy {
        settings().let { it.serviceGenerator.createService(it.baseUrl, BillboardApi::class.java, it.moshi) }
    }

    fun load(request: AdRequest, count: Int, listener: LoadResultListener) {
        ExecutorUtils.getBackgroundExecutor().execute {
            // A count of 0 or less makes no request and never calls the listener.
            repeat(count) { loadAd(request, listener) }
        }
    }

    private fun loadAd(request: AdRequest, listener: LoadResultListener) {
        try {
            val json = settings().moshi.adapter(request.javaClass).toJson(request)
            val response = api.requestAd(json.toRequestBody("application/json".toMediaType())).execute()
            val body = response.body()?.string()
            // A non-2xx code and an empty body both report an error that includes the code, and no
            // exception is thrown.
            if (!response.isSuccessful || body == null) {
                listener.onError("No billboard ad was filled (${response.code()}).")
                return
            }
            val ad = AdParser(settings().moshi).parse(body)
            adRegistry.addAd(request, ad)
            listener.onSuccess(ad.id)
        } catch (e: Exception) {
            Logger.instance.warn(BillboardTags.billboardTag, "Billboard ad load failed.", e, "ZoneId" to request.zoneId)
            listener.onError(e.message ?: "Billboard ad load failed.")
        }
    }
}
