/*
 * Each service is made once, at construction, in dependency order: moshi feeds the store, both
 * feed sdkConfig, and sdkConfig feeds the proxy selector. The accessors return these stored
 * instances, except billboardSettings, which builds a new holder on each call.
 */
package ir.tapsell.mediation.core

import ad.request.state.TapsellProxySelector
import android.content.Context
import app.core.support.CoreLifecycle
import app.core.support.HttpClientProvider
import app.core.support.PreferenceStore
import app.core.support.RemoteConfigRepository
import app.core.support.SdkConfig
import app.core.support.DeviceInfoModelProvider
import app.core.support.UserIdHolder
import appinfo.ApplicationInfoHelper
import core.CoreComponent
import dagger.internal.Factory
import device.DeviceInfoHelper
import ir.tapsell.mediation.billboard.BillboardSettings
import ir.tapsell.mediation.core.moshi.MoshiWrapper
import javax.inject.Provider
import service.ServiceGenerator
import task.TaskScheduler

/**
 * Builds each core service once, from the application context.
 */
class CoreComponentImpl(context: Context) : CoreComponent {
    /**
     * Inside initializers the bare name context means the constructor parameter, so the lines
     * below write this.context to use the application context. Holding the application context
     * keeps a passed Activity from being retained.
     */
    private val context: Context = context.applicationContext
    private val moshi = MoshiWrapper()
    private val store = PreferenceStore(moshi, this.context)
    private val sdkConfig = SdkConfig(moshi, store)
    private val userIdHolder = UserIdHolder(store)
    private val proxySelector = TapsellProxySelector(sdkConfig)
    /**
     * The Provider lambdas read userIdHolder and proxySelector only when called, which works
     * because both are assigned above. get runs once, so a single HTTP client backs every service.
     */
    private val serviceGenerator = ServiceGenerator(HttpClientProvider(Factory { this.context }, Provider { userIdHolder }, Provider { proxySelector }).get())
    private val remoteConfigRepository = RemoteConfigRepository(DeviceInfoModelProvider(this.context), sdkConfig, moshi, serviceGenerator)
    private val taskScheduler = TaskScheduler(this.context)
    private val coreLifecycle = CoreLifecycle()
    private val applicationInfoHelper = ApplicationInfoHelper(this.context)
    private val deviceInfoHelper = DeviceInfoHelper(this.context)

    override fun context(): Context = context
    override fun moshi(): MoshiWrapper = moshi
    override fun tapsellConfig(): SdkConfig = sdkConfig
    override fun config(): ApplicationInfoHelper = applicationInfoHelper
    override fun deviceInfo(): DeviceInfoHelper = deviceInfoHelper
    override fun coreLifecycle(): CoreLifecycle = coreLifecycle
    override fun preferenceStore(): PreferenceStore = store
    override fun taskScheduler(): TaskScheduler = taskScheduler
    override fun serviceGenerator(): ServiceGenerator = serviceGenerator
    override fun remoteConfigRepository(): RemoteConfigRepository = remoteConfigRepository
    override fun proxySelector(): TapsellProxySelector = proxySelector
    /**
     * apiBaseUrl is evaluated again on every call, so the holder reflects sdkConfig as it stands
     * at that time.
     */
    override fun billboardSettings(): BillboardSettings = BillboardSettings(apiBaseUrl(sdkConfig), serviceGenerator, moshi)
}
