// Stand-in for React Native's bridge: a JS value of a type known only at run time.
package com.facebook.react.bridge

enum class ReadableType { Null, Boolean, Number, String, Map, Array }

/**
 * React Native's Dynamic also has asBoolean, asInt, asArray and asMap, which this stub leaves out.
 */
interface Dynamic {
    val isNull: Boolean
    val type: ReadableType
    fun asDouble(): Double
    fun asString(): String
}

/** A Dynamic over a plain value, as the host hands JS values to native code. */
class DynamicFromObject(private val value: Any?) : Dynamic {
    override val isNull get() = value == null
    override val type get() = when (value) {
        null -> ReadableType.Null
        is Boolean -> ReadableType.Boolean
        is Number -> ReadableType.Number
        is String -> ReadableType.String
        else -> ReadableType.Map
    }
    override fun asDouble() = (value as Number).toDouble()
    override fun asString() = value as String
}
