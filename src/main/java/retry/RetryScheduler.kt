/*
 * Implemented by ReportRetryScheduler, which maps these to task callbacks.
 */
package retry

/**
 * Asks for another attempt of failed work, or drops the pending one once the work succeeded.
 */
interface RetryScheduler {
    fun schedule()
    fun cancel()
}
