package app.billboard

import ads.container.ContainerProvider

internal class StoreAdTask(
    private val dependencies: NativeAdAdapter,
    private val adId: String,
    private val adSource: ContainerProvider
) : () -> Unit {
    override fun invoke() {
        // Creates a fresh container on each run, replacing any earlier one stored for this ad id.
        dependencies.containersByAdId[adId] = adSource.create()
    }
}
