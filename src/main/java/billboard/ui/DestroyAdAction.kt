package billboard.ui

class DestroyAdAction(private val thiz: AdController) : (String) -> Unit {
    override fun invoke(adId: String) {
        // An unknown id throws before anything is destroyed or removed.
        val ad = thiz.adStore.find(adId) ?: throw AdController.adNotFound(thiz, "Destroy")
        ad.destroy()
        thiz.adStore.remove(adId)
    }
}
