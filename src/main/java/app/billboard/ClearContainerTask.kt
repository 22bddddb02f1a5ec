/*
 * When invoked, it removes every child view from its native ad container.
 */
package app.billboard

import ir.tapsell.mediation.ad.views.ntv.NativeAdViewContainer

internal class ClearContainerTask(
    private val container: NativeAdViewContainer
) : () -> Unit {
    override fun invoke() {
        container.removeAllViews()
    }
}
