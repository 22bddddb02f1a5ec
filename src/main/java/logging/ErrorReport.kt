/*
 * Logs a report at once, or batches it by key. With a key, the first report creates an Aggregate
 * in the logger's pendingAggregates and schedules one delayed flush; later reports under that key
 * only join its entries. The flush drops the key, runs the action, and logs the aggregate as a new
 * report.
 */
package logging

import app.core.support.ExecutorUtils
import time.Duration

/**
 * A report with a message, attributes, key-value tags and an optional exception. A report given a
 * key through scheduleSend is not sent alone: the reports sent under one key within the delay are
 * sent as one Aggregate.
 */
class ErrorReport(
    val message: String?,
    val attributes: List<String>,
    val tags: Map<String, Any?>,
    val exception: Throwable?,
    private val logger: Logger
) {
    /**
     * Set together by scheduleSend; while they are null the report is logged alone.
     */
    private var aggregateKey: String? = null
    private var aggregateDelay: Duration? = null
    private var aggregateAction: ((Aggregate) -> Unit)? = null

    fun scheduleSend(key: String, delay: Duration, action: (Aggregate) -> Unit): ErrorReport {
        aggregateKey = key
        aggregateDelay = delay
        aggregateAction = action
        return this
    }

    fun send() {
        val key = aggregateKey
        if (key == null) {
            logger.logReport(this)
            return
        }
        var created = false
        // The map is locked so that two reports sent at once under a new key make one Aggregate
        // and one flush.
        val aggregate = synchronized(logger.pendingAggregates) {
            logger.pendingAggregates.getOrPut(key) {
                created = true
                // The aggregate keeps the attributes of the report that created it.
                Aggregate(attributes)
            }.also { it.entries.add(this) }
        }
        if (created) {
            // Only the creating report's delay and action are used; later reports under the key
            // only add entries.
            ExecutorUtils.scheduleDelayed(aggregateDelay!!) {
                // Removed before the action runs, so a report sent during the flush starts a new
                // batch.
                synchronized(logger.pendingAggregates) { logger.pendingAggregates.remove(key) }
                aggregateAction?.invoke(aggregate)
                // The logged report takes the aggregate's message and fields, not those of its
                // entries, and carries no exception.
                logger.logReport(ErrorReport(aggregate.message, aggregate.attributes, aggregate.fields, null, logger))
            }
        }
    }

    /**
     * The reports collected under one key; the action given to scheduleSend sets its message and
     * fields before it is sent.
     */
    class Aggregate(val attributes: List<String>) {
        val entries: MutableList<ErrorReport> = mutableListOf()
        private var aggregateMessage: String? = null
        val message: String? get() = aggregateMessage
        val fields: MutableMap<String, Any?> = linkedMapOf()

        fun setMessage(message: String) {
            aggregateMessage = message
        }

        fun setField(key: String, value: Any?) {
            fields[key] = value
        }
    }

    class Builder(private val logger: Logger) {
        private var message: String? = null
        private val attributes: MutableList<String> = mutableListOf()
        private val tags: MutableMap<String, Any?> = linkedMapOf()
        private var exception: Throwable? = null

        fun message(message: String): Builder = apply { this.message = message }

        fun attributes(vararg attributes: String): Builder = apply { this.attributes.addAll(attributes) }

        fun tag(key: String, value: Any?): Builder = apply { tags[key] = value }

        fun withException(exception: Throwable?): Builder = apply { this.exception = exception }

        fun build(): ErrorReport = ErrorReport(message, attributes.toList(), tags.toMap(), exception, logger)
    }
}
