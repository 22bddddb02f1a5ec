/*
 * Converts RawRevenueData to and from a JSON object with Moshi, matching the four keys against a
 * prebuilt options table. fromJson reads keys in any order into nullable locals. It fails at once
 * on an explicit JSON null and skips keys it does not know. Only after the object closes does it
 * check that each of the four keys appeared. toJson writes the keys in a fixed order and refuses a
 * null value rather than emitting JSON null. One String adapter and one Double adapter, both
 * obtained from Moshi at construction, each serve two fields.
 */
package ir.tapsell.mediation.adapter.yandex.adaptation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
internal class RawRevenueDataJsonAdapter(moshi: Moshi) : JsonAdapter<RawRevenueData>() {
    /**
     * selectName returns a name's index in this list, so the order here must match branches 0 to 3
     * in fromJson; a name not listed yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currency", "revenue", "revenueUSD", "precision")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "currency")

    /**
     * Built for the primitive double type and shared by revenue and revenueUSD.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "revenue")

    override fun fromJson(reader: JsonReader): RawRevenueData {
        reader.beginObject()
        var currency: String? = null
        var revenue: Double? = null
        var revenueUSD: Double? = null
        var precision: String? = null
        while (reader.hasNext()) {
            // If a key appears twice in the object, the later value wins, since each branch simply
            // overwrites its local.
            when (reader.selectName(options)) {
                0 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "currency", "currency", reader)
                1 -> revenue = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "revenue", "revenue", reader)
                2 -> revenueUSD = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "revenueUSD", "revenueUSD", reader)
                3 -> precision = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "precision", "precision", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped along with the name so the reader lands on the
                    // next key; a nested object or array is skipped whole.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace once hasNext reports no more names, before the result is
        // built.
        reader.endObject()
        // Absent keys are reported here in argument order; for example
        // {"currency":"USD","revenue":1.5} fails on revenueUSD, the first unset field checked.
        return RawRevenueData(
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
            revenue = revenue ?: throw Util.missingProperty("revenue", "revenue", reader),
            revenueUSD = revenueUSD ?: throw Util.missingProperty("revenueUSD", "revenueUSD",
                    reader),
            precision = precision ?: throw Util.missingProperty("precision", "precision", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RawRevenueData?) {
        // A null value is rejected instead of being written as JSON null; a caller that needs
        // nulls wraps this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("revenue")
        doubleAdapter.toJson(writer, value_.revenue)
        writer.name("revenueUSD")
        doubleAdapter.toJson(writer, value_.revenueUSD)
        writer.name("precision")
        stringAdapter.toJson(writer, value_.precision)
        writer.endObject()
    }

    /**
     * The capacity 36 equals the length of GeneratedJsonAdapter(RawRevenueData): 21 + 14 + 1
     * characters.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("RawRevenueData").append(')')
    }
}
