// Stand-in for React Native's bridge: the maps and arrays sent to JS.
package com.facebook.react.bridge

interface ReadableMap {
    fun toHashMap(): HashMap<String, Any?>
}

/**
 * React Native's also has putBoolean, putDouble, putArray and putNull.
 */
interface WritableMap : ReadableMap {
    fun putString(key: String, value: String?)
    fun putInt(key: String, value: Int)
    fun putMap(key: String, value: ReadableMap?)
}

class JavaOnlyMap : WritableMap {
    private val values = LinkedHashMap<String, Any?>()

    override fun toHashMap() = HashMap(values)
    override fun putString(key: String, value: String?) { values[key] = value }
    override fun putInt(key: String, value: Int) { values[key] = value }
    override fun putMap(key: String, value: ReadableMap?) { values[key] = value }
    override fun toString() = format(this)

    companion object {
        /** Writes a value as JSON, as JS would receive it. */
        fun format(value: Any?): String = when (value) {
            null -> "null"
            is String -> "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\""
            is JavaOnlyMap -> value.values.entries.joinToString(",", "{", "}") { format(it.key) + ":" + format(it.value) }
            else -> value.toString()
        }
    }
}

object Arguments {
    /**
     * Gives a JavaOnlyMap; React Native's gives a WritableNativeMap.
     */
    @JvmStatic
    fun createMap(): WritableMap = JavaOnlyMap()
}
