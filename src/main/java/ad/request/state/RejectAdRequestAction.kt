/*
 * Rejects the owner's promise with a TapsellException that prefixes the message. For example,
 * "timeout" becomes "Failed to request ad: timeout".
 */
package ad.request.state

import ir.tapsell.mediation.core.internal.TapsellException

// ====================================================================
// رد درخواست تبلیغ با خطا
// ====================================================================
internal class RejectAdRequestAction(
    private val owner: PromiseAdListener,
    private val message: String,
) : () -> Unit {
    override fun invoke() {
        owner.promise.reject(TapsellException("Failed to request ad: $message"))
    }
}
