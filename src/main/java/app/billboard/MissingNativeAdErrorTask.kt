/*
 * When invoked, it reports the missing-ad failure message to a native ad listener.
 */
package app.billboard

import app.adapter.AdShowListeners

internal class MissingNativeAdErrorTask(
    private val callback: AdShowListeners.NativeAdListener,
) : () -> Unit {
    override fun invoke() {
        callback.onFailed("Internal Error: No ad was found with the provided id.")
    }
}
