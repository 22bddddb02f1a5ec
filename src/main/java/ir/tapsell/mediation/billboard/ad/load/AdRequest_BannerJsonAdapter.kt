/*
 * Converts AdRequest.Banner to and from a JSON object with zoneId and bannerSize fields, handing
 * each field to an adapter taken from the given Moshi instance. Reading accepts the fields in any
 * order, skips names it does not know, and throws if either field is null or absent. Writing
 * always emits both fields.
 */
package ir.tapsell.mediation.billboard.ad.load

import ads.request.BannerSize
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdRequest_BannerJsonAdapter(moshi: Moshi) : JsonAdapter<AdRequest.Banner>() {
    /**
     * The positions here, 0 for zoneId and 1 for bannerSize, are the numbers matched in fromJson,
     * so reordering these names would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("zoneId", "bannerSize")
    private val zoneIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "zoneId")
    private val bannerSizeAdapter: JsonAdapter<BannerSize> = moshi.adapter(BannerSize::class.java, emptySet(),
            "bannerSize")

    override fun fromJson(reader: JsonReader): AdRequest.Banner {
        reader.beginObject()
        var zoneId: String? = null
        var bannerSize: BannerSize? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    zoneId = zoneIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zoneId", "zoneId",
                        reader)
                }
                1 -> {
                    bannerSize = bannerSizeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "bannerSize", "bannerSize", reader)
                }
            }
        }
        reader.endObject()
        // Missing fields are caught only after the whole object is read, so {"zoneId":"z"} is
        // consumed completely and then fails for bannerSize.
        return AdRequest.Banner(
                zoneId = zoneId ?: throw Util.missingProperty("zoneId", "zoneId", reader),
                bannerSize = bannerSize ?: throw Util.missingProperty("bannerSize",
                    "bannerSize", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AdRequest.Banner?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("zoneId")
        zoneIdAdapter.toJson(writer, value_.zoneId)
        writer.name("bannerSize")
        bannerSizeAdapter.toJson(writer, value_.bannerSize)
        writer.endObject()
    }

    /**
     * The capacity 38 is the length of the text built here,
     * GeneratedJsonAdapter(AdRequest.Banner).
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("AdRequest.Banner").append(')')
    }
}
