/*
 * Builds a View whose background is a SolidDrawable in color. There is nothing to load, so
 * appearing completes at once, and the other lifecycle hooks do nothing. Placement comes from the
 * element's position.
 */
package billboard.ui

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import billboard.element.BillboardElement
import ir.tapsell.mediation.billboard.ad.draw.position.Position
import ir.tapsell.mediation.billboard.ad.draw.size.Size
import ir.tapsell.mediation.billboard.ad.draw.timing.TriggerTime
import ir.tapsell.mediation.billboard.ad.draw.visibility.Visibility
import ir.tapsell.mediation.billboard.ad.element.OnClick

/**
 * A plain area in one color.
 */
class RectangleElement(
    tag: String, adId: String, size: Size, position: Position, visibility: Visibility,
    appearTime: TriggerTime, dismissTime: TriggerTime?, mandatory: Boolean, onClick: OnClick,
    val color: Int
) : BillboardElement(
    ElementType.Rectangle, tag, adId, size, position, visibility, appearTime, dismissTime, mandatory, onClick
) {
    /**
     * value is not used; only color decides what is drawn.
     */
    override fun onCreateView(context: Context): View = View(context).apply { background = SolidDrawable(color) }

    /**
     * The callback runs at once, because a plain color needs no loading.
     */
    override fun onAppear(context: Context, callback: () -> Unit) = callback()

    override fun onDisappear() = Unit

    override fun onPause() = Unit

    override fun onResume() = Unit

    override fun onDestroy() = Unit

    /**
     * Places the view by its elementId through the element's position.
     */
    override fun onApplyConstraints(context: Context, constraintSet: ConstraintSet) = position.applyTo(constraintSet, elementId)
}
