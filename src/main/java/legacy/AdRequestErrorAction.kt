/*
 * Callback that ends a failed full-screen request with one error call; a null sdk message is sent
 * as an empty string, with an empty list as the third argument.
 */
package legacy

import ads.request.AdRequestListener
import legacy.adapter.InterstitialManager

/**
 * Reports a failed request with the sdk's message, or an empty one.
 */
internal class AdRequestErrorAction(
    @Suppress("unused") private val manager: InterstitialManager,
    private val listener: AdRequestListener,
    private val mediationRequestId: String,
    private val message: String?,
) : () -> Unit {
    override fun invoke() {
        listener.onRequestError(mediationRequestId, message ?: "", emptyList())
    }
}
