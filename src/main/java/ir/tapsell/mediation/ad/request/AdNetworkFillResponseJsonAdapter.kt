/*
 * Reads and writes AdNetworkFillResponse as JSON with Moshi, recursing into sub-network responses
 * through a list adapter of the same type. Each field's adapter is looked up once in the
 * constructor. Reading matches names by index into options, and writing always emits all six
 * names.
 */
package ir.tapsell.mediation.ad.request

import ads.request.FillState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import time.Duration

class AdNetworkFillResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AdNetworkFillResponse>() {
    /**
     * The order of these names gives the indices the when in fromJson switches on, so reordering a
     * name means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "fillState", "latency", "message", "subNetworksResponse", "bidPrice")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val fillStateAdapter: JsonAdapter<FillState> = moshi.adapter(FillState::class.java, emptySet(), "fillState")

    private val durationNullableAdapter: JsonAdapter<Duration?> = moshi.adapter(Duration::class.java, emptySet(), "latency")

    private val stringNullableAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * Moshi's list adapter reads each element with its adapter for AdNetworkFillResponse, so
     * nested responses are parsed the same way at any depth.
     */
    private val listOfAdNetworkFillResponseAdapter: JsonAdapter<List<AdNetworkFillResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, AdNetworkFillResponse::class.java), emptySet(), "subNetworksResponse")

    override fun toString(): String = "GeneratedJsonAdapter(AdNetworkFillResponse)"

    override fun fromJson(reader: JsonReader): AdNetworkFillResponse {
        var name: String? = null
        var fillState: FillState? = null
        var latency: Duration? = null
        var message: String? = null
        var subNetworksResponse: List<AdNetworkFillResponse>? = null
        var bidPrice: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for name, fillState or subNetworksResponse throws.
                // latency, message and bidPrice accept null.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> fillState = fillStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fillState", "fillState", reader)
                2 -> latency = durationNullableAdapter.fromJson(reader)
                3 -> message = stringNullableAdapter.fromJson(reader)
                4 -> subNetworksResponse = listOfAdNetworkFillResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subNetworksResponse", "subNetworksResponse", reader)
                5 -> bidPrice = stringNullableAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Example: an object holding only "name" gives fillState NOT_REQUESTED, no latency,
        // message or bid price, and an empty sub-network list. A body without name throws
        // missingProperty instead.
        reader.endObject()
        // Absent fields take the defaults of the class.
        return AdNetworkFillResponse(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            fillState = fillState ?: FillState.NOT_REQUESTED,
            latency = latency,
            message = message,
            subNetworksResponse = subNetworksResponse ?: emptyList(),
            bidPrice = bidPrice,
        )
    }

    override fun toJson(writer: JsonWriter, value_: AdNetworkFillResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("fillState")
        fillStateAdapter.toJson(writer, value_.fillState)
        writer.name("latency")
        durationNullableAdapter.toJson(writer, value_.latency)
        writer.name("message")
        stringNullableAdapter.toJson(writer, value_.message)
        writer.name("subNetworksResponse")
        listOfAdNetworkFillResponseAdapter.toJson(writer, value_.subNetworksResponse)
        writer.name("bidPrice")
        stringNullableAdapter.toJson(writer, value_.bidPrice)
        writer.endObject()
    }
}
