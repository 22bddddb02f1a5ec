/*
 * AdMob listener for one banner id: load results go to the state adapter, and impressions and
 * clicks become events on that id's channel.
 */
package admob.adapter

import ads.common.AdType
import ads.request.AdRequestListener
import app.core.support.ExecutorUtils.executeNow
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import util.AdUtils

/**
 * The load result goes to the mediator; impressions and clicks go to the events of this id.
 */
internal class BannerViewListener(
    private val type: AdType,
    private val listener: AdRequestListener,
    private val responseInfo: () -> Any?,
    private val tracker: AdNetworkOrder,
    private val id: String
) : AdListener() {
    override fun onAdLoaded() {
        // The response info is read when the load completes, through the function given at
        // creation, rather than captured earlier.
        executeNow { tracker.adRequestStateAdapter.onAdLoaded(id, type, responseInfo(), listener) }
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        executeNow { tracker.adRequestStateAdapter.onAdFailedToLoad(id, error, listener) }
    }

    override fun onAdImpression() {
        // Impressions and clicks for different ids stay apart, since each publishes into the
        // channel for its own id.
        executeNow { AdUtils.getSubject(tracker.loadEvents, id).publish(AdNetworkOrder.BannerEvent.IMPRESSION) }
    }

    override fun onAdClicked() {
        executeNow { AdUtils.getSubject(tracker.loadEvents, id).publish(AdNetworkOrder.BannerEvent.CLICK) }
    }
}
