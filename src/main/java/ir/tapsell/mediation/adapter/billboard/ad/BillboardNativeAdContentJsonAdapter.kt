/*
 * Converts `BillboardNativeAdContent` to and from a JSON object by matching six field names by
 * index. `adId` is read with a String adapter and checked for null, while the other five share one
 * nullable String adapter. Reading collects values into locals, skips unknown names and builds the
 * object only after the closing brace, so key order in the input does not matter. Writing emits
 * the six names in a fixed order; whether null values appear in the output is decided by the
 * writer's own settings.
 */
package ir.tapsell.mediation.adapter.billboard.ad

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class BillboardNativeAdContentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BillboardNativeAdContent>() {
    /**
     * The indices 0 to 5 come from this order and must match the branches in `fromJson`.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("adId", "title", "description",
        "iconUrl", "callToActionText", "imageUrl")

    /**
     * This has the same String type as the nullable adapter. The difference lies in `fromJson`,
     * which treats a null from this adapter as an error.
     */
    private val adIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "adId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title")

    /**
     * The builder's initial capacity of 46 is the exact output length: 21 characters for
     * `GeneratedJsonAdapter(`, 24 for the class name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("BillboardNativeAdContent").append(')') }

    public override fun fromJson(reader: JsonReader): BillboardNativeAdContent {
        // All fields start as null so that, after the loop, a key that never appeared can be told
        // apart from one that was read.
        var adId: String? = null
        var title: String? = null
        var description: String? = null
        var iconUrl: String? = null
        var callToActionText: String? = null
        var imageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // `selectName` returns the index of a matching name from `options`, or -1 for any
            // other name.
            when (reader.selectName(options)) {
                // A present but null `adId` fails here with `unexpectedNull`, which is a different
                // error from the `missingProperty` raised later when the key is absent.
                0 -> adId = adIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adId", "adId",
                        reader)
                // The nullable fields accept JSON null. If a key appears twice, the later value
                // overwrites the earlier one.
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> iconUrl = nullableStringAdapter.fromJson(reader)
                4 -> callToActionText = nullableStringAdapter.fromJson(reader)
                5 -> imageUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown value is skipped whole, including any nested object or array, so
                    // the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing `adId` is only detected here. For example, `{"title":"x"}` fails with
        // `missingProperty`, while `{"adId":null}` already failed inside the loop.
        return BillboardNativeAdContent(
            adId = adId ?: throw Util.missingProperty("adId", "adId", reader),
            title = title,
            description = description,
            iconUrl = iconUrl,
            callToActionText = callToActionText,
            imageUrl = imageUrl,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: BillboardNativeAdContent?) {
        // A null value is rejected outright; writing one requires wrapping this adapter with
        // `nullSafe()`.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Names are written in declaration order no matter what order they had when read.
        writer.name("adId")
        adIdAdapter.toJson(writer, value_.adId)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("iconUrl")
        nullableStringAdapter.toJson(writer, value_.iconUrl)
        writer.name("callToActionText")
        nullableStringAdapter.toJson(writer, value_.callToActionText)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.endObject()
    }
}
