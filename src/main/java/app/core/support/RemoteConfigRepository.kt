package app.core.support

import ir.tapsell.mediation.core.apiBaseUrl
import ir.tapsell.mediation.core.moshi.MoshiWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import service.ServiceGenerator

/**
 * The API service and its base URL are built once, here, so later changes to the base URL in the
 * config do not reach this repository.
 */
class RemoteConfigRepository(deviceInfoModelProvider: DeviceInfoModelProvider, tapsellConfig: SdkConfig, moshi: MoshiWrapper, serviceGenerator: ServiceGenerator) {
    private val deviceInfoModelProvider: DeviceInfoModelProvider = deviceInfoModelProvider
    private val apiService: ApiService = serviceGenerator.createService(apiBaseUrl(tapsellConfig), ApiService::class.java, moshi)
    /**
     * Runs the request on the IO dispatcher and returns its result.
     */
    suspend fun fetchConfig(): Result<Any?> = withContext(Dispatchers.IO) {

        // Any exception from the call becomes a failed Result, so callers check the Result instead
        // of catching.
        runCatching { apiService.getConfig() }
    }
    /**
     * Runs the request on the IO dispatcher and returns its result.
     */
    suspend fun fetchCaptureConfig(): Result<Any?> = withContext(Dispatchers.IO) {

      // Failures come back as a failed Result, the same as in fetchConfig.
      runCatching { apiService.getCaptureConfig() }
    }
}
