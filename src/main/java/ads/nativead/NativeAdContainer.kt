/*
 * Wraps an existing view container. The constructor is private, so instances come only from
 * Builder. create returns that same container on every call and never makes a new one, so repeated
 * callers all render into one view.
 */
package ads.nativead

import ads.container.ContainerProvider
import ir.tapsell.mediation.ad.views.ntv.NativeAdViewContainer

/**
 * The native ad view handed to a native adapter; the ad is rendered into its view container.
 */
class NativeAdContainer private constructor(val viewContainer: NativeAdViewContainer) : ContainerProvider {

    override fun create(): NativeAdViewContainer = viewContainer

    class Builder(private val viewContainer: NativeAdViewContainer) {
        fun build(): NativeAdContainer = NativeAdContainer(viewContainer)
    }
}
