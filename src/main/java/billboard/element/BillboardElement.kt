/*
 * Models one drawable part of a billboard ad and moves its Android view through two separate state
 * machines: appearance (appeared or disappeared) and lifecycle (active, paused, onscreen-paused,
 * destroyed). Each public transition checks the current state, calls the matching abstract hook a
 * subclass implements, then records the new state and publishes the element's tag through relayFor
 * on the shared ElementStateStore under its adId. createView must run first, because visibility,
 * click and constraint work all act on the view it stores. Clicks go through the companion guard,
 * then to the shared click handler only while active.
 */
package billboard.element

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.view.View

import androidx.constraintlayout.widget.ConstraintSet

import ir.tapsell.mediation.billboard.BillboardTags
import ir.tapsell.mediation.billboard.ad.draw.position.Position
import ir.tapsell.mediation.billboard.ad.draw.size.AspectRatioPatterns
import ir.tapsell.mediation.billboard.ad.draw.size.DimensionSize
import ir.tapsell.mediation.billboard.ad.draw.size.Size
import ir.tapsell.mediation.billboard.ad.draw.timing.TriggerTime
import ir.tapsell.mediation.billboard.ad.draw.visibility.Visibility
import ir.tapsell.mediation.billboard.ad.element.OnClick
import ir.tapsell.mediation.core.internal.TapsellException

import java.util.Objects

import billboard.di.BillboardComponent
import billboard.ui.MatchConstraint
import billboard.ui.WrapContent
import billboard.ui.dpToPx
import billboard.ui.viewIdOf
import billboard.util.relayFor

import app.core.support.ComponentRegistry

import logging.Logger

