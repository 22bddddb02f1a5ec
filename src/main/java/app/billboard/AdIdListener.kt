package app.billboard

/**
 * Told, for each mediation request id of a load, the billboard ad loaded for it or why none was.
 */
internal interface AdIdListener {
    fun onAdLoaded(mediationRequestId: String, adId: String)

    fun onAdLoadFailed(mediationRequestId: String, message: String)
}

/**
 * The same listener under the names the banner and rewarded adapters use.
 */
internal interface LoadListener : AdIdListener {
    fun onLoaded(mediationRequestId: String, adId: String)

    fun onFailed(mediationRequestId: String, message: String)

    override fun onAdLoaded(mediationRequestId: String, adId: String) = onLoaded(mediationRequestId, adId)

    override fun onAdLoadFailed(mediationRequestId: String, message: String) = onFailed(mediationRequestId, message)
}
