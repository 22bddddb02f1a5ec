/*
 * Converts a Closed impression report to and from a JSON object with ten keys, all required and
 * none nullable. fromJson collects each known key into a nullable local and skips the others. It
 * builds the report once the object is closed. toJson writes all ten keys in option order with the
 * same shared adapters.
 */
package ir.tapsell.mediation.report

import ad.request.state.ConnectionType
import ads.completion.CompletionState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ir.tapsell.mediation.adnetwork.AdNetworkType.AdNetworkKind
import ir.tapsell.mediation.time.DeviceTimeInfo
import time.Duration

class Report_Impression_ClosedJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Report.Impression.Closed>() {
    /**
     * Each name's position is its branch number in fromJson: id is 0, adNetwork 5 and
     * completionState 9.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "requestId", "zoneId", "sdkConfigId", "connectionType", "adNetwork", "adNetworkZoneId", "fillingDuration", "deviceTime", "completionState")

    /**
     * One adapter shared by the five String fields id, requestId, zoneId, sdkConfigId and
     * adNetworkZoneId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val connectionTypeAdapter: JsonAdapter<ConnectionType> = moshi.adapter(ConnectionType::class.java, emptySet(), "connectionType")

    /**
     * Non-null AdNetworkKind, unlike the nullable one in the Fill adapter, because Closed declares
     * adNetwork as non-null.
     */
    private val adNetworkKindAdapter: JsonAdapter<AdNetworkKind> = moshi.adapter(AdNetworkKind::class.java, emptySet(), "adNetwork")

    private val durationAdapter: JsonAdapter<Duration> = moshi.adapter(Duration::class.java, emptySet(), "fillingDuration")

    private val deviceTimeInfoAdapter: JsonAdapter<DeviceTimeInfo> = moshi.adapter(DeviceTimeInfo::class.java, emptySet(), "deviceTime")

    private val completionStateAdapter: JsonAdapter<CompletionState> = moshi.adapter(CompletionState::class.java, emptySet(), "completionState")

    override fun toString(): String = "GeneratedJsonAdapter(Report.Impression.Closed)"

    /**
     * Keys may arrive in any order because each is matched by name; an object with completionState
     * before id reads the same.
     */
    override fun fromJson(reader: JsonReader): Report.Impression.Closed {
        var id: String? = null
        var requestId: String? = null
        var zoneId: String? = null
        var sdkConfigId: String? = null
        var connectionType: ConnectionType? = null
        var adNetwork: AdNetworkKind? = null
        var adNetworkZoneId: String? = null
        var fillingDuration: Duration? = null
        var deviceTime: DeviceTimeInfo? = null
        var completionState: CompletionState? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Every field rejects an explicit JSON null right away, with the key and the
                // reader's path in the error; a repeated key overwrites its earlier value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId", "requestId", reader)
                2 -> zoneId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zoneId", "zoneId", reader)
                3 -> sdkConfigId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sdkConfigId", "sdkConfigId", reader)
                4 -> connectionType = connectionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("connectionType", "connectionType", reader)
                5 -> adNetwork = adNetworkKindAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adNetwork", "adNetwork", reader)
                6 -> adNetworkZoneId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adNetworkZoneId", "adNetworkZoneId", reader)
                7 -> fillingDuration = durationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fillingDuration", "fillingDuration", reader)
                8 -> deviceTime = deviceTimeInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceTime", "deviceTime", reader)
                9 -> completionState = completionStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("completionState", "completionState", reader)
                -1 -> {
                    // Unknown keys, such as the type key that ReportJsonAdapter leaves in the
                    // object, are skipped name first and then value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys surface here in argument order; an object with everything except deviceTime
        // and completionState fails on deviceTime.
        return Report.Impression.Closed(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            requestId = requestId ?: throw Util.missingProperty("requestId", "requestId", reader),
            zoneId = zoneId ?: throw Util.missingProperty("zoneId", "zoneId", reader),
            sdkConfigId = sdkConfigId ?: throw Util.missingProperty("sdkConfigId", "sdkConfigId", reader),
            connectionType = connectionType ?: throw Util.missingProperty("connectionType", "connectionType", reader),
            adNetwork = adNetwork ?: throw Util.missingProperty("adNetwork", "adNetwork", reader),
            adNetworkZoneId = adNetworkZoneId ?: throw Util.missingProperty("adNetworkZoneId", "adNetworkZoneId", reader),
            fillingDuration = fillingDuration ?: throw Util.missingProperty("fillingDuration", "fillingDuration", reader),
            deviceTime = deviceTime ?: throw Util.missingProperty("deviceTime", "deviceTime", reader),
            completionState = completionState ?: throw Util.missingProperty("completionState", "completionState", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: Report.Impression.Closed?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // When ReportJsonAdapter calls this inside a flatten, these braces merge into the outer
        // object that already holds type.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("requestId")
        stringAdapter.toJson(writer, value_.requestId)
        writer.name("zoneId")
        stringAdapter.toJson(writer, value_.zoneId)
        writer.name("sdkConfigId")
        stringAdapter.toJson(writer, value_.sdkConfigId)
        writer.name("connectionType")
        connectionTypeAdapter.toJson(writer, value_.connectionType)
        writer.name("adNetwork")
        adNetworkKindAdapter.toJson(writer, value_.adNetwork)
        writer.name("adNetworkZoneId")
        stringAdapter.toJson(writer, value_.adNetworkZoneId)
        writer.name("fillingDuration")
        durationAdapter.toJson(writer, value_.fillingDuration)
        writer.name("deviceTime")
        deviceTimeInfoAdapter.toJson(writer, value_.deviceTime)
        writer.name("completionState")
        // completionState goes last; it is the one field Closed has beyond those that all three
        // impression kinds share.
        completionStateAdapter.toJson(writer, value_.completionState)
        writer.endObject()
    }
}
