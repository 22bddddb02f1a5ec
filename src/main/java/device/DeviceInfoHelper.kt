package device

import android.content.Context
import android.graphics.Point

/**
 * Screen facts of the device.
 */
class DeviceInfoHelper(private val context: Context) {
    /**
     * The current screen size in pixels, read on each access so it follows rotation.
     */
    val screenSize: Point
        get() = context.resources.displayMetrics.let { Point(it.widthPixels, it.heightPixels) }
}
