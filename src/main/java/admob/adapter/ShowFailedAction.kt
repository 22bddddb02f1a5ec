package admob.adapter

import ads.show.AdListener

/**
 * Invoked from forwarder b. It reports a close with AdListener.UNKNOWN as the reason.
 */
internal class ShowFailedAction(
    private val callback: BannerCallbackForwarder
) : () -> Unit {
    override fun invoke() {
        callback.listener.onAdClosed(AdListener.UNKNOWN)
    }
}
