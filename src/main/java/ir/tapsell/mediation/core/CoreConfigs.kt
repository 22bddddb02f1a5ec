/*
 * Reads core SDK settings from an SdkConfig, each with its own fallback, so a missing key never
 * fails a lookup. Only apiBaseUrl can also come from a JVM system property, and that property wins
 * over the config.
 */
package ir.tapsell.mediation.core

import app.core.support.AppStatus
import app.core.support.SdkConfig
import time.Duration
import time.DurationFactory

private const val DEFAULT_API_BASE_URL = "https://mediation.relay.example/"

/**
 * Whether the app may use the SDK. An unknown status value counts as active.
 */
fun sdkStatus(config: SdkConfig): AppStatus =
    runCatching { AppStatus.fromValue(config.getString("appStatus", AppStatus.ACTIVE.name)) }.getOrDefault(AppStatus.ACTIVE)

/**
 * Id of the SDK config in use, sent with every report.
 */
fun clientId(config: SdkConfig): String = config.getString("configId", "")

/**
 * The mediation server: the system property tapsell.mediation.baseUrl when set, then the config's
 * apiBaseUrl, then the placeholder default.
 */
fun apiBaseUrl(config: SdkConfig): String =
    System.getProperty("tapsell.mediation.baseUrl") ?: config.getString("apiBaseUrl", DEFAULT_API_BASE_URL)

/**
 * Off unless the config explicitly sets configCaptureEnabled to true.
 */
fun isConfigCaptureEnabled(config: SdkConfig): Boolean = config.getBoolean("configCaptureEnabled", false)

/**
 * With no configCaptureInterval in the config, this is 24 * 60 = 1440 minutes, which is one day.
 */
fun configCaptureInterval(config: SdkConfig): Duration =
    config.getDuration("configCaptureInterval", DurationFactory.minutes(24 * 60))
