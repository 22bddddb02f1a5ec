/*
 * When invoked, fails the init listener with a fixed timeout message.
 */
package ad.request.state

internal class TimeoutHandler(private val timeoutCallback: AdNetworkInitListener) : () -> Unit {

    override fun invoke() {
        timeoutCallback.onFailure("Tapsell timeout")
    }
}
