/*
 * Wraps a completion callback so the ad id's entry in the controller's debouncers map is removed
 * before the success flag is forwarded.
 */
package ad.request.state

internal class RemovePendingRequestAction(
    private val controller: AdShowDebouncer,
    private val adId: String,
    private val onComplete: (Boolean) -> Unit,
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        controller.debouncers.remove(adId)
        onComplete(success)
    }
}
