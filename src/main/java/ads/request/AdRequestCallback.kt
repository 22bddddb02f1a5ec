/*
 * A fill carries AdFillInfo, while a failure carries only a message string.
 */
package ads.request

import ir.tapsell.mediation.ad.AdFillInfo

/**
 * The caller's side of a request: told once the ad is filled, or why the request failed.
 */
interface AdRequestCallback {
    fun onAdFilled(fillInfo: AdFillInfo)

    fun onRequestFailed(message: String)
}
