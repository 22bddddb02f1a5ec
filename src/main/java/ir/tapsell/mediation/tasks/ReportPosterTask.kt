/*
 * Runs as a background task that posts all stored reports in one request, sending the device's
 * time settings as extra arguments.
 */
package ir.tapsell.mediation.tasks

import ad.request.state.AdNetworkApi
import ad.request.state.RemoveSentReportsAction
import ad.request.state.ReportFailureHandler
import ad.request.state.ReportsSender
import ad.request.state.SchedulerCancelAction
import android.content.Context
import androidx.work.WorkerParameters
import app.core.support.ComponentRegistry
import core.CoreComponent
import ir.tapsell.mediation.core.apiBaseUrl
import ir.tapsell.mediation.core.internal.task.BasicTapsellTask
import mediator.AdapterHolder
import reporting.ReportRetryScheduler
import retrofit2.HttpException
import tasks.TaskCallbacks

/**
 * Posts the stored reports with the device time headers. The sent reports are removed on success;
 * on failure they stay and the task is retried up to ReportPosterWorkConfig's attempt limit.
 */
class ReportPosterTask(context: Context, workerParams: WorkerParameters) : BasicTapsellTask(context, workerParams) {

    override fun execute(callbacks: TaskCallbacks) {
        val core = ComponentRegistry.requireComponent(CoreComponent::class.java)
        val reportManager = ComponentRegistry.requireComponent(AdapterHolder::class.java).reportManager
        val retryScheduler = ReportRetryScheduler(callbacks)
        // toList takes a snapshot, so reports added during the request are neither sent nor
        // removed in this run.
        val reports = reportManager.reports.toList()
        // With nothing to send, the retry schedule is cancelled and no request is made.
        if (reports.isEmpty()) {
            retryScheduler.cancel()
            return
        }
        val deviceTime = reportManager.getDeviceTimeInfo()
        // The API service is built on each run from the core's base URL, service generator and
        // Moshi instance.
        val api = core.serviceGenerator().createService(apiBaseUrl(core.tapsellConfig()), AdNetworkApi::class.java, core.moshi())
        try {
            val response = api.sendReport(
                deviceTime.time,
                deviceTime.syncedTime,
                null,
                deviceTime.timezone,
                deviceTime.isAutoTimeZone,
                deviceTime.isAutoTime,
                reports
            ).execute()
            // Turning a non-2xx response into HttpException sends HTTP errors and network
            // exceptions to the same failure handler.
            if (!response.isSuccessful) throw HttpException(response)
        } catch (e: Exception) {
            // The attempt count is passed along so the handler can compare it with the attempt
            // limit; the reports stay stored.
            ReportFailureHandler(SchedulerCancelAction(retryScheduler, runAttemptCount)).invoke(e)
            return
        }
        // Only the reports in the snapshot are removed, along with the retry scheduler.
        ReportsSender(reports, RemoveSentReportsAction(reportManager, reports, retryScheduler, runAttemptCount)).invoke()
    }
}
