package billboard.ui

class RefreshPlayableAction(private val thiz: PlayableAdElement) : () -> Unit {
    /**
     * The id is read when this runs, so the element's current ad is removed.
     */
    override fun invoke() = thiz.removeAd(thiz.adId)
}
