/*
 * Hand-written adapters found by Moshi by name for the two marked option types. Reading consumes
 * the value and ignores its content, and writing ignores the value passed in.
 */
package ir.tapsell.mediation.adnetwork

import ad.request.state.DefaultAdOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Options carry no fields yet: any options object reads as the default options and writes as {}.
 */
internal class AdOptionsJsonAdapter(moshi: Moshi) : JsonAdapter<AdOptions>() {
    override fun fromJson(reader: JsonReader): AdOptions {
        // skipValue consumes the whole value, whatever its shape, so the enclosing reader
        // continues at the next name.
        reader.skipValue()
        return DefaultAdOptions.INSTANCE
    }

    override fun toJson(writer: JsonWriter, value_: AdOptions?) {
        // value_ is never read, so even a null value writes {}.
        writer.beginObject().endObject()
    }
}

internal class AdOptions_NativeJsonAdapter(moshi: Moshi) : JsonAdapter<AdOptions.Native>() {
    override fun fromJson(reader: JsonReader): AdOptions.Native {
        reader.skipValue()
        return DefaultNativeOptions
    }

    override fun toJson(writer: JsonWriter, value_: AdOptions.Native?) {
        writer.beginObject().endObject()
    }

    /**
     * One shared instance is returned for every Native options value read.
     */
    private object DefaultNativeOptions : AdOptions.Native
}
