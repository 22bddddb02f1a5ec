package billboard.ui

import ir.tapsell.mediation.core.internal.TapsellException

class ReportJavascriptLoadFailure(private val thiz: PlayableAdElement) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // The original error is kept as the cause of the show failure.
        thiz.onShowFailed(TapsellException("Javascript load failure", error))
    }
}
