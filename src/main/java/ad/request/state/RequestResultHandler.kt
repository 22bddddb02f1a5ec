/*
 * Settles a request once its result is in, and fails the caller only when nothing filled.
 */
package ad.request.state

import ads.request.AdRequestManager
import app.core.support.ExecutorUtils

/**
 * Ends a request whose waterfall ran out without a fill: its caller is told why.
 */
internal class RequestResultHandler(private val manager: AdRequestManager) : (RequestResult) -> Unit {
    override fun invoke(result: RequestResult) {
        // The listener is removed before the filled check, so a filled result still clears it
        // here. If FillInfoHandler already took it, this finds nothing and returns.
        val listener = manager.listeners.remove(result.staticInfo.id) ?: return
        if (result.filled) return
        // Example: errors {A: timeout, B: no fill} give "A: timeout, B: no fill". An empty error
        // map gives the default text instead.
        val message = result.adNetworkErrors.entries.joinToString { "${it.key}: ${it.value}" }
            .ifEmpty { "No ad was filled." }
        // Promise listeners are rejected through RejectAdRequestAction, and others get
        // onRequestFailed directly; both run on the serial executor.
        if (listener is PromiseAdListener) {
            ExecutorUtils.executeSerially(RejectAdRequestAction(listener, message))
        } else {
            ExecutorUtils.executeSerially { listener.onRequestFailed(message) }
        }
    }
}
