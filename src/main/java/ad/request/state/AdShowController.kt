/*
 * Resolves the adapter needed to show an ad and hands out stored fills by ad id. Through
 * claimAdFillInfo, each fill can be claimed for showing only once. Fills are read from
 * fillRequestState.fills, and shownAdIds records every id already claimed.
 */
package ad.request.state

import android.util.Log
import android.view.LayoutInflater
import ads.common.AdType
import ads.FailureListener
import app.adapter.Adapter
import ir.tapsell.mediation.ad.AdFillInfo
import ir.tapsell.mediation.adnetwork.AdNetworkType.AdNetworkKind
import ir.tapsell.mediation.core.CoreLogTags
import ir.tapsell.mediation.core.internal.TapsellException
import ir.tapsell.mediation.report.ReportManager

class AdShowController(
    private val fillRequestState: FillRequestState,
    private val adNetworkRegistry: AdNetworkRegistry,
    nativeLayoutInflater: LayoutInflater,
    val reportManager: ReportManager,
) {
    /**
     * No code here removes an id, so a claimed id stays rejected for the life of this controller.
     */
    private val shownAdIds = ArrayList<String>()

    /** آداپتور شبکه تبلیغاتی را برای نمایش تبلیغ برمی‌گرداند */
    fun requireAdapter(adNetworkKind: AdNetworkKind, adType: AdType): Adapter {
        val result = adNetworkRegistry.findAdapter(adNetworkKind, adType)
        // Any result other than AvailableResult ends in a TapsellException that names the ad type.
        return when (result) {
            is AvailableResult -> result.adapter
            else -> throw TapsellException(
                "Internal Error occurred in Tapsell trying to show an ad with type: $adType"
            )
        }
    }

    /** اطلاعات پرشدن تبلیغ را فقط یک بار برمی‌گرداند و نمایش دوباره را رد می‌کند */
    fun claimAdFillInfo(id: String, listener: FailureListener?): AdFillInfo? {
        // This check runs before the fill lookup. A repeat claim therefore reports "already shown"
        // even though the fill is still stored.
        if (id in shownAdIds) {
            listener?.onFailed("The ad has already been shown.")
            return null
        }
        
        val fill = fillRequestState.fills[id]
        if (fill != null) {
            shownAdIds.add(id)
            return fill
        }

        // An unknown id is only logged and the listener is not told. For example, a claim for an
        // id with no fill returns null silently, while a second claim for a filled id calls
        // onFailed.
        Log.e(CoreLogTags.coreTag, "Show ad was invoked with an invalid ad id.")
        return null
    }

    /** The fill kept for this ad id, shown or not. */
    fun findAdFillInfo(id: String): AdFillInfo? = fillRequestState.fills[id]
}
