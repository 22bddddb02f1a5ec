/*
 * OkHttp interceptor that reads the holder's id on every request, so an id stored later applies to
 * all requests after it.
 */
package ir.tapsell.mediation.core.network

import app.core.support.UserIdHolder
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the stored user id as the user-id header; requests go without it while no id is stored.
 */
class UserIdInterceptor(private val userIdHolder: UserIdHolder) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val userId = userIdHolder.id
        if (userId.isEmpty()) return chain.proceed(chain.request())
        // header() replaces any user-id header the request already had.
        return chain.proceed(chain.request().newBuilder().header("user-id", userId).build())
    }
}
