/*
 * Uses header rather than addHeader, so any Accept header already on the request is replaced.
 */
package app.core.support

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Asks every API call for a JSON answer.
 */
class DefaultHeadersInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
}
