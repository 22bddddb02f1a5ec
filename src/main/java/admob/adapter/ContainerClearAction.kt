package admob.adapter

import ads.view.BannerContainer

/**
 * Removes every child of the container, not only the banner view added for this id.
 */
internal class ContainerClearAction(private val container: BannerContainer) : () -> Unit {
    override fun invoke() {
        container.removeAllViews()
    }
}
