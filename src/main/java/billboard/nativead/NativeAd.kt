/*
 * Builds the element the parser makes from "Button" entries: value as white, centred text in a
 * TextView over a BackgroundDrawable in color. There is nothing to load or release, so appearing
 * finishes at once and the pause, resume, disappear and destroy hooks do nothing. Placement comes
 * from the element's position.
 */
package billboard.nativead

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import billboard.element.BillboardElement
import billboard.ui.BackgroundDrawable
import ir.tapsell.mediation.billboard.ad.draw.position.Position
import ir.tapsell.mediation.billboard.ad.draw.size.Size
import ir.tapsell.mediation.billboard.ad.draw.timing.TriggerTime
import ir.tapsell.mediation.billboard.ad.draw.visibility.Visibility
import ir.tapsell.mediation.billboard.ad.element.OnClick

/**
 * A text of the ad (a title, a description, a call to action), drawn on a rounded background;
 * a native ad hands its value to the React Native side instead.
 */
class NativeAd(
    tag: String, adId: String, size: Size, position: Position, visibility: Visibility,
    appearTime: TriggerTime, dismissTime: TriggerTime?, mandatory: Boolean, onClick: OnClick,
    val value: String?,
    val color: Int
) : BillboardElement(
    ElementType.Button, tag, adId, size, position, visibility, appearTime, dismissTime, mandatory, onClick
) {
    override fun onCreateView(context: Context): View = TextView(context).apply {
        // A null value leaves the text empty.
        text = value
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        background = BackgroundDrawable(color)
    }

    /**
     * The callback runs at once, because the text needs no loading before it is shown.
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
