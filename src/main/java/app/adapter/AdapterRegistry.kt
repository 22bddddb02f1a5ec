/*
 * Holds a map from ad type to adapter for one ad network kind. Instances come only from
 * Factory.create, and register adds adapters fluently, returning the registry for chaining.
 */
package app.adapter

import ads.common.AdType
import logging.Logger

class AdapterRegistry private constructor(
    val adNetwork: ir.tapsell.mediation.adnetwork.AdNetworkType.AdNetworkKind,
    internal val adapters: MutableMap<AdType, Adapter> = mutableMapOf()
) {

    fun register(type: AdType, adapter: Adapter): AdapterRegistry {
        // An adapter whose own type differs from the key is logged at debug level and skipped, so
        // any existing entry stays. A matching adapter replaces the previous one for that type.
        if (type != adapter.type) {
            Logger.instance.debug(
                ir.tapsell.mediation.LogTags.mediatorTag,
                ir.tapsell.mediation.LogTags.adapterTag,
                "Provided adapter in registry does not have a valid type",
                "Expected" to type,
                "Provided" to adapter.type
            )
            return this
        }
        adapters[type] = adapter
        return this
    }

    companion object Factory {
        fun create(adNetwork: ir.tapsell.mediation.adnetwork.AdNetworkType.AdNetworkKind): AdapterRegistry {
            return AdapterRegistry(adNetwork)
        }
    }
}
