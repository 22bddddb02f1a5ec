package ads.yandex.adapter

import adapter.AdapterListeners

class ClickNotifyAction(
    private val listener: AdapterListeners.InterstitialAdListener
) : () -> Unit {
    /**
     * Forwards a click, fitting the () -> Unit action shape.
     */
    override fun invoke() {
        listener.onAdClicked()
    }
}
