/*
 * Builds its message from the network kind, the ad type, the id and the operation name in lower
 * case. With the default operation, the message reads "...ad was found to show with id ...".
 */
package ir.tapsell.mediation.adnetwork.adapter

import ads.common.AdType
import app.adapter.AdOperation
import ir.tapsell.mediation.adnetwork.AdNetworkType.AdNetworkKind
import ir.tapsell.mediation.core.internal.TapsellException

class AdNotFoundException(
    adNetwork: AdNetworkKind,
    adType: AdType,
    id: String,
    operation: AdOperation = AdOperation.SHOW
) : TapsellException("No $adNetwork $adType ad was found to ${operation.name.lowercase()} with id $id")
