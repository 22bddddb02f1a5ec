/*
 * Removes the element's current ad by passing the element's own adId to removeAd.
 */
package billboard.ui

class RefreshPlayableAction(private val element: PlayableAdElement) : () -> Unit {
    override fun invoke() = element.removeAd(element.adId)
}
