package tasks

/**
 * The three outcomes a task reports; the first one called decides the work result.
 */
class TaskCallbacks(
    val onSuccess: () -> Unit,
    val onRetry: () -> Unit,
    val onFailure: () -> Unit
)
