package legacy.adapter

import ads.request.AdRequestListener

/**
 * Handles the failure of the native ad request.
 * @param listener The mediation request listener.
 * @param requestId The request id.
 */
internal class NativeRequestFailureAction(
    private val listener: AdRequestListener,
    private val requestId: String,
    private val message: String,
) : () -> Unit {

    /**
     * Reports the failure for this request id with the sdk's message, with an empty list.
     */
    override fun invoke() {
        listener.onRequestError(
            requestId,
            message,
            emptyList(),
        )
    }

}
