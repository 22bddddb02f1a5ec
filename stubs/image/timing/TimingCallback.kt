// Stand-in for the image pipeline's load-time listener that ImageLoadTimingListener reports to.
package image.timing

interface TimingCallback {
    fun onLoadTime(durationMs: Long)
}
