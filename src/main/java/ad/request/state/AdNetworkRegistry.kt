/*
 * Tracks each network's loaded adapters, its init errors and the adNetworks list, and decides
 * which lookup result applies to a network and ad type. findAdapter checks loaded adapters first,
 * then recorded errors, then whether the network is enabled. enabledAdNetworks must be set before
 * findAdapter runs, because reading the lateinit field earlier throws. updateInitializationState
 * completes the shared adaptersInitializedState once adNetworks is empty, and the constructor
 * hooks an AdapterRegistrationLog onto that completion.
 */
package ad.request.state

import ads.common.AdType
import app.adapter.Adapter
import ir.tapsell.mediation.LogTags
import ir.tapsell.mediation.adnetwork.AdNetworkType.AdNetworkKind
import logging.Logger

class AdNetworkRegistry(
    val mediatorLifecycle: StateHolder,
) {
    lateinit var enabledAdNetworks: List<AdNetworkKind>

    val adNetworkInstances = mutableMapOf<AdNetworkKind, List<Adapter>>()
    val adNetworkErrors = mutableMapOf<AdNetworkKind, String>()
    val adNetworks: ArrayList<AdNetworkKind> = arrayListOf()
    /**
     * This set is always empty, so subtracting it from the enabled names removes nothing.
     */
    val lazyNetworkSet: Lazy<Set<AdNetworkKind>> = lazy { emptySet() }

    init {
        mediatorLifecycle.adaptersInitializedState.onComplete(AdapterRegistrationLog(this))
    }

    fun findAdapter(
        name: AdNetworkKind,
        type: AdType
    ): AdapterError {
        // A network that has loaded adapters never reaches the error checks: if none of its
        // adapters matches the type, it is reported as unsupported.
        adNetworkInstances[name]?.let { availableAdapters ->
            availableAdapters.find { it.type == type }?.let { adapter ->
                return AvailableResult(adapter)
            }
            return UnsupportedAdTypeError.INSTANCE
        }

        adNetworkErrors[name]?.let { errorMessage ->
            return FailedInitResult(errorMessage)
        }

        if (enabledAdNetworks.contains(name)) {
            return AdapterInstantiationError.INSTANCE
        }

        return AdNetworkDisabledError.INSTANCE
    }

    /**
     * Completes once no enabled network is pending, whether each one succeeded or failed. It stays
     * pending while adNetworks is not empty, and calls after completion do nothing.
     */
    fun updateInitializationState() {
        if (!mediatorLifecycle.adaptersInitializedState.isCompleted()) {
            Logger.instance.debug(LogTags.mediatorTag, "Updating adNetworks initialization state")

            if (adNetworks.isEmpty()) {
                mediatorLifecycle.adaptersInitializedState.complete()
            }
        }
    }
}
