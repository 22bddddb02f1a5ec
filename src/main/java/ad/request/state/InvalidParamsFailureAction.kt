package ad.request.state

import ads.request.AdRequestCallback

/**
 * Deferred callback that reports invalid request parameters only when invoked.
 */
class InvalidParamsFailureAction(private val logger: AdRequestCallback) : () -> Unit {
    override fun invoke() {
        logger.onRequestFailed("Failed to request ad: requestParams is not valid.")
    }
}