abstract class BillboardElement(
    val type: ElementType,
    val tag: String,
    val adId: String,
    open val size: Size,
    val position: Position,
    val visibility: Visibility,
    val appearTime: TriggerTime,
    val dismissTime: TriggerTime? = null,
    val mandatory: Boolean,
    val onClick: OnClick,
    val animation: List<*> = listOf<Any>()
) {

    /**
     * Set by createView and cleared by destroy; each view-touching method uses a safe call, so a
     * null view makes it a no-op.
     */
    var view: View? = null
    /**
     * Derived from tag, so elements sharing a tag get the same view id; createView puts it on the
     * view and applyVisibility keys ConstraintSet entries by it.
     */
    val elementId = viewIdOf(tag)


    /**
     * Looked up while the element is being constructed, so with no BillboardComponent registered,
     * constructing any element throws TapsellException.
     */
    private val billboardComponent: BillboardComponent =
        ComponentRegistry.findComponent(BillboardComponent::class.java) ?: throw TapsellException(
            "Unable to get billboard component in element class"
        )

    private val stateStore = billboardComponent.elementStateStore()
    private val adStateNotifier = billboardComponent.adStateNotifier()
    private val clickHandler = billboardComponent.elementClickHandler()


    /**
     * Starting as disappeared and active is what lets the first appear call reach onAppear.
     */
    private var appearanceState: AppearanceState = AppearanceState.DISAPPEARED
    private var lifecycleState: LifecycleState = LifecycleState.ACTIVE


    /**
     * Logs both current states with type and tag; every caller returns or leaves the state
     * unchanged after calling it.
     */
    protected fun reportInvalidState(methodName: String) {
        Logger.instance.error(
            BillboardTags.billboardTag,
            BillboardTags.drawTag,
            "Invalid element state was found when $methodName method was invoked.",
            "AppearanceState" to appearanceState.name,
            "LifecycleState" to lifecycleState.name,
            "Type" to type.name,
            "Tag" to tag
        )
    }


    /**
     * The tag goes to failedTags in every case; a mandatory element fails the whole ad and keeps
     * its own state, while any other element is marked disappeared and destroyed.
     */
    fun onShowFailed(error: Throwable) {
        relayFor(stateStore.failedTags, adId).publish(tag)
        if (mandatory) {
            Logger.instance.error(
                BillboardTags.billboardTag,
                BillboardTags.drawTag,
                "Mandatory element show failure was called. Ad will be dismissed.",
                error,
                "Tag" to tag
            )
            adStateNotifier.notifyFailure(adId, "Mandatory element failed to be shown. ${error.message}")
        } else {
            Logger.instance.error(
                BillboardTags.billboardTag,
                BillboardTags.drawTag,
                "Element show failure was invoked. The element will be destroyed."
            )
            setAppearanceState(AppearanceState.DISAPPEARED)
            destroy()
        }
    }

    /**
     * Publishes even when the state is unchanged, so a call from onShowFailed on an element that
     * never appeared still adds its tag to disappearedTags.
     */
    private fun setAppearanceState(newState: AppearanceState) {
        appearanceState = newState
        Logger.instance.debug(
            BillboardTags.billboardTag,
            BillboardTags.drawTag,
            "Element new appearance state received.",
            "ElementTag" to tag,
            "State" to newState.name
        )
        when (newState) {
            AppearanceState.DISAPPEARED -> relayFor(stateStore.disappearedTags, adId).publish(tag)
            AppearanceState.APPEARED -> relayFor(stateStore.appearedTags, adId).publish(tag)
        }
    }

    private fun setLifecycleState(newState: LifecycleState) {
        lifecycleState = newState
        Logger.instance.debug(
            BillboardTags.billboardTag,
            BillboardTags.drawTag,
            "Element new state received.",
            "ElementTag" to tag,
            "State" to newState.name
        )
        // Both paused states publish to the same pausedTags relay, so listeners of that map cannot
        // tell them apart.
        when (newState) {
            LifecycleState.DESTROYED -> relayFor(stateStore.destroyedTags, adId).publish(tag)
            LifecycleState.PAUSED,
            LifecycleState.ONSCREEN_PAUSED -> relayFor(stateStore.pausedTags, adId).publish(tag)

            LifecycleState.ACTIVE -> relayFor(stateStore.activeTags, adId).publish(tag)
        }
    }

    /**
     * Runs onAppear only when active and disappeared; calling it while already appeared does
     * nothing and logs nothing.
     */
    fun appear(context: Context) {
        if (lifecycleState != LifecycleState.ACTIVE) {
            reportInvalidState("Appear")
            return
        }
        if (appearanceState == AppearanceState.DISAPPEARED) {
            Logger.instance.debug(
                BillboardTags.billboardTag,
                BillboardTags.drawTag,
                "Appearing element.",
                "Tag" to tag,
                "ViewExists" to (view != null)
            )
            // The state change waits for the subclass to call back, so until it does the element
            // stays disappeared and another appear call runs onAppear again.
            onAppear(context) {
                // Must come before isShownInOrientation, which returns false while the element is
                // disappeared.
                setAppearanceState(AppearanceState.APPEARED)
                if (isShownInOrientation(context))
                    view?.visibility = View.VISIBLE
            }
        }
    }

    abstract fun onAppear(context: Context, callback: () -> Unit)

    /**
     * Only an active, appeared element is hidden; the hook runs before the state changes.
     */
    fun disappear() {
        if (lifecycleState != LifecycleState.ACTIVE) {
            reportInvalidState("Disappear")
            return
        }
        if (appearanceState == AppearanceState.APPEARED) {
            onDisappear()
            setAppearanceState(AppearanceState.DISAPPEARED)
            // INVISIBLE rather than GONE keeps the view's space in the layout, unlike destroy.
            view?.visibility = View.INVISIBLE
        }
    }

    protected abstract fun onDisappear()

    /**
     * From ACTIVE moves to PAUSED; from ONSCREEN_PAUSED it is ignored silently; from PAUSED or
     * DESTROYED it only logs.
     */
    fun pause() {
        if (lifecycleState == LifecycleState.ACTIVE) {
            onPause()
            setLifecycleState(LifecycleState.PAUSED)
        } else if (lifecycleState != LifecycleState.ONSCREEN_PAUSED) {
            reportInvalidState("Pause")
        }
    }

    /**
     * Stricter than pause: any state but ACTIVE, ONSCREEN_PAUSED included, is logged as invalid.
     */
    fun pauseOnscreen() {
        if (lifecycleState == LifecycleState.ACTIVE) {
            onPause()
            setLifecycleState(LifecycleState.ONSCREEN_PAUSED)
        } else {
            reportInvalidState("PauseOnscreen")
        }
    }

    protected abstract fun onPause()

    /**
     * Leaves only PAUSED; ONSCREEN_PAUSED is ignored silently here, so only resumeOnscreen can end
     * it.
     */
    fun resume() {
        if (lifecycleState == LifecycleState.PAUSED) {
            onResume()
            setLifecycleState(LifecycleState.ACTIVE)
        } else if (lifecycleState != LifecycleState.ONSCREEN_PAUSED) {
            reportInvalidState("Resume")
        }
    }

    fun resumeOnscreen() {
        if (lifecycleState == LifecycleState.ONSCREEN_PAUSED) {
            onResume()
            setLifecycleState(LifecycleState.ACTIVE)
        } else {
            reportInvalidState("ResumeOnscreen")
        }
    }

    protected abstract fun onResume()

    /**
     * Allowed from any state except DESTROYED, so a paused element can be destroyed directly; a
     * second call only logs.
     */
    fun destroy() {
        if (lifecycleState != LifecycleState.DESTROYED) {
            onDestroy()
            setLifecycleState(LifecycleState.DESTROYED)
            view?.visibility = View.GONE
            // Dropping the reference makes later view, click and constraint calls no-ops.
            view = null
        } else {
            reportInvalidState("Destroy")
        }
    }

    protected abstract fun onDestroy()

    /**
     * A disappeared element is never shown; otherwise the flag for the current orientation
     * decides, and any orientation that is not landscape uses the portrait flag.
     */
    fun isShownInOrientation(context: Context): Boolean {
        if (appearanceState != AppearanceState.APPEARED) {
            return false
        }
        val isLandscape =
            context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        return if (isLandscape) visibility.landscape else visibility.portrait
    }

    /**
     * Silently ignored unless active, so paused or destroyed elements do not react to clicks.
     */
    fun performClick(context: Context) {
        if (lifecycleState != LifecycleState.ACTIVE) return
        clickHandler.handleClick(context, adId, tag, onClick)
    }

    /**
     * Open so subclasses can install their own listener; the default routes through the companion
     * guard.
     */
    open fun attachClickListener(context: Context) {
        view?.setOnClickListener { onElementClick(this, context, it) }
    }

    /**
     * Returning null leaves the element without a view.
     */
    protected abstract fun onCreateView(context: Context): View?

    fun createView(context: Context): View? {
        // The id must be set so the ConstraintSet entries keyed by elementId apply to this view.
        view = onCreateView(context)?.apply {
            id = elementId
        }
        // Attached after the field is assigned, because attachClickListener reads view.
        attachClickListener(context)
        return view
    }

    /**
     * True only when the view is shown and its rectangle overlaps the display; for example a 200
     * px wide view at x = -150 passes (-150 + 200 = 50), while at x = -250 it fails (-50 < 0).
     */
    fun isViewOnScreen(context: Context): Boolean {
        val view = view ?: return false
        if (!view.isShown)
            return false
        val location = intArrayOf(-1, -1)
        view.getLocationOnScreen(location)
        if ((location[0] + view.width) < 0)
            return false
        if ((location[1] + view.height) < 0)
            return false

        val screenSize = Point()
        context.resources.displayMetrics.let {
            screenSize.set(it.widthPixels, it.heightPixels)
        }

        // The left and top edges must also start before the display's width and height in pixels.
        return location[0] < screenSize.x && location[1] < screenSize.y
    }

    abstract fun onApplyConstraints(context: Context, constraintSet: ConstraintSet)

    /**
     * Hidden elements get INVISIBLE, not GONE, so they keep their space in the constraint layout.
     */
    fun applyVisibility(context: Context, constraintSet: ConstraintSet) {
        if (isShownInOrientation(context)) {
            constraintSet.setVisibility(elementId, View.VISIBLE)
        } else {
            constraintSet.setVisibility(elementId, View.INVISIBLE)
        }
    }

    /**
     * Picks the landscape or portrait size for the current configuration, then sets width, height,
     * ratio and padding; with no view all of that is skipped, but the subclass hook still runs.
     */
    fun applyConstraints(context: Context, constraintSet: ConstraintSet) {
        view?.let {
            val aspectRatioPattern = AspectRatioPatterns.aspectRatioPattern
            val adSize = if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
                size.landscape()
            else size.portrait()

            // With neither width nor height given, both get MATCH_CONSTRAINT, as MatchConstraint
            // does.
            if (adSize.height == null && adSize.width == null) {
                constraintSet.constrainHeight(it.id, ConstraintSet.MATCH_CONSTRAINT)
                constraintSet.constrainWidth(it.id, ConstraintSet.MATCH_CONSTRAINT)
            }

            adSize.width?.let { width ->
                when (width) {
                    MatchConstraint -> {
                        constraintSet.constrainWidth(it.id, ConstraintSet.MATCH_CONSTRAINT)
                    }

                    is DimensionSize.Exact -> {
                        // Exact sizes are in dp and converted to pixels here.
                        constraintSet.constrainWidth(
                            it.id,
                            width.amount.dpToPx(context)
                        )
                    }

                    is DimensionSize.Percentage -> {
                        val amount = width.amount
                        // Percentages must lie strictly between 0 and 1; 0, 1.0 and anything
                        // outside fall back to MATCH_CONSTRAINT after a warning.
                        if (amount < 1.0f && amount > 0.0f)
                            constraintSet.constrainPercentWidth(it.id, width.amount)
                        else {
                            Logger.instance.warn(
                                BillboardTags.billboardTag,
                                BillboardTags.drawTag,
                                "Invalid value was provided for element size.",
                                "Value" to amount
                            )
                            constraintSet.constrainWidth(it.id, ConstraintSet.MATCH_CONSTRAINT)
                        }
                    }

                    WrapContent -> {
                        constraintSet.constrainWidth(it.id, ConstraintSet.WRAP_CONTENT)
                    }
                }
            }
            // Same rules as width: Percentage 0.5 gives constrainPercentHeight(0.5), while 0 or
            // 1.0 logs a warning and gives MATCH_CONSTRAINT.
            adSize.height?.let { height ->
                when (height) {
                    MatchConstraint -> {
                        constraintSet.constrainHeight(it.id, ConstraintSet.MATCH_CONSTRAINT)
                    }

                    is DimensionSize.Exact -> {
                        constraintSet.constrainHeight(it.id, height.amount.dpToPx(context))
                    }

                    is DimensionSize.Percentage -> {
                        val amount = height.amount
                        if (amount < 1.0f && amount > 0.0f)
                            constraintSet.constrainPercentHeight(it.id, height.amount)
                        else {
                            Logger.instance.warn(
                                BillboardTags.billboardTag,
                                BillboardTags.drawTag,
                                "Invalid value was provided for element size.",
                                "Value" to amount
                            )
                            constraintSet.constrainHeight(it.id, ConstraintSet.MATCH_CONSTRAINT)
                        }
                    }

                    WrapContent -> {
                        constraintSet.constrainHeight(it.id, ConstraintSet.WRAP_CONTENT)
                    }
                }
            }
            // A ratio that does not match the pattern is only logged, and no ratio is set.
            adSize.dimensionRatio?.let { ratio ->
                if (aspectRatioPattern.matches(ratio))
                    constraintSet.setDimensionRatio(it.id, ratio)
                else {
                    Logger.instance.warn(
                        BillboardTags.billboardTag,
                        BillboardTags.drawTag,
                        "Invalid dimension ratio was provided for element size.",
                        "Value" to ratio
                    )
                }
            }
            // Padding goes straight onto the view rather than into the ConstraintSet, so it takes
            // effect even if the set is never applied.
            adSize.padding?.let { p->
                it.setPadding(p.left, p.top, p.right, p.bottom)
            }

        }
        // Runs after the base sizing, so subclass constraints can override it.
        onApplyConstraints(context, constraintSet)
    }

    /**
     * Clears state for the adId passed in, which need not be this element's own adId.
     */
    fun removeAd(adId: String) {
        adStateNotifier.clearState(adId)
    }

    companion object {
        /**
         * Drops clicks unless the element is appeared and allowed in the current orientation;
         * performClick then adds the active-state check.
         */
        private fun onElementClick(element: BillboardElement, context: Context, view: View) {
            if (!element.isShownInOrientation(context)) {
                Logger.instance.warn(
                    BillboardTags.billboardTag,
                    BillboardTags.drawTag,
                    "Element click was invoked while in `Disappeared` state.",
                    "Tag" to element.tag,
                    "AppearanceState" to element.appearanceState,
                    "Visibility" to element.visibility,
                )
                return
            }
            element.performClick(context)
        }
    }


    /**
     * Identity is the adId and tag pair only, so two elements with different types but the same
     * pair count as duplicates in sets and maps; hashCode uses the same two fields.
     */
    override fun equals(other: Any?): Boolean {
        if (other is BillboardElement) {
            return adId == other.adId && tag == other.tag
        }
        return false
    }

    override fun hashCode(): Int {
        return Objects.hash(adId, tag)
    }

    enum class ElementType {
        Webview,
        Image,
        Button,
        Video,
        Rectangle,
        Icon,
        DeviceBackButton,
        Progress
    }

    private enum class AppearanceState {
        APPEARED,
        DISAPPEARED
    }

    /**
     * PAUSED and ONSCREEN_PAUSED differ only in which resume method may end them.
     */
    private enum class LifecycleState {
        ACTIVE,
        PAUSED,
        ONSCREEN_PAUSED,
        DESTROYED
    }
}
