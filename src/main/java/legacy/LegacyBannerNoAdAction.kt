/*
 * Ends a banner request with a fixed no-fill error message and an empty list.
 */
package legacy

import ads.request.AdRequestListener

internal class LegacyBannerNoAdAction(
    private val listener: AdRequestListener,
    private val mediationRequestId: String,
) : () -> Unit {
    override fun invoke() {
        listener.onRequestError(mediationRequestId, "No ad is available.", emptyList())
    }
}
