/*
 * Both are WithAppKey-marked suspend functions, so they must be called from a coroutine. Their
 * values come back untyped.
 */
package app.core.support

import ir.tapsell.mediation.core.network.WithAppKey
import retrofit2.http.GET

/**
 * The core's config endpoints. Both answer a JSON object of config values.
 */
interface ApiService {
    @WithAppKey
    @GET("api/v1/config")
    suspend fun getConfig(): Map<String, Any>

    @WithAppKey
    @GET("api/v1/config/capture")
    suspend fun getCaptureConfig(): Map<String, Any>
}
