package admob.adapter

internal class BannerStoreAction(
    private val bannerAdapter: BannerAdapter,
    private val id: String,
    private val bannerView: w4.j
) : () -> Unit {
    /**
     * Replaces any view already stored under this id.
     */
    override fun invoke() {
        bannerAdapter.bannerViews[id] = bannerView
    }
}
