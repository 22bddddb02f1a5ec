package admob.adapter

import com.google.android.gms.ads.AdError

/**
 * Invoked from the forwarder's failed-show callback with the error object it received.
 */
internal class LoadErrorAction(
    private val callback: BannerCallbackForwarder,
    private val adError: AdError
) : () -> Unit {
    override fun invoke() {
        callback.listener.onFailed(adError.message)
    }
}
