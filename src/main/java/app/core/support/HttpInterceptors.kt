/*
 * Builds the ordered interceptor list for the SDK's OkHttp client and supplies the User-Agent
 * interceptor. When the manifest's debug flag is set, body logging, Chucker inspection and API
 * logging come first; the header interceptors are added after them in every case.
 */
package app.core.support

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import ir.tapsell.mediation.core.network.UserIdInterceptor
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import java.io.IOException

object HttpInterceptors {

    fun createInterceptors(context: Context, userIdHolder: UserIdHolder): List<Interceptor> = buildList<Interceptor> {
        // The manifest is read on every call, so each client built picks up the current debug
        // flag.
        if (ManifestConfig.read(context).debugMode) {
            add(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
            add(
                ChuckerInterceptor.Builder(context)
                    .collector(
                        ChuckerCollector(
                            context,
                            true,
                            RetentionManager.Period.ONE_HOUR
                        )
                    )
                    .alwaysReadResponseBody(true)
                    .build()
            )
            add(ApiLogInterceptor(context))
        }
        add(DefaultHeadersInterceptor())
        add(AppKeyInterceptor())
        add(UserIdInterceptor(userIdHolder))
        add(Interceptor { chain: Interceptor.Chain -> userAgentInterceptor(chain) })
    }

    /**
     * Replaces User-Agent with the http.agent system property stripped of non-ASCII characters; if
     * the property is missing or the stripped text is blank, Android-Agent is sent instead.
     */
    @Throws(IOException::class)
    fun userAgentInterceptor(chain: Interceptor.Chain): Response =
        chain.request().newBuilder()
            .header("User-Agent", System.getProperty("http.agent")
                ?.replace(Regex("[^\\x00-\\x7F]"), "")
                .orEmpty()
                .ifBlank { "Android-Agent" })
            .build().let(chain::proceed)
}
