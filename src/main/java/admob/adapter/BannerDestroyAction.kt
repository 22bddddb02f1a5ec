package admob.adapter

/**
 * destroyBanner queues this only after it has already removed the view from bannerViews.
 */
internal class BannerDestroyAction(private val bannerView: w4.j) : () -> Unit {
    override fun invoke() {
        bannerView.a()
    }
}
