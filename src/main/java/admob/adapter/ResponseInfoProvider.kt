/*
 * Reads the banner view's response info on each call; the result may be null.
 */
package admob.adapter

import com.google.android.gms.ads.AdView

internal class ResponseInfoProvider(
    private val bannerView: AdView
) : () -> Any? {
    override fun invoke(): Any? {
        return bannerView.getResponseInfo()
    }
}
