package ad.request.state

import task.TaskResultCallback

// ====================================================================
// اکشن ارسال شناسه کار به مالک آن
// ====================================================================
internal class SchedulerCancelAction(
    private val owner: TaskResultCallback,
    private val jobId: Int,
) : () -> Unit {
    /**
     * Hands the stored job id back to the owner when this action runs.
     */
    override fun invoke() {
        owner.onResult(jobId)
    }
}
