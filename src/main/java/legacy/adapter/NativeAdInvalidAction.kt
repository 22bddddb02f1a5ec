package legacy.adapter

import app.adapter.AdListeners

/**
 * Handles an invalid ad received from the adapter.
 * @param listener The ad network listener for the native ad.
 */
internal class NativeAdInvalidAction(
    private val listener: AdListeners.NativeAdListener,
) : () -> Unit {

    /**
     * Reports an invalid ad to the listener as an error with a fixed message.
     */
    override fun invoke() {
        listener.onAdError(
            "Invalid ad was received from adapter."
        )
    }

}
