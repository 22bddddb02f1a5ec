/*
 * Serializes Report.Refill to and from JSON with Moshi. The delegates cover strings,
 * ConnectionType, AdNetworkKind, Duration, a list of AdNetworkFillResponse, FillResult and
 * DeviceTimeInfo, plus a separate nullable String adapter. fromJson gathers values by key into
 * nullable locals, skips unknown keys and then builds the report, requiring every property except
 * filledSubNetwork, which may be absent or null. toJson writes all ten keys in the options order,
 * so output from toJson reads back through fromJson.
 */
package ir.tapsell.mediation.report

import ad.request.state.ConnectionType
import ad.request.state.FillResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ir.tapsell.mediation.ad.request.AdNetworkFillResponse
import ir.tapsell.mediation.adnetwork.AdNetworkType.AdNetworkKind
import ir.tapsell.mediation.time.DeviceTimeInfo
import time.Duration

class Report_RefillJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Report.Refill>() {
    /**
     * selectName returns the index of the matched name in this list, such as 5 for
     * "filledSubNetwork", and -1 for anything else; the when branches depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("requestId", "zoneId", "sdkConfigId", "connectionType", "filledNetwork", "filledSubNetwork", "responseLatency", "waterfallMember", "result", "deviceTime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "requestId")

    private val connectionTypeAdapter: JsonAdapter<ConnectionType> = moshi.adapter(ConnectionType::class.java, emptySet(), "connectionType")

    private val adNetworkKindAdapter: JsonAdapter<AdNetworkKind> = moshi.adapter(AdNetworkKind::class.java, emptySet(), "filledNetwork")

    /**
     * Unlike stringAdapter, results from this adapter are stored as they are, so a JSON null
     * becomes a null filledSubNetwork instead of an error.
     */
    private val stringNullableAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "filledSubNetwork")

    private val durationAdapter: JsonAdapter<Duration> = moshi.adapter(Duration::class.java, emptySet(), "responseLatency")

    /**
     * The parameterized List type makes Moshi build a list adapter that decodes each element with
     * the AdNetworkFillResponse adapter.
     */
    private val listOfAdNetworkFillResponseAdapter: JsonAdapter<List<AdNetworkFillResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, AdNetworkFillResponse::class.java), emptySet(), "waterfallMember")

    private val fillResultAdapter: JsonAdapter<FillResult> = moshi.adapter(FillResult::class.java, emptySet(), "result")

    private val deviceTimeInfoAdapter: JsonAdapter<DeviceTimeInfo> = moshi.adapter(DeviceTimeInfo::class.java, emptySet(), "deviceTime")

    override fun toString(): String = "GeneratedJsonAdapter(Report.Refill)"

    /**
     * The locals stay null until their key is read; a repeated key replaces the earlier value.
     */
    override fun fromJson(reader: JsonReader): Report.Refill {
        var requestId: String? = null
        var zoneId: String? = null
        var sdkConfigId: String? = null
        var connectionType: ConnectionType? = null
        var filledNetwork: AdNetworkKind? = null
        var filledSubNetwork: String? = null
        var responseLatency: Duration? = null
        var waterfallMember: List<AdNetworkFillResponse>? = null
        var result: FillResult? = null
        var deviceTime: DeviceTimeInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId", "requestId", reader)
                1 -> zoneId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zoneId", "zoneId", reader)
                2 -> sdkConfigId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sdkConfigId", "sdkConfigId", reader)
                3 -> connectionType = connectionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("connectionType", "connectionType", reader)
                4 -> filledNetwork = adNetworkKindAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filledNetwork", "filledNetwork", reader)
                // No null check here: a JSON null and a missing key both leave filledSubNetwork
                // null, and either is accepted.
                5 -> filledSubNetwork = stringNullableAdapter.fromJson(reader)
                6 -> responseLatency = durationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("responseLatency", "responseLatency", reader)
                // A waterfallMember array that is present but empty passes the null check and
                // yields an empty list.
                7 -> waterfallMember = listOfAdNetworkFillResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("waterfallMember", "waterfallMember", reader)
                8 -> result = fillResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
                9 -> deviceTime = deviceTimeInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceTime", "deviceTime", reader)
                -1 -> {
                    // Both the unknown name and its value are consumed so the next hasNext sees
                    // the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Apart from filledSubNetwork, which is passed through even when null, every absent
        // property throws a missing-property JsonDataException, checked in parameter order.
        return Report.Refill(
            requestId = requestId ?: throw Util.missingProperty("requestId", "requestId", reader),
            zoneId = zoneId ?: throw Util.missingProperty("zoneId", "zoneId", reader),
            sdkConfigId = sdkConfigId ?: throw Util.missingProperty("sdkConfigId", "sdkConfigId", reader),
            connectionType = connectionType ?: throw Util.missingProperty("connectionType", "connectionType", reader),
            filledNetwork = filledNetwork ?: throw Util.missingProperty("filledNetwork", "filledNetwork", reader),
            filledSubNetwork = filledSubNetwork,
            responseLatency = responseLatency ?: throw Util.missingProperty("responseLatency", "responseLatency", reader),
            waterfallMember = waterfallMember ?: throw Util.missingProperty("waterfallMember", "waterfallMember", reader),
            result = result ?: throw Util.missingProperty("result", "result", reader),
            deviceTime = deviceTime ?: throw Util.missingProperty("deviceTime", "deviceTime", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: Report.Refill?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requestId")
        stringAdapter.toJson(writer, value_.requestId)
        writer.name("zoneId")
        stringAdapter.toJson(writer, value_.zoneId)
        writer.name("sdkConfigId")
        stringAdapter.toJson(writer, value_.sdkConfigId)
        writer.name("connectionType")
        connectionTypeAdapter.toJson(writer, value_.connectionType)
        writer.name("filledNetwork")
        adNetworkKindAdapter.toJson(writer, value_.filledNetwork)
        writer.name("filledSubNetwork")
        // When filledSubNetwork is null, Moshi's JsonWriter drops this name and value unless the
        // writer serializes nulls; fromJson reads both forms as null.
        stringNullableAdapter.toJson(writer, value_.filledSubNetwork)
        writer.name("responseLatency")
        durationAdapter.toJson(writer, value_.responseLatency)
        writer.name("waterfallMember")
        listOfAdNetworkFillResponseAdapter.toJson(writer, value_.waterfallMember)
        writer.name("result")
        fillResultAdapter.toJson(writer, value_.result)
        writer.name("deviceTime")
        deviceTimeInfoAdapter.toJson(writer, value_.deviceTime)
        writer.endObject()
    }
}
