/*
 * Forwards a banner click to the show listener stored by showBanner; before a show or after
 * destroyBanner, the click is dropped.
 */
package legacy

import legacy.adapter.LegacyBannerHolder

/**
 * Passes a banner click to the listener of the show, if the banner was shown.
 */
internal class LegacyBannerClickAction(
    private val holder: LegacyBannerHolder,
    private val mediationRequestId: String,
) : () -> Unit {
    override fun invoke() {
        holder.listeners[mediationRequestId]?.onAdClicked()
    }
}
