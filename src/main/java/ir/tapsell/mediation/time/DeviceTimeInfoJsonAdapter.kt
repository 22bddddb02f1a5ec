/*
 * Converts DeviceTimeInfo to and from a JSON object through Moshi. One delegate per value type is
 * built in the constructor. fromJson fills nullable locals by key and then requires everything
 * except syncedTime, and toJson writes all five keys in the options order.
 */
package ir.tapsell.mediation.time

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import time.Duration

class DeviceTimeInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeviceTimeInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("syncedTime", "time", "timezone", "isAutoTime", "isAutoTimeZone")

    /**
     * Long::class.javaObjectType requests the adapter for the boxed Long, which permits null, so a
     * missing or null syncedTime stays null.
     */
    private val longNullableAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "syncedTime")

    private val durationAdapter: JsonAdapter<Duration> = moshi.adapter(Duration::class.java, emptySet(), "time")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "timezone")

    /**
     * Both flags share this one Boolean adapter; "isAutoTime" only names the property in Moshi's
     * lookup error message.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isAutoTime")

    override fun toString(): String = "GeneratedJsonAdapter(DeviceTimeInfo)"

    override fun fromJson(reader: JsonReader): DeviceTimeInfo {
        var syncedTime: Long? = null
        var time: Duration? = null
        var timezone: String? = null
        var isAutoTime: Boolean? = null
        var isAutoTimeZone: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check, unlike the other branches: an explicit null is accepted, and a
                // repeated key keeps the last value.
                0 -> syncedTime = longNullableAdapter.fromJson(reader)
                1 -> time = durationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
                2 -> timezone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timezone", "timezone", reader)
                3 -> isAutoTime = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAutoTime", "isAutoTime", reader)
                4 -> isAutoTimeZone = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAutoTimeZone", "isAutoTimeZone", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // time, timezone and both flags are required, and each absent one throws a
        // missing-property JsonDataException in parameter order.
        return DeviceTimeInfo(
            syncedTime = syncedTime,
            time = time ?: throw Util.missingProperty("time", "time", reader),
            timezone = timezone ?: throw Util.missingProperty("timezone", "timezone", reader),
            isAutoTime = isAutoTime ?: throw Util.missingProperty("isAutoTime", "isAutoTime", reader),
            isAutoTimeZone = isAutoTimeZone ?: throw Util.missingProperty("isAutoTimeZone", "isAutoTimeZone", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeviceTimeInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // A null syncedTime is dropped along with its name unless the writer serializes nulls;
        // fromJson treats both forms as null.
        writer.name("syncedTime")
        longNullableAdapter.toJson(writer, value_.syncedTime)
        writer.name("time")
        durationAdapter.toJson(writer, value_.time)
        writer.name("timezone")
        stringAdapter.toJson(writer, value_.timezone)
        writer.name("isAutoTime")
        booleanAdapter.toJson(writer, value_.isAutoTime)
        writer.name("isAutoTimeZone")
        booleanAdapter.toJson(writer, value_.isAutoTimeZone)
        writer.endObject()
    }
}
