/*
 * Ends a banner request with one error call carrying the given message and an empty list.
 */
package legacy

import ads.request.AdRequestListener

internal class LegacyBannerErrorAction(
    private val listener: AdRequestListener,
    private val mediationRequestId: String,
    private val message: String,
) : () -> Unit {
    override fun invoke() {
        listener.onRequestError(mediationRequestId, message, emptyList())
    }
}
