/*
 * Handles each fill emitted on the registry's onFill stream: logs the fill's id, type and network,
 * then records it in FillRequestState.fills.
 */
package ad.request.state

import ir.tapsell.mediation.LogTags
import ir.tapsell.mediation.ad.AdFillInfo
import logging.Logger

internal class OnAdFilledAction(private val requestState: FillRequestState) : (AdFillInfo) -> Unit {

    override fun invoke(info: AdFillInfo) {
        Logger.instance.verbose(
            LogTags.mediatorTag,
            "New ad was provided",
            "Id" to info.id,
            "Type" to info.adType,
            "AdNetwork" to info.adNetwork,
        )
        // Keyed by ad id, so a later fill with the same id replaces the earlier one.
        requestState.fills[info.id] = info
    }
}
