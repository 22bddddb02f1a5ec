/*
 * A failure gives only a message, with no ad id.
 */
package app.billboard

/**
 * Told, for each mediation request id of a load, the billboard ad loaded for it or why none was.
 */
internal interface AdIdListener {
    fun onAdLoaded(mediationRequestId: String, adId: String)

    fun onAdLoadFailed(mediationRequestId: String, message: String)
}
