/*
 * Connects one ad id's state events to a show listener: impression, click and result callbacks are
 * registered on the state notifier, and each one calls the listener through
 * ExecutorUtils.executeNow.
 */
package app.billboard

import app.adapter.AdShowListeners
import app.core.support.ExecutorUtils
import ir.tapsell.mediation.billboard.ad.state.AdStateNotifier

internal class AdStateListenerNotifier(
    val stateNotifier: AdStateNotifier,
    val onboardAdsHolder: NativeAdPresenterFactory
) {

    fun attachListener(adId: String, listener: AdShowListeners) {
        stateNotifier.addImpressionListener(adId) {
            ExecutorUtils.executeNow {
                listener.onAdImpression()
            }
        }
        stateNotifier.addClickListener(adId) {
            ExecutorUtils.executeNow {
                listener.onAdClicked()
            }
        }
        // Any result reported here goes to the listener as a failure that carries the result's
        // message.
        stateNotifier.addResultListener(adId) { result ->
            ExecutorUtils.executeNow {
                listener.onFailed(result.message)
            }
        }
    }
}
