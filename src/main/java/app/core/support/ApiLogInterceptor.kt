/*
 * Proceeds first so the response code is known, then logs the method, full URL and code at debug
 * level, and returns the response untouched. An exception from proceed escapes before anything is
 * logged.
 */
package app.core.support

import android.content.Context
import ir.tapsell.mediation.core.CoreLogTags
import logging.Logger
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Debug only: logs each API call with its response code.
 */
class ApiLogInterceptor(context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        Logger.instance.debug(
            CoreLogTags.coreTag,
            "API call",
            "Method" to request.method,
            "Url" to request.url.toString(),
            "Code" to response.code
        )
        return response
    }
}
