/*
 * On any render event, performs a click on the element using the stored context; the event itself
 * is not read.
 */
package billboard.ui

import android.content.Context

class StartWithContext(private val element: PlayableAdElement, private val context: Context) : (RenderEvent) -> Unit {
    override fun invoke(render: RenderEvent) {
        element.performClick(context)
    }
}
