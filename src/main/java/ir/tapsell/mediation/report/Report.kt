/*
 * Defines the reports the SDK sends as a sealed hierarchy with five concrete kinds: Fill, Refill
 * and the three Impression outcomes Closed, Rewarded and Failed. ReportJsonAdapter labels each
 * kind in JSON by its class's simple name. So these five names must stay distinct, and renaming
 * one changes what is written and what can be read back.
 */
package ir.tapsell.mediation.report

import ad.request.state.ConnectionType
import ad.request.state.FillResult
import ads.completion.CompletionState
import com.squareup.moshi.JsonClass
import ir.tapsell.mediation.ad.request.AdNetworkFillResponse
import ir.tapsell.mediation.adnetwork.AdNetworkType.AdNetworkKind
import ir.tapsell.mediation.time.DeviceTimeInfo
import time.Duration

/**
 * What the SDK tells the mediation server: the outcome of a request (Fill), a network's answer
 * that came after it (Refill), and what became of a shown ad (Impression). In JSON each report
 * carries its kind under "type".
 */
@JsonClass(generateAdapter = true)
sealed class Report {
    /**
     * filledNetwork and filledSubNetwork are the only nullable fields; the Fill adapter accepts
     * them as null or absent and requires all the others.
     */
    @JsonClass(generateAdapter = true)
    data class Fill(
        val requestId: String,
        val zoneId: String,
        val sdkConfigId: String,
        val connectionType: ConnectionType,
        val filledNetwork: AdNetworkKind?,
        val filledSubNetwork: String?,
        val responseLatency: Duration,
        val waterfallId: String,
        val waterfallMember: List<AdNetworkFillResponse>,
        val result: FillResult,
        val deviceTime: DeviceTimeInfo,
    ) : Report()

    /**
     * Unlike Fill, Refill requires filledNetwork and carries no waterfallId.
     */
    @JsonClass(generateAdapter = true)
    data class Refill(
        val requestId: String,
        val zoneId: String,
        val sdkConfigId: String,
        val connectionType: ConnectionType,
        val filledNetwork: AdNetworkKind,
        val filledSubNetwork: String?,
        val responseLatency: Duration,
        val waterfallMember: List<AdNetworkFillResponse>,
        val result: FillResult,
        val deviceTime: DeviceTimeInfo,
    ) : Report()

    /**
     * Impression has no JSON adapter of its own and cannot be instantiated, so only its three
     * subclasses appear in ReportJsonAdapter's table. They share the same nine fields and differ
     * only in completionState on Closed and message on Failed.
     */
    sealed class Impression : Report() {
        @JsonClass(generateAdapter = true)
        data class Closed(
            val id: String,
            val requestId: String,
            val zoneId: String,
            val sdkConfigId: String,
            val connectionType: ConnectionType,
            val adNetwork: AdNetworkKind,
            val adNetworkZoneId: String,
            val fillingDuration: Duration,
            val deviceTime: DeviceTimeInfo,
            val completionState: CompletionState,
        ) : Impression()

        @JsonClass(generateAdapter = true)
        data class Rewarded(
            val id: String,
            val requestId: String,
            val zoneId: String,
            val sdkConfigId: String,
            val connectionType: ConnectionType,
            val adNetwork: AdNetworkKind,
            val adNetworkZoneId: String,
            val fillingDuration: Duration,
            val deviceTime: DeviceTimeInfo,
        ) : Impression()

        @JsonClass(generateAdapter = true)
        data class Failed(
            val id: String,
            val requestId: String,
            val zoneId: String,
            val sdkConfigId: String,
            val connectionType: ConnectionType,
            val adNetwork: AdNetworkKind,
            val adNetworkZoneId: String,
            val fillingDuration: Duration,
            val deviceTime: DeviceTimeInfo,
            val message: String,
        ) : Impression()
    }
}
