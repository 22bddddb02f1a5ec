/*
 * Callback action that tells the listener the request failed because the app is inactive.
 */
package ad.request.state

import ads.request.AdRequestCallback

class InactiveAppFailureAction(private val listener: AdRequestCallback) : () -> Unit {
    override fun invoke() {
        listener.onRequestFailed("Failed to request ad. App is inactive.")
    }
}
