/*
 * Maps consent to a status and back from a stored ordinal; an out-of-range ordinal such as -1 or 3
 * reads as UNKNOWN.
 */
package status

/**
 * The user's consent verdict; stored as its ordinal.
 */
enum class VerdictStatus(val value: Boolean?) {
    APPROVED(true),
    REJECTED(false),
    UNKNOWN(null);

    fun isUnknown(): Boolean = this == UNKNOWN

    companion object {
        fun fromValue(ordinal: Int): VerdictStatus = entries.getOrElse(ordinal) { UNKNOWN }

        fun of(consent: Boolean): VerdictStatus = if (consent) APPROVED else REJECTED
    }
}
