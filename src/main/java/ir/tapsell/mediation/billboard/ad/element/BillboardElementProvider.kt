/*
 * Holds the shared state notifier and a dismiss function that takes an ad id. handleClick first
 * carries out the click action, then reports the click unless the action was a dismiss.
 */
package ir.tapsell.mediation.billboard.ad.element

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import billboard.click.ClickedAdInfo
import ir.tapsell.mediation.billboard.BillboardTags
import ir.tapsell.mediation.billboard.ad.state.AdStateNotifier
import logging.Logger

/**
 * Carries out an element's click action. A dismiss closes the ad and is not counted as a click;
 * every other click reaches the ad's click listeners.
 */
class BillboardElementProvider(
    private val stateNotifier: AdStateNotifier,
    private val dismissAd: (String) -> Unit
) {
    fun handleClick(context: Context, adId: String, tag: String, onClick: OnClick) {
        when (onClick) {
            is OnClick.External -> openUrl(context, onClick.url)
            is OnClick.Internal -> when (onClick.action) {
                // Returning here keeps a dismiss out of the click listeners.
                OnClick.Internal.Action.DISMISS -> {
                    dismissAd(adId)
                    return
                }
                // The ad's elements play no sound, so muting changes nothing.
                OnClick.Internal.Action.MUTE,
                OnClick.Internal.Action.NO_ACTION -> Unit
            }
        }
        // Also reached after an External link, even when no app could open it.
        stateNotifier.notifyClick(ClickedAdInfo(adId, tag, onClick))
    }

    private fun openUrl(context: Context, url: String) {
        // FLAG_ACTIVITY_NEW_TASK lets the start work from a context that is not an Activity.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // A missing handler is only logged, so the click still counts.
            Logger.instance.warn(BillboardTags.billboardTag, BillboardTags.eventTag, "No app can open the clicked link.", e, "Url" to url)
        }
    }
}
