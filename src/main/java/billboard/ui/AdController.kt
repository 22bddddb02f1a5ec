/*
 * Connects the registry of loaded ads to their display. show and attach build a container, enter
 * the ad in adStore, and present it through a PagePresenter whose dismiss callback leads back to
 * dismiss. dismiss sends a full-screen ad through its dialog, whose dismiss listener runs close,
 * and sends a banner straight to destroy. The listeners added in init react to stateNotifier: a
 * shown ad found in adStore is presented with adStore's presenter, and each state change hands the
 * id to RemoveIdFromMap and to adStore.remove.
 */
package billboard.ui

import ad.presenter.AdPresenter
import ad.presenter.AdPresenterFactory
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import ads.request.BannerSize
import app.core.support.ExecutorUtils
import ir.tapsell.mediation.billboard.ad.callback.Callback
import ir.tapsell.mediation.billboard.ad.load.AdRegistry
import ir.tapsell.mediation.billboard.ad.state.AdStateNotifier
import ir.tapsell.mediation.core.internal.TapsellException

/**
 * Shows loaded ads: full screen over an activity, in a banner container, or (for ads the app put
 * in adStore and marked shown) through adStore's presenters. A shown ad stays in adStore until it
 * is destroyed; a failure of a shown ad dismisses it.
 */
class AdController(
    val adStore: AdPresenterFactory,
    private val stateNotifier: AdStateNotifier,
    private val adRegistry: AdRegistry,
    private val bannerSizes: BannerSizeStore
) {
    /**
     * Holds the dialogs of full-screen ads by id. A banner never has an entry here, which is how
     * dismiss tells the two kinds apart.
     */
    private val dialogs = mutableMapOf<String, Dialog>()

    init {
        // Runs with the id of an ad marked shown. An ad that is not in adStore is ignored.
        stateNotifier.addShownListener { adId ->
            adStore.findAd(adId)?.let { present(adId, it, adStore.create(it.ad, it.container)) }
        }
        stateNotifier.addAdStateListener(RemoveIdFromMap(adRegistry))
        stateNotifier.addAdStateListener { adStore.remove(it) }
    }

    /**
     * Shows the ad over the whole activity until it is dismissed (by its dismiss element, a
     * failure, or the back key). False when no such ad is loaded.
     */
    fun show(adId: String, activity: Activity): Boolean {
        val ad = adRegistry[adId] ?: return false
        val container = FrameLayout(activity)
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setContentView(container)
        // Recorded before anything can dismiss the dialog, so dismiss(adId) finds it.
        dialogs[adId] = dialog
        // This must come before present below, whose findAd(adId)!! relies on this entry.
        adStore.add(adId, ad, container)
        val presenter = PagePresenter(ad, container) { dismiss(adId) }
        val lifecycle = PauseWithActivity(activity, presenter)
        // The callbacks are registered on the application, so they see every activity. The dismiss
        // listener unregisters them so they do not outlive the ad.
        activity.application.registerActivityLifecycleCallbacks(lifecycle)
        dialog.setOnDismissListener {
            activity.application.unregisterActivityLifecycleCallbacks(lifecycle)
            close(adId)
        }
        // Shown before presenting, so the page's views are built into a container that is already
        // in the dialog's window.
        dialog.show()
        present(adId, adStore.findAd(adId)!!, presenter)
        return true
    }

    /**
     * Shows a banner ad in the container, at the size it was requested with. False when no such
     * ad is loaded.
     */
    fun attach(adId: String, container: FrameLayout): Boolean {
        val ad = adRegistry[adId] ?: return false
        val frame = FrameLayout(container.context)
        // The frame gets the size this ad was requested with; see bannerLayoutParams.
        container.addView(frame, bannerLayoutParams(container, bannerSizes.sizes[adId]))
        adStore.add(adId, ad, frame)
        // Drawn after the caller's current task, which attaches the banner's listeners first.
        ExecutorUtils.executeSerially {
            // The lookup is repeated because the ad may have left adStore before this deferred
            // task runs, and then nothing is drawn.
            adStore.findAd(adId)?.let { present(adId, it, PagePresenter(ad, frame) { dismiss(adId) }) }
        }
        return true
    }

    fun dismiss(adId: String) {
        val dialog = dialogs[adId]
        // An id with no dialog and no adStore entry does nothing.
        if (dialog != null) dialog.dismiss() else if (adStore.findAd(adId) != null) destroy(adId)
    }

    fun destroy(adId: String) = DestroyAdAction(this)(adId)

    private fun present(adId: String, onboardAd: AdPresenterFactory.OnboardAd, presenter: AdPresenter) {
        onboardAd.presenter = presenter
        // Any result for this ad dismisses it. The dismiss is deferred through executeSerially
        // rather than run inside the notifying call.
        stateNotifier.addResultListener(adId) { ExecutorUtils.executeSerially { dismiss(adId) } }
        // A throw from prepare or show is posted as a Failure for the ad. When the exception has
        // no message, a fallback text is used.
        try {
            presenter.prepare(onboardAd.container.context)
            presenter.show(onboardAd.container.context)
        } catch (e: Exception) {
            PostFailureTask(stateNotifier, onboardAd.ad, Callback.Failure(e.message ?: "The ad could not be shown."))()
        }
    }

    private fun close(adId: String) {
        // Removed first, so a later dismiss(adId) no longer finds a dialog that is already
        // dismissed.
        dialogs.remove(adId)
        // An ad that already left adStore gets no Closure. Otherwise Closure is dispatched before
        // the ad is destroyed.
        val onboardAd = adStore.findAd(adId) ?: return
        DispatchClosureTask(stateNotifier, onboardAd.ad, Callback.Closure)()
        destroy(adId)
    }

    private fun bannerLayoutParams(container: FrameLayout, size: BannerSize?): ViewGroup.LayoutParams {
        // The size's name holds its width and height in dp, as in BANNER_320_50.
        val dp = size?.name?.split('_')?.mapNotNull { it.toIntOrNull() }.orEmpty()
        // Tracing BANNER_320_50 gives [320, 50], so the frame is 320 by 50 dp in pixels. No size,
        // or a name without exactly two numeric parts, gives full width and wrapped height.
        if (dp.size != 2) return ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewGroup.LayoutParams(dp[0].dpToPx(container.context), dp[1].dpToPx(container.context))
    }

    /**
     * Pauses the shown page's timing and elements while its activity is paused.
     */
    private class PauseWithActivity(
        private val activity: Activity,
        private val presenter: PagePresenter
    ) : Application.ActivityLifecycleCallbacks {
        override fun onActivityPaused(activity: Activity) {
            // The identity check is needed because the callbacks arrive for every activity in the
            // application.
            if (activity === this.activity) presenter.pause()
        }

        override fun onActivityResumed(activity: Activity) {
            if (activity === this.activity) presenter.resume()
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
        override fun onActivityStarted(activity: Activity) = Unit
        override fun onActivityStopped(activity: Activity) = Unit
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
        override fun onActivityDestroyed(activity: Activity) = Unit
    }

    companion object {
        /**
         * The message names the operation, as in "destroy was called for a billboard ad that is
         * not shown."
         */
        fun adNotFound(controller: AdController, operation: String): Throwable =
            TapsellException("$operation was called for a billboard ad that is not shown.")
    }
}
