package ir.tapsell.mediation.time

import com.squareup.moshi.JsonClass
import time.Duration

/**
 * The device's clock when a report is made or sent: the NTP-synced time (null while unsynced),
 * the local time, the time zone id, and whether time and zone are set automatically.
 */
@JsonClass(generateAdapter = true)
data class DeviceTimeInfo(
    val syncedTime: Long?,
    val time: Duration,
    val timezone: String,
    val isAutoTime: Boolean,
    val isAutoTimeZone: Boolean,
)
