/*
 * Clears every child view from the given ViewGroup when invoked.
 */
package ad.request.state

import android.view.ViewGroup

internal class RemoveViewsAction(private val viewGroup: ViewGroup) : () -> Unit {
    override fun invoke() {
        viewGroup.removeAllViews()
    }
}
