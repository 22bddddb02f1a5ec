package admob.adapter

import app.adapter.AdShowListener
import app.core.support.executeNow

/**
 * Maps each callback to one listener action, all run through executeNow. e only logs.
 */
internal class BannerCallbackForwarder(
    val listener: AdShowListener.FullScreen
) : w4.m() {
    override fun a() {
        executeNow(ClickedCallbackAction(this))
    }

    override fun b() {
        executeNow(ShowFailedAction(this))
    }

    override fun c(adError: w4.b) {
        executeNow(LoadErrorAction(this, adError))
    }

    override fun d() {
        executeNow(ImpressionCallbackAction(this))
    }

    override fun e() {
        executeNow(FullScreenShownLogger)
    }
}
