/*
 * NativeAdContainer implements this by returning the container it was built with.
 */
package ads.container

import ir.tapsell.mediation.ad.views.ntv.NativeAdViewContainer

/**
 * Gives the view group a native ad is rendered into.
 */
interface ContainerProvider {
    fun create(): NativeAdViewContainer
}
