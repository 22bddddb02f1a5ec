/*
 * Turns one request's outcome into the settling of its React Native promise.
 */
package ad.request.state

import ads.request.AdRequestCallback
import com.facebook.react.bridge.Promise
import ir.tapsell.mediation.ad.AdFillInfo
import ir.tapsell.mediation.core.internal.TapsellException

/**
 * Settles the JS promise of one request: the ad id on fill, the failure message otherwise.
 */
class PromiseAdListener(val promise: Promise) : AdRequestCallback {

    override fun onAdFilled(fillInfo: AdFillInfo) {
        // The promise resolves with the fill's id, not the zone id.
        promise.resolve(fillInfo.id)
    }

    override fun onRequestFailed(message: String) {
        // The promise rejects with a TapsellException built from the message.
        promise.reject(TapsellException(message))
    }
}
