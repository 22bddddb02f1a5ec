/*
 * When invoked, removes the entry for one id from the registry's entries map.
 */
package billboard.ui

import ir.tapsell.mediation.billboard.ad.load.AdRegistry

class RemoveIdFromMap(private val registry: AdRegistry) : (String) -> Unit {
    override fun invoke(id: String) {
        registry.entries.remove(id)
    }
}
