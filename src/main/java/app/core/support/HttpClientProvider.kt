package app.core.support

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.Dispatcher
import okhttp3.OkHttpClient

class HttpClientProvider(contextProvider: Factory<Context>, userInfoHolderProvider: Provider<UserIdHolder>) :
    Factory<OkHttpClient> {
    private val contextProvider: Provider<Context> = contextProvider
    private val userInfoHolderProvider: Provider<UserIdHolder> = userInfoHolderProvider

    override fun get(): OkHttpClient {
        val context: Context = contextProvider.get()
        val userInfoHolder: UserIdHolder = userInfoHolderProvider.get()
        // OkHttp runs asynchronous calls on the shared background executor, not on its own thread
        // pool.
        val builder = OkHttpClient.Builder().dispatcher(Dispatcher(ExecutorUtils.getBackgroundExecutor()))
        val interceptors = HttpInterceptors.createInterceptors(context, userInfoHolder)
        // They are added in list order, which is the order they will run.
        interceptors.forEach {
            builder.addInterceptor(it)
        }
        return Preconditions.checkNotNullFromProvides(builder.build())
    }
}
