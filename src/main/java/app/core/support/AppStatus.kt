package app.core.support

/**
 * Two app states with a strict parser from their exact names; only IN_ACTIVE counts as disabled.
 */
enum class AppStatus {
    ACTIVE,
    IN_ACTIVE;

    fun isDisabled(): Boolean {
        return this == IN_ACTIVE
    }

    companion object {
        /**
         * Matching is case-sensitive, so "active" throws IllegalArgumentException.
         */
        fun fromValue(value: String): AppStatus {
            when (value) {
                "ACTIVE" -> return ACTIVE
                "IN_ACTIVE" -> return IN_ACTIVE
                else -> throw IllegalArgumentException("Unknown AppStatus value: $value")
            }
        }
    }
}
