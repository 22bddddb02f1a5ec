/*
 * When invoked, it creates a new container from the provider and stores it in the adapter's
 * containersByAdId under the ad id.
 */
package app.billboard

import ads.container.ContainerProvider

internal class StoreAdTask(
    private val adapter: NativeAdAdapter,
    private val adId: String,
    private val containerProvider: ContainerProvider
) : () -> Unit {
    override fun invoke() {
        adapter.containersByAdId[adId] = containerProvider.create()
    }
}
