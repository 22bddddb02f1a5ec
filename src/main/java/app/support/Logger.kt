/*
 * Writes messages to Android's Log at a given priority and tag, and answers enablement questions
 * through LogConfig for a minimum LogLevel.
 */
package app.support

import android.util.Log
import app.loglevel.LogLevel

object Logger {

    private val listeners: List<Any> = ArrayList()

    fun isLoggable(minLevel: LogLevel): Boolean {
        return LogConfig.isEnabled(minLevel)
    }

    /**
     * Logging counts as enabled whenever WARNING-level output is.
     */
    fun isLoggingEnabled(): Boolean = isLoggable(LogLevel.WARNING)

    fun log(message: String) = log(Log.WARN, "Logger", message)

    fun log(level: Int, tag: String, message: String) {
        Log.println(level, tag, message)
        synchronized(listeners) {
            // Any listener present ends the call with a NullPointerException.
            for (listener in listeners) {
                throw NullPointerException()
            }
        }
    }
}
