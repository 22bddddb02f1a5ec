/*
 * Turns ad callbacks for one adId into adEventSender calls: a failure becomes sendFailedShow with
 * its message, an impression becomes an onAdImpression event whose map holds the adId, and a click
 * is handed to NotifyAdClickedTask along with the mediator and adId.
 */
package ad.request.state

import ads.AdListener
import app.core.support.ExecutorUtils
import com.facebook.react.bridge.Arguments
import mediator.AdapterHolder

/**
 * Forwards one ad's events to the event emitter, each routed through
 * ExecutorUtils.executeNow.
 */
class AdEventListener(private val mediator: AdapterHolder, private val adId: String) : AdListener {
    override fun onFailed(message: String) {
        ExecutorUtils.executeNow {
            mediator.adEventSender.sendFailedShow(adId, message)
        }
    }

    override fun onAdClicked() {
        ExecutorUtils.executeNow(NotifyAdClickedTask(mediator, adId))
    }

    override fun onAdImpression() {
        ExecutorUtils.executeNow {
            val emitter = mediator.adEventSender
            val map = Arguments.createMap()
            map.putString("adId", adId)
            emitter.sendEvent("onAdImpression", map)
        }
    }
}
