package ad.request.state

import android.content.Context
import android.provider.Settings
import ir.tapsell.mediation.clock.Clock
import ir.tapsell.mediation.time.DeviceTimeInfo
import java.util.TimeZone

/**
 * اطلاعات زمان، منطقه زمانی و تنظیمات خودکار زمان دستگاه را جمع‌آوری می‌کند.
 */
class DeviceTimeInfoProvider(
    private val clock: Clock,
    private val context: Context
) {
    fun getDeviceTimeInfo(): DeviceTimeInfo {
        val now = clock.now()
        val synced = clock.syncedTime()
        // Uses the device's current default zone id, so a zone change shows up on the next call.
        val tz = TimeZone.getDefault().id
        
        // بررسی دقیق سطوح تنظیمات خودکار سیستم‌عامل
        val isAutoTime = Settings.Global.getInt(context.contentResolver, Settings.Global.AUTO_TIME, 0) == 1
        val isAutoTimeZone = Settings.Global.getInt(context.contentResolver, Settings.Global.AUTO_TIME_ZONE, 0) == 1

        // Argument order matters: the synced time comes before the local clock time.
        return DeviceTimeInfo(
            synced,
            now,
            tz,
            isAutoTime,
            isAutoTimeZone
        )
    }
}
