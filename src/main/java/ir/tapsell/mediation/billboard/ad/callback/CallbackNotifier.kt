package ir.tapsell.mediation.billboard.ad.callback

/**
 * Hands an ad's callback to the listeners kept for the ad's id.
 */
interface CallbackNotifier {
    fun dispatch(adId: String, callback: Callback)

    companion object {
        fun dispatch(notifier: CallbackNotifier, adId: String, callback: Callback) =
            notifier.dispatch(adId, callback)
    }
}
