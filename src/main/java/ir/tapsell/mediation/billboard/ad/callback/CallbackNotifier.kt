/*
 * AdStateNotifier implements it, routing each callback kind to that ad's listeners.
 */
package ir.tapsell.mediation.billboard.ad.callback

/**
 * Hands an ad's callback to the listeners kept for the ad's id.
 */
interface CallbackNotifier {
    fun dispatch(adId: String, callback: Callback)
}
