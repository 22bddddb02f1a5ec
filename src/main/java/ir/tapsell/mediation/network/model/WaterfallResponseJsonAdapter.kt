/*
 * Adapts the sealed WaterfallResponse through LabeledJsonAdapter, passing it the Moshi instance
 * and the six concrete subclasses it may produce, one per ad kind.
 */
package ir.tapsell.mediation.network.model

import com.squareup.moshi.Moshi
import ir.tapsell.mediation.adnetwork.LabeledJsonAdapter

internal class WaterfallResponseJsonAdapter(moshi: Moshi) : LabeledJsonAdapter<WaterfallResponse>(
    moshi,
    listOf(
        WaterfallResponse.AppOpen::class.java,
        WaterfallResponse.Banner::class.java,
        WaterfallResponse.Interstitial::class.java,
        WaterfallResponse.Native::class.java,
        WaterfallResponse.PreRoll::class.java,
        WaterfallResponse.Rewarded::class.java,
    ),
)
