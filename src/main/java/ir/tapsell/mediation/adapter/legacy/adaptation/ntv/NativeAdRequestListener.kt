/*
 * Bridges the native ad request callbacks of the ad SDK to actions run through
 * ExecutorUtils.executeNow. An available ad id, together with the adapter and the original
 * request, becomes a load action. An error message becomes a failure action for the same mediation
 * request id.
 */
package ir.tapsell.mediation.adapter.legacy.adaptation.ntv

import ir.tapsell.sdk.TapsellAdRequestListener
import legacy.adapter.LegacyNativeAdapter
import legacy.adapter.NativeAdLoadAction
import legacy.adapter.NativeRequestFailureAction
import ads.request.NativeMediationRequest
import ads.request.AdRequestListener
import app.core.support.ExecutorUtils

class NativeAdRequestListener(
    private val adapter: LegacyNativeAdapter,
    private val mediationRequestId: String,
    private val request: NativeMediationRequest,
    private val listener: AdRequestListener
) : TapsellAdRequestListener() {
    /**
     * The SDK's ad id and mediationRequestId are both passed on, so the load action gets the
     * network's id as well as the mediation one.
     */
    override fun onAdAvailable(adId: String) {
        ExecutorUtils.executeNow(
            NativeAdLoadAction(
                adapter,
                mediationRequestId,
                request,
                adId,
                listener
            )
        )
    }

    override fun onError(message: String) {
        ExecutorUtils.executeNow(NativeRequestFailureAction(listener, mediationRequestId, message))
    }
}
