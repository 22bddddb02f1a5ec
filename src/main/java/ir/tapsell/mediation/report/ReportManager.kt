/*
 * Gives report producers a single entry point, submit, which appends to the persisted list and
 * then runs a flush action that is handed this manager.
 */
package ir.tapsell.mediation.report

import ad.request.state.DeviceTimeInfoProvider
import ad.request.state.ReportFlushAction
import app.core.support.PreferenceStore
import app.core.support.SdkConfig
import ir.tapsell.mediation.time.DeviceTimeInfo
import task.TaskScheduler

/**
 * Keeps the reports until the poster task has sent them. They are stored in the preference store,
 * so unsent reports outlive the process; every new report schedules the poster.
 */
class ReportManager(
    preferenceStore: PreferenceStore,
    val sdkConfig: SdkConfig,
    val deviceTimeInfoProvider: DeviceTimeInfoProvider,
    val taskScheduler: TaskScheduler,
) {
    val reports: MutableList<Report> = preferenceStore.createStoredList("tapsell_mediation_reports", Report::class.java)

    fun submit(report: Report) {
        // The report is appended first, so the flush action built from this manager already finds
        // it in reports.
        reports.add(report)
        ReportFlushAction(this).invoke(true)
    }

    fun getDeviceTimeInfo(): DeviceTimeInfo = deviceTimeInfoProvider.getDeviceTimeInfo()
}
