package admob.adapter

/**
 * Forwards BannerCallbackForwarder.d to the listener's impression callback.
 */
internal class ImpressionCallbackAction(
    private val callback: BannerCallbackForwarder
) : () -> Unit {
    override fun invoke() {
        callback.listener.onAdImpression()
    }
}
