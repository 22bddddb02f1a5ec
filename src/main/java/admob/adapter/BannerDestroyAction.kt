/*
 * Runs AdView.destroy on the banner view it was built with.
 */
package admob.adapter

import com.google.android.gms.ads.AdView

internal class BannerDestroyAction(private val bannerView: AdView) : () -> Unit {
    override fun invoke() {
        bannerView.destroy()
    }
}
