package app.core.support

object ModeRegistry {
    /**
     * Stays Unknown until setCurrent is called, and only setCurrent can change it.
     */
    var current = PendingState.Unknown
        private set

    // Case-insensitive lookup by enum name; unmatched values become Invalid
    fun setCurrent(value: String) {
        current = PendingState.values().firstOrNull { it.name.equals(value, ignoreCase = true) }
            ?: PendingState.Invalid
    }
}
