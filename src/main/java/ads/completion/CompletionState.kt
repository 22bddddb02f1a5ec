/*
 * Reordering these constants changes the numbers the other side receives.
 */
package ads.completion

/**
 * How a full-screen ad ended. Its ordinal is what the React Native side receives.
 */
enum class CompletionState {
    COMPLETED,
    SKIPPED,
    UNKNOWN
}
