/*
 * Revenue precision levels paired with integer codes 0 to 3.
 */
package app.adapter

import ir.tapsell.mediation.core.internal.TapsellException

enum class RevenuePrecision(val value: Int) {
    UNKNOWN(0),

    ESTIMATED(1),

    PUBLISHER_PROVIDED(2),

    PRECISE(3);

    companion object {
        /**
         * Searches the four entries linearly. For example, 2 gives PUBLISHER_PROVIDED, while 4
         * throws TapsellException naming the value.
         */
        fun fromValue(value: Int): RevenuePrecision {
            return RevenuePrecision.values().find { it.value == value } ?: throw
            TapsellException("Invalid value was received for revenue precision type integer: $value")
        }
    }
}
