/*
 * Ends a banner request with a fixed no-network error message and an empty list.
 */
package legacy

import ads.request.AdRequestListener

internal class LegacyBannerNoNetworkAction(
    private val listener: AdRequestListener,
    private val mediationRequestId: String,
) : () -> Unit {
    override fun invoke() {
        listener.onRequestError(mediationRequestId, "No network connection.", emptyList())
    }
}
