/*
 * Declares one call that returns a keyed map of state values, any of which may be null.
 */
package diagnostics

/**
 * A part of the SDK that describes its current state for the diagnostics Sentry gathers.
 */
interface SnapshotSource {
    fun buildSnapshot(): Map<String, Any?>
}
