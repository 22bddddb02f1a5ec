/*
 * Subclasses change only which endpoint fetch reads. execute finds the core, runs the fetch on the
 * IO dispatcher and maps the result to the task callbacks.
 */
package app.core.support

import android.content.Context
import androidx.work.WorkerParameters
import core.CoreComponent
import ir.tapsell.mediation.core.internal.task.BasicTapsellTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tasks.TaskCallbacks

/**
 * Fetches the SDK config and merges it into SdkConfig; a failed fetch asks for a retry.
 */
open class ConfigFetchWorker(context: Context, params: WorkerParameters) : BasicTapsellTask(context, params) {

    protected open suspend fun fetch(repository: RemoteConfigRepository): kotlin.Result<Any?> = repository.fetchConfig()

    override fun execute(callbacks: TaskCallbacks) {
        // Without a registered core component, the task fails at once with no retry.
        val core = ComponentRegistry.findComponent(CoreComponent::class.java) ?: return callbacks.onFailure()
        CoroutineScope(Dispatchers.IO).launch {
            fetch(core.remoteConfigRepository())
                .onSuccess { config ->
                    @Suppress("UNCHECKED_CAST")
                    (config as? Map<String, Any>)?.let { core.tapsellConfig().updateValues(it) }
                    callbacks.onSuccess()
                }
                .onFailure { callbacks.onRetry() }
        }
    }
}
