/*
 * Removes an ad id from seven tag maps in the element state store, covering the created, active,
 * paused, failed, destroyed, appeared and disappeared tags; ids that are not present are ignored.
 */
package billboard.ui

import billboard.element.ElementStateStore

class RemoveAdStateMaps(private val maps: ElementStateStore) : (String) -> Unit {
    override fun invoke(adId: String) {
        maps.createdTags.remove(adId)
        maps.pausedTags.remove(adId)
        maps.activeTags.remove(adId)
        maps.failedTags.remove(adId)
        maps.destroyedTags.remove(adId)
        maps.appearedTags.remove(adId)
        maps.disappearedTags.remove(adId)
    }
}
