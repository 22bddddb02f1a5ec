/*
 * Runs as a background task that fetches ad network configs and passes them to the enabled-network
 * manager.
 */
package ir.tapsell.mediation.tasks

import android.content.Context
import androidx.work.WorkerParameters
import app.core.support.ComponentRegistry
import ir.tapsell.mediation.MediatorComponent
import ir.tapsell.mediation.core.internal.task.BasicTapsellTask
import kotlinx.coroutines.runBlocking
import mediator.AdapterHolder
import tasks.TaskCallbacks

/**
 * Fetches the ad networks enabled for this app and hands them to the mediator.
 */
class AdNetworksConfigRequestTask(context: Context, workerParams: WorkerParameters) : BasicTapsellTask(context, workerParams) {

    override fun execute(callbacks: TaskCallbacks) {
        // The cast throws ClassCastException if the registered AdapterHolder is not a
        // MediatorComponent.
        val mediator = ComponentRegistry.requireComponent(AdapterHolder::class.java) as MediatorComponent
        // runBlocking holds the worker thread until the fetch finishes. On failure, the enabled
        // networks are not updated and the task asks to be retried.
        runBlocking { mediator.adConfigRepository.fetchConfigs() }
            .onSuccess {
                mediator.enabledAdNetworkManager.updateEnabledAdNetworks(it)
                callbacks.onSuccess()
            }
            .onFailure { callbacks.onRetry() }
    }
}
