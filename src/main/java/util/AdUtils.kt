/*
 * Helpers for a per-id SignalChannel lookup that creates the channel lazily, and for dp-to-pixel
 * conversion.
 */
package util

import android.content.Context
import kotlin.math.roundToInt
import signal.SignalChannel

object AdUtils {
    /**
     * The channel kept for the id, created on first use.
     */
    @JvmStatic
    fun <T> getSubject(map: MutableMap<String, SignalChannel<T>>, id: String): SignalChannel<T> =
        map.getOrPut(id) { SignalChannel() }

    /**
     * Multiplies by the screen density and rounds to the nearest integer: 10 dp at density 2.75 is
     * 27.5, which gives 28 px.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).roundToInt()
}
