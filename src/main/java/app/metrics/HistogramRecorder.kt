package app.metrics

/** A [HistogramRecorder] records values in a histogram. */
interface HistogramRecorder {
  /**
   * Records the [value] to the [histogramName] with optional [label] to categorize the
   * bucket.
   */
  fun record(histogramName: String, value: Long, label: String?)

  /**
   * Drops every value, so callers can record without a null check.
   */
  object NoOpHistogramRecorder : HistogramRecorder {
    override fun record(histogramName: String, value: Long, label: String?) {
      // No-op
    }
  }
}
