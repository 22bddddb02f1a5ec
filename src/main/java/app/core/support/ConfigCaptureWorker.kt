/*
 * Overrides only fetch, so success, merging and retry all come unchanged from ConfigFetchWorker.
 */
package app.core.support

import android.content.Context
import androidx.work.WorkerParameters

/**
 * The periodic variant of ConfigFetchWorker, reading the capture config endpoint.
 */
class ConfigCaptureWorker(context: Context, params: WorkerParameters) : ConfigFetchWorker(context, params) {
    override suspend fun fetch(repository: RemoteConfigRepository): kotlin.Result<Any?> = repository.fetchCaptureConfig()
}
