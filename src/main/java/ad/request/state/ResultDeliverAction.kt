/*
 * Holds a CompletionState and delivers it to callback.onCompleted when invoked, so the delivery
 * can be passed around as a () -> Unit.
 */
package ad.request.state

import ads.common.FullscreenCallback
import ads.completion.CompletionState

// ====================================================================
// اکشن تحویل نتایج نهایی به دیسپچر
// ====================================================================
internal class ResultDeliverAction(
    private val callback: FullscreenCallback,
    private val result: CompletionState,
) : () -> Unit {
    override fun invoke() {
        callback.onCompleted(result)
    }
}
