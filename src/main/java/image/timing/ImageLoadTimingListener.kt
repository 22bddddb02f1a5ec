package image.timing

import android.graphics.drawable.Animatable
import com.facebook.drawee.controller.BaseControllerListener

internal class ImageLoadTimingListener(private val timingCallback: TimingCallback?) : BaseControllerListener<Any>() {
    /**
     * -1 means "not yet recorded". onSubmit stores the start time, and onFinalImageSet reports end minus start in
     * milliseconds.
     */
    private var startTime = -1L
    private var endTime = -1L

    override fun onFinalImageSet(id: String, imageInfo: Any?, animatable: Animatable?) {
        endTime = System.currentTimeMillis()
        timingCallback?.onLoadTime(endTime - startTime)
    }

    override fun onSubmit(id: String, callerContext: Any?) {
        startTime = System.currentTimeMillis()
    }
}
