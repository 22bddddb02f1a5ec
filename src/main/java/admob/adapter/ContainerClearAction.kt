/*
 * Empties an ad container by removing all of its child views.
 */
package admob.adapter

import ads.banner.AdContainer

internal class ContainerClearAction(private val container: AdContainer) : () -> Unit {
    override fun invoke() {
        container.removeAllViews()
    }
}
