package image.timing

import android.graphics.drawable.Animatable
import e2.c_2

internal class ImageLoadTimingListener(private val timingCallback: TimingCallback?) : c_2() {
    /**
     * -1 means "not yet recorded". q stores the start time, and l reports end minus start in
     * milliseconds.
     */
    private var startTime = -1L
    private var endTime = -1L

    override fun l(id: String, imageInfo: Any?, animatable: Animatable?) {
        endTime = System.currentTimeMillis()
        timingCallback?.onLoadTime(endTime - startTime)
    }

    override fun q(id: String, callerContext: Any?) {
        startTime = System.currentTimeMillis()
    }
}
