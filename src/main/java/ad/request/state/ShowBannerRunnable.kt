/*
 * Places a banner container on the activity at the requested edge or corner, then asks the ad show
 * controller to show the ad into it.
 */
package ad.request.state

import android.app.Activity
import android.view.Gravity
import android.widget.FrameLayout
import app.core.support.ExecutorUtils
import ads.banner.AdContainer
import ir.tapsell.mediation.core.internal.TapsellException
import mediator.AdapterHolder

class ShowBannerRunnable(
    private val activity: Activity,
    private val bannerPosition: Int,
    private val mediator: AdapterHolder,
    private val adId: String
) : () -> Unit {
    override fun invoke() {
        val adContainer = AdContainer(activity)

        // An integer that matches no BannerPosition value throws TapsellException before anything
        // is added to the activity.
        val position = BannerPosition.values().find { it.value == bannerPosition }
            ?: throw TapsellException("Invalid value was received for banner position integer: $bannerPosition")

        // Top and Bottom are centered horizontally. The corner positions use absolute LEFT and
        // RIGHT, which do not flip in right-to-left layouts.
        val gravity = when (position) {
            BannerPosition.Top -> Gravity.TOP or Gravity.CENTER_HORIZONTAL
            BannerPosition.Bottom -> Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            BannerPosition.TopLeft -> Gravity.TOP or Gravity.LEFT
            BannerPosition.TopRight -> Gravity.TOP or Gravity.RIGHT
            BannerPosition.BottomLeft -> Gravity.BOTTOM or Gravity.LEFT
            BannerPosition.BottomRight -> Gravity.BOTTOM or Gravity.RIGHT
        }

        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            gravity
        )

        // The container is attached before the show is scheduled, so ShowBannerAdAction receives a
        // view that is already in the activity's content.
        activity.addContentView(adContainer, layoutParams)
        ExecutorUtils.executeNow {
            mediator.adShowController.let {
                it.show(adId, ShowBannerAdAction(it, adContainer, adId, activity, AdEventListener(mediator, adId)))
            }
        }
    }
}
