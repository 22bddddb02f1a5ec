package ad.request.state

import task.TaskResultCallback

// ====================================================================
// اکشن ارسال شناسه کار به مالک آن
// ====================================================================
internal class SchedulerCancelAction(
    private val owner: TaskResultCallback,
    private val runAttemptCount: Int,
) : () -> Unit {
    /**
     * Hands the stored run attempt count to the owner when this action runs.
     */
    override fun invoke() {
        owner.onResult(runAttemptCount)
    }
}
