/*
 * The call is marked WithAppKey and returns the raw ResponseBody, so reading the ad from it is
 * left to the caller.
 */
package billboard.load

import ir.tapsell.mediation.core.network.WithAppKey
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The ad server's billboard endpoint: an ad request in, one ad out.
 */
interface BillboardApi {
    @WithAppKey
    @POST("api/v1/billboard/ad")
    fun requestAd(@Body request: RequestBody): Call<ResponseBody>
}
