/*
 * Runs as a background task that requests the default waterfalls and stores each returned zone's
 * waterfall, retrying when no response body arrives.
 */
package ir.tapsell.mediation.tasks

import android.content.Context
import androidx.work.WorkerParameters
import app.core.support.ComponentRegistry
import ir.tapsell.mediation.MediatorComponent
import ir.tapsell.mediation.core.internal.task.BasicTapsellTask
import ir.tapsell.mediation.network.model.WaterfallRequest
import mediator.AdapterHolder
import tasks.TaskCallbacks

/**
 * Fetches the waterfalls of all the app's zones and caches them.
 */
open class DefaultWaterfallsRequestTask(context: Context, workerParams: WorkerParameters) : BasicTapsellTask(context, workerParams) {

    override fun execute(callbacks: TaskCallbacks) {
        val waterfallDependencies = (ComponentRegistry.requireComponent(AdapterHolder::class.java) as MediatorComponent).waterfallDependencies
        // runCatching turns a thrown network or parsing error into null, and Retrofit's body() is
        // null for an unsuccessful HTTP response, so both cases lead to a retry.
        val response = runCatching {
            waterfallDependencies.adConfigRepository.api.getDefaultWaterfall(WaterfallRequest(null)).execute().body()
        }.getOrNull()
        if (response == null) {
            callbacks.onRetry()
            return
        }
        // An empty map stores nothing and still counts as success.
        response.forEach { (zoneId, waterfall) -> waterfallDependencies.storeWaterfall(zoneId, waterfall) }
        callbacks.onSuccess()
    }
}
