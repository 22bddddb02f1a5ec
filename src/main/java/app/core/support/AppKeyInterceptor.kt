/*
 * Adds a credential header to OkHttp requests whose Retrofit method carries WithAppKey, picking
 * the header name from the type of the credential held in ComponentRegistry; all other requests
 * pass through unchanged.
 */
package app.core.support

import ir.tapsell.mediation.core.network.WithAppKey
import okhttp3.Interceptor
import okhttp3.Response

class AppKeyInterceptor() : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        if (!request.hasAnnotation(WithAppKey::class.java))
            return chain.proceed(request)

        var newRequest = request.newBuilder()
        val appKey = ComponentRegistry.mediationAppKey
        // Any other credential value, including null, sends the request with neither header.
        if (appKey is AppIdCredential) {
            newRequest.header("app-id", appKey.appId)
        } else if (appKey is SecretKeyCredential) {
            newRequest.header("secret-key", appKey.secret)
        }
        return chain.proceed(newRequest.build())
    }
}
