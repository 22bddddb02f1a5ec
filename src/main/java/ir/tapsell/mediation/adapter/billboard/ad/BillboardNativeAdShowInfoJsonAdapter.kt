/*
 * Reads and writes `BillboardNativeAdShowInfo` as a JSON object with two required keys,
 * `mediationAdId` and `content`. The nested content object is handed to the adapter Moshi supplies
 * for `BillboardNativeAdContent`, so that adapter's rules, including its required `adId`, apply
 * inside this object. Unknown keys are skipped. A key present with JSON null fails with
 * `unexpectedNull`, while a key that never appears fails with `missingProperty` after the object
 * closes.
 */
package ir.tapsell.mediation.adapter.billboard.ad

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class BillboardNativeAdShowInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BillboardNativeAdShowInfo>() {
    /**
     * Index 0 is `mediationAdId` and index 1 is `content`, matching the branches in `fromJson`.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mediationAdId", "content")

    private val mediationAdIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "mediationAdId")

    private val contentAdapter: JsonAdapter<BillboardNativeAdContent> =
        moshi.adapter(BillboardNativeAdContent::class.java, emptySet(), "content")

    /**
     * The capacity of 47 is the exact output length: 21 characters for `GeneratedJsonAdapter(`, 25
     * for the class name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("BillboardNativeAdShowInfo").append(')') }

    public override fun fromJson(reader: JsonReader): BillboardNativeAdShowInfo {
        var mediationAdId: String? = null
        var content: BillboardNativeAdContent? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here is rejected immediately, not deferred to the missing-key check.
                0 -> mediationAdId = mediationAdIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mediationAdId", "mediationAdId", reader)
                // Errors inside the nested object, such as a missing `adId`, come from the content
                // adapter and leave this method unchanged.
                1 -> content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
                        "content", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown value is skipped whole, including any nested structure, so the
                    // next name can be read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-key checks run in field order. For example, `{"mediationAdId":"m"}` passes
        // the first check and fails on `content`.
        return BillboardNativeAdShowInfo(
            mediationAdId = mediationAdId ?: throw Util.missingProperty("mediationAdId",
                    "mediationAdId", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: BillboardNativeAdShowInfo?) {
        // A null value is rejected outright; writing one requires `nullSafe()`.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mediationAdId")
        mediationAdIdAdapter.toJson(writer, value_.mediationAdId)
        writer.name("content")
        // The content is written as a nested object by the same content adapter that reads it.
        contentAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
