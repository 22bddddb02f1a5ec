/*
 * A Dagger factory that builds a new OkHttpClient on every get call. It calls get on all three
 * providers, runs the client's calls through a dispatcher on the shared background executor, uses
 * the injected proxy selector, and adds the interceptors from HttpInterceptors in the order that
 * list gives them.
 */
package app.core.support

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Preconditions
import java.net.ProxySelector
import javax.inject.Provider
import okhttp3.Dispatcher
import okhttp3.OkHttpClient

class HttpClientProvider(contextProvider: Factory<Context>, userIdHolderProvider: Provider<UserIdHolder>, proxySelectorProvider: Provider<ProxySelector>) :
    Factory<OkHttpClient> {
    private val contextProvider: Provider<Context> = contextProvider
    private val userIdHolderProvider: Provider<UserIdHolder> = userIdHolderProvider
    private val proxySelectorProvider: Provider<ProxySelector> = proxySelectorProvider

    override fun get(): OkHttpClient {
        val context: Context = contextProvider.get()
        val userIdHolder: UserIdHolder = userIdHolderProvider.get()
        val builder = OkHttpClient.Builder().dispatcher(Dispatcher(ExecutorUtils.getBackgroundExecutor()))
            .proxySelector(proxySelectorProvider.get())
        val interceptors = HttpInterceptors.createInterceptors(context, userIdHolder)
        interceptors.forEach {
            builder.addInterceptor(it)
        }
        // Fails at once if the built client is null, as Dagger expects from a provided value.
        return Preconditions.checkNotNullFromProvides(builder.build())
    }
}
