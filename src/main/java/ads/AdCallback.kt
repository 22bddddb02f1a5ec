package ads

import ads.common.FullscreenCallback

/**
 * A full-screen callback that names its failure onError.
 */
interface AdCallback : FullscreenCallback {
    fun onError(message: String)

    override fun onFailed(message: String) = onError(message)
}
