/*
 * AdController builds one per show, with the ad, the container to draw in, and a callback that
 * dismisses the ad. prepare must run before show: it builds every element's view into one
 * ConstraintLayout inside the container and lays them out. show then schedules all timed work on
 * timing. pause and resume stop and restart both the timing and the elements, and dismiss undoes
 * prepare.
 */
package billboard.ui

import ad.presenter.AdPresenter
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.core.support.ComponentRegistry
import billboard.di.BillboardComponent
import billboard.element.BillboardElement
import billboard.model.Ad
import billboard.util.relayFor
import ir.tapsell.mediation.billboard.ad.callback.Callback
import ir.tapsell.mediation.billboard.ad.draw.timing.AdTiming
import ir.tapsell.mediation.billboard.ad.draw.timing.TimerAction
import ir.tapsell.mediation.billboard.ad.draw.timing.TriggerTime
import time.DurationFactory

/**
 * Draws the ad's first page natively: its elements laid out in a ConstraintLayout, each appearing
 * and disappearing at its trigger times; the ad becomes complete once the page was shown for its
 * duration, and the page closes the ad at its own dismiss time.
 */
class PagePresenter(
    ad: Ad,
    container: FrameLayout,
    private val dismissAd: () -> Unit
) : AdPresenter(ad, container) {
    /**
     * Only the first page is used. With no pages there are no elements and no page dismiss.
     */
    private val page = ad.pages.firstOrNull()
    private val elements: List<BillboardElement> = page?.elements.orEmpty()
    /**
     * Throws at construction when no BillboardComponent is registered.
     */
    private val stateStore = ComponentRegistry.findComponent(BillboardComponent::class.java)!!.elementStateStore()
    val timing = AdTiming()
    var layout: ConstraintLayout? = null
        private set

    override fun prepare(context: Context) {
        val layout = ConstraintLayout(context).also { layout = it }
        elements.forEach { element ->
            element.createView(context)?.let {
                // Kept hidden until the element's appear trigger fires.
                it.visibility = View.INVISIBLE
                layout.addView(it)
            }
        }
        container.addView(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Runs after the views are added, because applyLayout clones the constraints from the
        // layout.
        applyLayout(context)
    }

    /**
     * Lays the elements out for the current orientation; runs again after a rotation.
     */
    fun applyLayout(context: Context) {
        val layout = layout ?: return
        val constraintSet = ConstraintSet()
        constraintSet.clone(layout)
        // Skips elements whose createView gave null, since they have no view to constrain.
        elements.filter { it.view != null }.forEach {
            it.applyConstraints(context, constraintSet)
            it.applyVisibility(context, constraintSet)
        }
        constraintSet.applyTo(layout)
    }

    override fun show(context: Context) {
        elements.forEach { element ->
            trigger(element.appearTime, "appear:${element.tag}") { element.appear(context) }
            element.dismissTime?.let { trigger(it, "dismiss:${element.tag}") { element.disappear() } }
        }
        // Runs even with no page; the 0 ms default then marks the ad complete with no delay.
        timing.schedule("complete", DurationFactory.millis(page?.duration ?: 0L)) { ad.isComplete = true }
        // The page's own dismiss timer closes the whole ad through dismissAd, not just one
        // element.
        page?.dismissTime?.let { trigger(it, "dismiss") { dismissAd() } }
        // The impression is dispatched once scheduling is done, before any element has appeared.
        DispatchImpressionTask(stateNotifier, ad, Callback.Impression)()
    }

    private fun trigger(time: TriggerTime, id: String, action: TimerAction) {
        val afterTag = time.afterTag
        // {"delay": 2000} starts its 2 s now. With "after": "logo", the schedule call is wrapped
        // into the subscriber on this ad's appeared-tags channel, so the 2 s count only from when
        // that call runs. Ids such as "appear:logo" keep each element's timers apart.
        if (afterTag == null) {
            timing.schedule(id, DurationFactory.millis(time.delay), action)
        } else {
            relayFor(stateStore.appearedTags, ad.id).subscribe(
                RunTimerIfIdMatches(afterTag) { timing.schedule(id, DurationFactory.millis(time.delay), action) }
            )
        }
    }

    fun pause() {
        timing.pause()
        elements.forEach { it.pause() }
    }

    fun resume() {
        timing.resume()
        elements.forEach { it.resume() }
    }

    override fun dismiss() {
        // Timers are cancelled before the elements are destroyed, so no appear or dismiss runs on
        // a destroyed element.
        timing.cancelAll()
        elements.forEach { it.destroy() }
        layout?.let { container.removeView(it) }
        // Cleared so that applyLayout does nothing after dismiss.
        layout = null
        stateNotifier.clearState(ad.id)
    }
}
