package ad.request.state

import ir.tapsell.mediation.adnetwork.AdNetworkType
import time.DurationFactory

/**
 * Holds network states for one request; list order decides which network is tried next.
 */
class RequestWaterfall(
    val adNetworkStates: ArrayList<AdNetworkState>,
) {
    /**
     * Taken once, when the waterfall is built.
     */
    val createdAt = DurationFactory.now()
    var exhausted = false

    fun findState(adNetwork: AdNetworkType.AdNetworkKind): AdNetworkState? {
        return adNetworkStates.firstOrNull { it.name == adNetwork }
    }

    // Finished when nothing is pending and either the flag is set or no network is left to request.
    fun isExhausted(): Boolean {
        if (adNetworkStates.any { it.state is PendingStatus }) {
            return false
        }

        if (exhausted) {
            return true
        }

        // With the flag unset, any untried network keeps the waterfall open.
        if (adNetworkStates.any { it.state is NoFillStatus }) {
            return false
        }

        return true
    }

    /**
     * Done for dispatching: filled, or no network left that was not requested yet.
     */
    val isCompleted: Boolean
        get() = exhausted || adNetworkStates.none { it.state is NoFillStatus }

    // Marks the next not yet requested network as pending and returns it.
    fun nextAdNetwork(): AdNetworkType.AdNetworkKind? {
        // Takes the first untried network in list order; returns null when every network was tried
        // or the list is empty.
        val adNetworkState = adNetworkStates.firstOrNull { it.state is NoFillStatus } ?: return null

        if (adNetworkState.state is NoFillStatus) {
            adNetworkState.state = PendingStatus(DurationFactory.now())
        }

        return adNetworkState.name
    }
}
