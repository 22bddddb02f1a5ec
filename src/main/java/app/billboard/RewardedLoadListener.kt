package app.billboard

import ads.request.MediationListener

internal class RewardedLoadListener(owner: RewardedAdAdapter, listener: MediationListener) :
    AdIdListener {
    private val owner: RewardedAdAdapter
    private val listener: MediationListener

    init {
        this.owner = owner
        this.listener = listener
    }

    /**
     * The mapping is stored before notifying, so showRewarded can resolve this id once mediation
     * learns of the load.
     */
    override fun onAdLoaded(mediationRequestId: String, adId: String) {
        owner.adIdsByMediationId[mediationRequestId] = adId
        listener.onLoaded(mediationRequestId, emptyList())
    }

    override fun onAdLoadFailed(mediationRequestId: String, message: String) {
        listener.onFailed(
            mediationRequestId,
            message,
            emptyList<Nothing>()
        )
    }
}
