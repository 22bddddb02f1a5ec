package ad.request.state

import ads.AdListener
import app.core.support.ExecutorUtils
import com.facebook.react.bridge.Arguments
import mediator.AdapterHolder

/**
 * Forwards one ad's events to the event emitter, each routed through
 * ExecutorUtils.executeNow.
 */
class AdEventListener(private val adapter: AdapterHolder, private val adId: String) : AdListener {
    override fun onFailed(message: String) {
        ExecutorUtils.executeNow {
            adapter.adEventSender.sendFailedShow(adId, message)
        }
    }

    override fun onAdClicked() {
        ExecutorUtils.executeNow(NotifyAdClickedTask(adapter, adId))
    }

    override fun onAdImpression() {
        ExecutorUtils.executeNow {
            val emitter = adapter.adEventSender
            val map = Arguments.createMap()
            // The impression payload carries only the adId key.
            map.putString("adId", adId)
            emitter.sendEvent("onAdImpression", map)
        }
    }
}
