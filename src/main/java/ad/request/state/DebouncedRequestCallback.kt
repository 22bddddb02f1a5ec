/*
 * Placed between a zone's debounced channel and the request callback it finally runs.
 */
package ad.request.state

/**
 * Fires a zone's debounced request. The zone's channel is dropped first, so a later request for
 * the zone gets a channel and a callback of its own.
 */
internal class DebouncedRequestCallback(
    private val manager: AdRequestManager,
    private val zoneId: String,
    private val callback: (Boolean) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Removed before calling, so a request for the same zone made from inside callback starts
        // a fresh channel instead of reusing this one.
        manager.debouncers.remove(zoneId)
        callback(value)
    }
}
