/*
 * Puts a loaded banner view into its container for showing. It first attaches a PaidEventForwarder
 * so paid events reach the banner listener.
 */
package admob.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import ads.banner.AdContainer
import app.adapter.AdShowListeners
import com.google.android.gms.ads.AdView

internal class BannerViewAttachAction(
    private val bannerView: AdView,
    private val listener: AdShowListeners.BannerAdListener,
    private val bannerAdapter: BannerAdapter,
    private val container: AdContainer
) : () -> Unit {
    override fun invoke() {
        bannerView.setOnPaidEventListener(PaidEventForwarder(listener))
        with(bannerAdapter) {
            with(bannerView) {
                // An existing width and height are kept. Without layout params the view fills the
                // container width, wraps its height and is centered.
                setLayoutParams(
                    FrameLayout.LayoutParams(
                        layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT,
                        layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER
                    )
                )
            }
            container.addView(bannerView)
        }
    }
}
