/*
 * Converts the server's raw ad-network configs into typed per-format configs and fetches the list
 * of enabled ad networks through a generated HTTP API. The API client is built once, at
 * construction, from the SDK config's base URL and the Moshi wrapper. toAdNetworkConfigs resolves
 * each raw network name to a kind, falling back to Unknown with a logged notice, and picks the
 * typed config by the raw entry's format subtype. fetchConfigs runs the blocking call on the IO
 * dispatcher and returns either the list or the failure as a Result.
 */
package ad.request.state

import app.core.support.SdkConfig
import appinfo.ApplicationInfoHelper
import ir.tapsell.mediation.LogTags
import ir.tapsell.mediation.adnetwork.AdNetworkAdConfig
import ir.tapsell.mediation.adnetwork.AdNetworkType.AdNetworkKind
import ir.tapsell.mediation.adnetwork.config.AdNetworkConfig
import ir.tapsell.mediation.core.apiBaseUrl
import ir.tapsell.mediation.core.internal.TapsellException
import ir.tapsell.mediation.core.moshi.MoshiWrapper
import ir.tapsell.mediation.network.model.RawAdNetworkAdConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import service.ServiceGenerator

class AdConfigRepository(
    val networkInfoHelper: NetworkTypeResolver,
    val simInfoHelper: LazyComponentHolder,
    val applicationInfoHelper: ApplicationInfoHelper,
    tapsellConfig: SdkConfig,
    moshi: MoshiWrapper,
    serviceGenerator: ServiceGenerator,
) {

    /**
     * Created once for each repository; apiBaseUrl derives the base URL from tapsellConfig, and
     * the service class tells the generator which endpoint methods to implement, such as
     * getEnabledAdNetworks used in fetchConfigs.
     */
    val api: AdNetworkApi = serviceGenerator.createService(
        baseUrl = apiBaseUrl(tapsellConfig),
        serviceClass = AdNetworkApi::class.java,
        moshi = moshi
    )

    /**
     * The output keeps the input's length and order, and an empty input gives an empty list. An
     * unrecognised network name does not drop its entry; the entry is kept with the Unknown kind.
     */
    fun toAdNetworkConfigs(configs: List<RawAdNetworkAdConfig>): List<AdNetworkAdConfig> {
        return configs.map { rawConfig ->

            val adNetworkName = rawConfig.adNetwork
            // The match is exact and case-sensitive against the enum constant names, so a name
            // that differs only in letter case resolves to Unknown. values() is scanned linearly
            // for each entry.
            val adNetworkKind = AdNetworkKind.values().find { it.name == adNetworkName }
                ?: AdNetworkKind.Unknown.also {
                    // One notice is logged for each unrecognised entry, with the raw name
                    // attached, and mapping then continues.
                    Logger.instance.notice(
                        LogTags.mediatorTag,
                        "Unknown adNetwork name was received in waterfall",
                        "Name" to rawConfig.adNetwork
                    )
                }

            // The when is used as an expression without an else branch, so it must cover every raw
            // subtype, and a new raw subtype will not compile until it has a branch here.
            return@map when (rawConfig) {
                is RawAdNetworkAdConfig.Rewarded -> {
                    // Each branch copies zoneId, gapTime, timeout and options unchanged; only the
                    // target type and the resolved kind differ.
                    AdNetworkAdConfig.Rewarded(
                        adNetwork = adNetworkKind,
                        zoneId = rawConfig.zoneId,
                        gapTime = rawConfig.gapTime,
                        timeout = rawConfig.timeout,
                        options = rawConfig.options
                    )
                }

                is RawAdNetworkAdConfig.Interstitial -> {
                    AdNetworkAdConfig.Interstitial(
                        adNetwork = adNetworkKind,
                        zoneId = rawConfig.zoneId,
                        gapTime = rawConfig.gapTime,
                        timeout = rawConfig.timeout,
                        options = rawConfig.options
                    )
                }

                is RawAdNetworkAdConfig.AppOpen -> {
                    AdNetworkAdConfig.AppOpen(
                        adNetwork = adNetworkKind,
                        zoneId = rawConfig.zoneId,
                        gapTime = rawConfig.gapTime,
                        timeout = rawConfig.timeout,
                        options = rawConfig.options
                    )
                }

                is RawAdNetworkAdConfig.Native -> {
                    // Arguments here are positional, and only Native also carries nativeVideoOnly.
                    // The order must match the constructor parameters.
                    AdNetworkAdConfig.Native(
                        adNetworkKind,
                        rawConfig.zoneId,
                        rawConfig.gapTime,
                        rawConfig.timeout,
                        rawConfig.nativeVideoOnly,
                        rawConfig.options
                    )
                }

                is RawAdNetworkAdConfig.Banner -> {
                    AdNetworkAdConfig.Banner(
                        adNetwork = adNetworkKind,
                        zoneId = rawConfig.zoneId,
                        gapTime = rawConfig.gapTime,
                        timeout = rawConfig.timeout,
                        options = rawConfig.options
                    )
                }

                is RawAdNetworkAdConfig.PreRoll -> {
                    AdNetworkAdConfig.PreRoll(
                        adNetwork = adNetworkKind,
                        zoneId = rawConfig.zoneId,
                        gapTime = rawConfig.gapTime,
                        timeout = rawConfig.timeout,
                        options = rawConfig.options
                    )
                }
            }
        }
    }

    /**
     * Suspends the caller while the fetch runs on the IO dispatcher. Any failure comes back as a
     * failed Result.
     */
    suspend fun fetchConfigs(): Result<List<AdNetworkConfig>> = withContext(Dispatchers.IO) {
        runCatching {
            // execute() blocks the calling thread, which is why this runs inside
            // withContext(Dispatchers.IO); any exception it throws becomes a failed Result through
            // runCatching.
            val response = api.getEnabledAdNetworks().execute()
            // A null body or a null adNetworks list becomes a failure whose message carries the
            // HTTP status code, for example 500.
            response.body()?.adNetworks
                ?: throw TapsellException("Fetching enabled adNetworks failed with code ${response.code()}")
        }
    }
}
