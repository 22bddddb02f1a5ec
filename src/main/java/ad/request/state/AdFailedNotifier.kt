/*
 * Defers a failure report: when invoked, it passes the stored message to listener.onFailed.
 */
package ad.request.state

import ads.FailureListener

class AdFailedNotifier(
    private val listener: FailureListener,
    private val message: String
) : () -> Unit {
    override fun invoke() = listener.onFailed(message)
}
