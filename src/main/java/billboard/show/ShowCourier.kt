/*
 * Each call forwards by ad id, to adRegistry or to AdController. isReady only asks whether the
 * registry holds the ad, and show and attach return false when it does not.
 */
package billboard.show

import android.app.Activity
import android.widget.FrameLayout
import billboard.ui.AdController
import ir.tapsell.mediation.billboard.ad.load.AdRegistry

/**
 * The adapters' way to the shown side of the engine: readiness of a loaded ad, a full-screen
 * show, a banner attach and a destroy.
 */
class ShowCourier(private val adRegistry: AdRegistry, private val controller: AdController) {

    fun isReady(adId: String): Boolean = adRegistry[adId] != null

    fun show(adId: String, activity: Activity): Boolean = controller.show(adId, activity)

    fun attach(adId: String, container: FrameLayout): Boolean = controller.attach(adId, container)

    /**
     * Works the same way for a full-screen ad and a banner, since AdController handles both.
     */
    fun destroy(adId: String) = controller.destroy(adId)
}
