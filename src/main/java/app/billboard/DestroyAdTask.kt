/*
 * When invoked, it clears the state notifier's state for one ad id.
 */
package app.billboard

internal class DestroyAdTask(
    private val adapter: NativeAdAdapter,
    private val adId: String
) : () -> Unit {
    override fun invoke() {
        adapter.dependencies.stateNotifier.clearState(adId)
    }
}
