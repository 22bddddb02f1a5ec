/*
 * Destroys the ad stored under an id and then removes it from the store; an unknown id throws
 * before anything changes.
 */
package billboard.ui

class DestroyAdAction(private val controller: AdController) : (String) -> Unit {
    override fun invoke(adId: String) {
        val ad = controller.adStore.findAd(adId) ?: throw AdController.adNotFound(controller, "Destroy")
        ad.destroy()
        controller.adStore.remove(adId)
    }
}
