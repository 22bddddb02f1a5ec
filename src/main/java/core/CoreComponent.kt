/*
 * Gives other components the SDK-wide services they are built from. MediatorComponent, for one,
 * reads the context, SDK config, preference store, task scheduler, core lifecycle and proxy
 * selector from it, and hands the whole core to its providers.
 */
package core

import ad.request.state.TapsellProxySelector
import android.content.Context
import app.core.support.CoreLifecycle
import app.core.support.PreferenceStore
import app.core.support.RemoteConfigRepository
import app.core.support.SdkConfig
import appinfo.ApplicationInfoHelper
import components.SdkComponent
import device.DeviceInfoHelper
import ir.tapsell.mediation.billboard.BillboardSettings
import ir.tapsell.mediation.core.moshi.MoshiWrapper
import service.ServiceGenerator
import task.TaskScheduler

/**
 * The core component: the SDK-wide services other components are built from.
 */
interface CoreComponent : SdkComponent {
    fun context(): Context
    fun moshi(): MoshiWrapper
    fun tapsellConfig(): SdkConfig
    /**
     * Returns the application info helper, not the SDK config; tapsellConfig returns that.
     */
    fun config(): ApplicationInfoHelper
    fun deviceInfo(): DeviceInfoHelper
    fun coreLifecycle(): CoreLifecycle
    fun preferenceStore(): PreferenceStore
    fun taskScheduler(): TaskScheduler
    fun serviceGenerator(): ServiceGenerator
    fun remoteConfigRepository(): RemoteConfigRepository
    fun proxySelector(): TapsellProxySelector

    fun billboardSettings(): BillboardSettings
}
