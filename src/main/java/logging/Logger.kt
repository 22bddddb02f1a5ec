/*
 * Writes SDK log lines to logcat through one write method. Each level has overloads taking one to
 * three tags, and every overload only picks a logcat priority and bundles its tags into a list;
 * notice and event use INFO, report uses ERROR. ErrorReport builders are made here, and
 * pendingAggregates holds their keyed batches between send and flush.
 */
package logging

import android.util.Log

/**
 * The SDK logger. Every line goes to logcat under the tag "Tapsell", prefixed with its log tags
 * and followed by its fields.
 */
class Logger {
    companion object {
        private const val LOGCAT_TAG = "Tapsell"

        @JvmField
        val instance = Logger()
    }

    /**
     * Locked by ErrorReport on the map itself; this class never reads it.
     */
    internal val pendingAggregates: MutableMap<String, ErrorReport.Aggregate> = mutableMapOf()

    /**
     * With no fields passed, the varargs array is empty and no braces are written.
     */
    fun verbose(tag: String, message: String, vararg fields: Pair<String, Any?>) = write(Log.VERBOSE, listOf(tag), message, null, fields)
    fun verbose(tag: String, tag2: String, message: String, vararg fields: Pair<String, Any?>) = write(Log.VERBOSE, listOf(tag, tag2), message, null, fields)

    fun debug(tag: String, message: String, vararg fields: Pair<String, Any?>) = write(Log.DEBUG, listOf(tag), message, null, fields)
    fun debug(tag: String, tag2: String, message: String, vararg fields: Pair<String, Any?>) = write(Log.DEBUG, listOf(tag, tag2), message, null, fields)

    fun info(tag: String, message: String, vararg fields: Pair<String, Any?>) = write(Log.INFO, listOf(tag), message, null, fields)
    fun info(tag: String, tag2: String, message: String, vararg fields: Pair<String, Any?>) = write(Log.INFO, listOf(tag, tag2), message, null, fields)
    fun info(tag: String, tag2: String, tag3: String, message: String, vararg fields: Pair<String, Any?>) = write(Log.INFO, listOf(tag, tag2, tag3), message, null, fields)

    /**
     * Logged at INFO, the same priority as info.
     */
    fun notice(tag: String, message: String, vararg fields: Pair<String, Any?>) = write(Log.INFO, listOf(tag), message, null, fields)
    fun notice(tag: String, tag2: String, message: String, vararg fields: Pair<String, Any?>) = write(Log.INFO, listOf(tag, tag2), message, null, fields)

    fun warn(tag: String, message: String, vararg fields: Pair<String, Any?>) = write(Log.WARN, listOf(tag), message, null, fields)
    fun warn(tag: String, tag2: String, message: String, vararg fields: Pair<String, Any?>) = write(Log.WARN, listOf(tag, tag2), message, null, fields)
    /**
     * The throwable's stack trace is appended after the fields, on its own lines.
     */
    fun warn(tag: String, message: String, throwable: Throwable?, vararg fields: Pair<String, Any?>) = write(Log.WARN, listOf(tag), message, throwable, fields)
    fun warn(tag: String, tag2: String, message: String, throwable: Throwable?, vararg fields: Pair<String, Any?>) = write(Log.WARN, listOf(tag, tag2), message, throwable, fields)

    fun error(tag: String, message: String, vararg fields: Pair<String, Any?>) = write(Log.ERROR, listOf(tag), message, null, fields)
    fun error(tag: String, tag2: String, message: String, vararg fields: Pair<String, Any?>) = write(Log.ERROR, listOf(tag, tag2), message, null, fields)
    fun error(tag: String, message: String, throwable: Throwable?, vararg fields: Pair<String, Any?>) = write(Log.ERROR, listOf(tag), message, throwable, fields)
    fun error(tag: String, tag2: String, message: String, throwable: Throwable?, vararg fields: Pair<String, Any?>) = write(Log.ERROR, listOf(tag, tag2), message, throwable, fields)

    /**
     * An event marks a step of the SDK's flow.
     */
    fun event(tag: String, message: String, vararg fields: Pair<String, Any?>) = write(Log.INFO, listOf(tag), message, null, fields)
    fun event(tag: String, tag2: String, message: String, vararg fields: Pair<String, Any?>) = write(Log.INFO, listOf(tag, tag2), message, null, fields)

    /**
     * A report marks a state that should not happen.
     */
    fun report(tag: String, message: String, vararg fields: Pair<String, Any?>) = write(Log.ERROR, listOf(tag), message, null, fields)
    /**
     * ERROR priority, like error, but these overloads take no throwable.
     */
    fun report(tag: String, tag2: String, message: String, vararg fields: Pair<String, Any?>) = write(Log.ERROR, listOf(tag, tag2), message, null, fields)

    /**
     * Each call starts a fresh builder bound to this logger, so its reports are logged here.
     */
    fun newReport(): ErrorReport.Builder = ErrorReport.Builder(this)

    internal fun logReport(report: ErrorReport) {
        // The report's attributes become the bracketed tags and its tags the fields; a null
        // message prints as empty.
        write(Log.ERROR, report.attributes, report.message ?: "", report.exception, report.tags.toList().toTypedArray())
    }

    /**
     * Tags ["Legacy", "Banner"], message "Loaded" and field "id" to 3 give "[Legacy] [Banner]
     * Loaded {id: 3}".
     */
    private fun write(priority: Int, tags: List<String>, message: String, throwable: Throwable?, fields: Array<out Pair<String, Any?>>) {
        val line = StringBuilder()
        tags.forEach { line.append('[').append(it).append("] ") }
        line.append(message)
        if (fields.isNotEmpty()) {
            line.append(fields.joinToString(prefix = " {", postfix = "}") { "${it.first}: ${it.second}" })
        }
        if (throwable != null) {
            line.append('\n').append(Log.getStackTraceString(throwable))
        }
        Log.println(priority, LOGCAT_TAG, line.toString())
    }
}
