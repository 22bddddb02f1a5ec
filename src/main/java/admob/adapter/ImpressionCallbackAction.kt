package admob.adapter

/**
 * Forwards BannerCallbackForwarder.onAdImpression to the listener's impression callback.
 */
internal class ImpressionCallbackAction(
    private val callback: BannerCallbackForwarder
) : () -> Unit {
    override fun invoke() {
        callback.listener.onAdImpression()
    }
}
