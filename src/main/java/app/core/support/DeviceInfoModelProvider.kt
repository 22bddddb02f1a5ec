package app.core.support

import android.content.Context

/**
 * Source of the device description for config requests.
 */
class DeviceInfoModelProvider(val context: Context)
