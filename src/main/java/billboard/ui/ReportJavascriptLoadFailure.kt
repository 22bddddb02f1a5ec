/*
 * Turns a JavaScript load error into a show failure on the element, wrapping the original error in
 * a TapsellException.
 */
package billboard.ui

import ir.tapsell.mediation.core.internal.TapsellException

class ReportJavascriptLoadFailure(private val element: PlayableAdElement) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        element.onShowFailed(TapsellException("Javascript load failure", error))
    }
}
