/*
 * Only a message string is passed; no error code or exception comes with it.
 */
package ads

/**
 * Told when an ad cannot be shown.
 */
interface FailureListener {
    fun onFailed(message: String)
}
