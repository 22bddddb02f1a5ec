/*
 * Turns the two biases into ConstraintSet calls for one view. Changes take effect only when the
 * set is applied to its layout.
 */
package ir.tapsell.mediation.billboard.ad.draw.position

import androidx.constraintlayout.widget.ConstraintSet

/**
 * Where an element sits in its page: its biases between the page's left and right edges and
 * between its top and bottom edges, from 0 (start) to 1 (end).
 */
class Position(val horizontalBias: Float, val verticalBias: Float) {

    fun applyTo(constraintSet: ConstraintSet, viewId: Int) {
        // A bias works only on a view held on both opposite sides, so all four edges go to the
        // parent; horizontalBias 0.25 leaves a quarter of the free width on the view's left.
        constraintSet.connect(viewId, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
        constraintSet.connect(viewId, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
        constraintSet.connect(viewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        constraintSet.connect(viewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        constraintSet.setHorizontalBias(viewId, horizontalBias)
        constraintSet.setVerticalBias(viewId, verticalBias)
    }
}
