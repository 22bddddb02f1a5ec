package admob.adapter

/**
 * Forwards BannerCallbackForwarder.onAdClicked to the listener's click callback.
 */
internal class ClickedCallbackAction(
    private val callback: BannerCallbackForwarder
) : () -> Unit {
    override fun invoke() {
        callback.listener.onAdClicked()
    }
}
