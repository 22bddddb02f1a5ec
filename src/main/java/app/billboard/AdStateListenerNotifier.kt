package app.billboard

import app.adapter.AdapterListener
import app.core.support.DispatchersProvider
import ir.tapsell.mediation.billboard.ad.state.AdStateNotifier

internal class AdStateListenerNotifier(
    val stateNotifier: AdStateNotifier,
    val onboardAdsHolder: NativeAdPresenterFactory
) {

    /**
     * Each call registers a new set of impression, click and result callbacks for the ad; nothing
     * here removes them.
     */
    fun attachListener(adId: String, listener: AdapterListener) {
        stateNotifier.addImpressionListener(adId) {
            DispatchersProvider.executeNow {
                listener.onAdImpression()
            }
        }
        stateNotifier.addClickListener(adId) {
            DispatchersProvider.executeNow {
                listener.onAdClicked()
            }
        }
        stateNotifier.addResultListener(adId) { result ->
            DispatchersProvider.executeNow {
                // Every result is forwarded as an error carrying its message.
                listener.onError(result.message)
            }
        }
    }
}
