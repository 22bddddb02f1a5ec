/*
 * Runs when a network request's timeout expires.
 */
package ad.request.state

/**
 * Fails every id of a network request that got no answer before the waterfall entry's timeout.
 */
internal class ZoneTimeoutHandler(private val callback: BaseAdNetworkCallback) : () -> Unit {
    override fun invoke() {
        // Iterates over a copy, so removing from pendingIds inside the loop is allowed. Each id is
        // added to handledIds before its timeout error is reported, and leaves pendingIds
        // afterwards.
        callback.pendingIds.toList().forEach { id ->
            callback.handledIds.add(id)
            callback.handleRequestError(id, "timeout", emptyList())
            callback.pendingIds.remove(id)
        }
    }
}
