/*
 * Handles NUMBER tokens itself by reading them as text; every other token and all writing go to
 * the delegate.
 */
package app.core.support

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

// Reads integral numbers as Long and decimal numbers as Double.
class NumberAdapter(private val delegate: JsonAdapter<Any>) : JsonAdapter<Any>() {


    override fun fromJson(reader: JsonReader): Any? {
        return if (reader.peek() != JsonReader.Token.NUMBER) {
            delegate.fromJson(reader)
        } else {
            val literal = reader.nextString()
            // "42" gives Long 42, while "42.0" and "1e3" fail toLongOrNull and become Double 42.0
            // and 1000.0; an integer beyond the Long range also becomes a Double.
            literal.toLongOrNull() ?: literal.toDouble()
        }
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        delegate.toJson(writer, value)
    }
}
