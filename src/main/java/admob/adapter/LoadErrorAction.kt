package admob.adapter

/**
 * Invoked from forwarder c with the error object it received.
 */
internal class LoadErrorAction(
    private val listener: BannerCallbackForwarder,
    private val adError: w4.b
) : () -> Unit {
    override fun invoke() {
        listener.listener.onShowFailed(adError.c())
    }
}
