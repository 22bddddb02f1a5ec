/*
 * Keeps the fill info per ad id, filled by an OnAdFilledAction subscribed to the registry's onFill
 * when this is built.
 */
package ad.request.state

import ir.tapsell.mediation.ad.AdFillInfo

class FillRequestState(private val requestRegistry: RequestRegistry) {

    val fills = mutableMapOf<String, AdFillInfo>()

    init {
        requestRegistry.holder.onFill.subscribe(OnAdFilledAction(this))
    }
}
