/*
 * Callback action that tells the listener the request failed on invalid parameters.
 */
package ad.request.state

import ads.request.AdRequestCallback

class InvalidParamsFailureAction(private val listener: AdRequestCallback) : () -> Unit {
    override fun invoke() {
        listener.onRequestFailed("Failed to request ad: requestParams is not valid.")
    }
}
