package legacy.adapter

import app.adapter.AdShowListeners

/**
 * Handles an invalid ad received from the adapter.
 * @param listener The ad network listener for the native ad.
 */
internal class NativeAdInvalidAction(
    private val listener: AdShowListeners.NativeAdListener,
) : () -> Unit {

    /**
     * Reports an invalid ad to the listener as an error with a fixed message.
     */
    override fun invoke() {
        listener.onFailed(
            "Invalid ad was received from adapter."
        )
    }

}
