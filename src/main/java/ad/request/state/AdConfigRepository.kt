package ad.request.state

import app.core.support.TapsellConfig
import appinfo.ApplicationInfoHelper
import ir.tapsell.mediation.LogTags
import ir.tapsell.mediation.adnetwork.AdNetworkAdConfig
import ir.tapsell.mediation.adnetwork.AdNetworkType.AdNetworkKind
import ir.tapsell.mediation.core.ServerUrls
import ir.tapsell.mediation.core.moshi.MoshiHolder
import ir.tapsell.mediation.network.model.RawAdNetworkAdConfig
import kotlinx.coroutines.withContext
import log.Logger
import service.ServiceGenerator
import va.d0_2

/**
 * Fetches ad-network configs and converts raw configs into typed AdNetworkAdConfig values.
 */
internal class AdConfigRepository(
    val networkInfoHelper: NetworkTypeResolver,
    val simInfoHelper: LazyComponentHolder,
    val applicationInfoHelper: ApplicationInfoHelper,
    tapsellConfig: TapsellConfig,
    moshi: MoshiHolder,
    serviceGenerator: ServiceGenerator,
) {

    /**
     * The API service is created once at construction, with the base URL taken from the config.
     */
    val api: AdNetworkApi = serviceGenerator.createService(
        baseUrl = ServerUrls.fromConfig(tapsellConfig),
        serviceClass = AdNetworkApi::class.java,
        moshi = moshi
    )

    /**
     * The first access runs LazyConfigInitializer once. Kotlin's default lazy mode synchronizes
     * that first access.
     */
    val lazyConfig = lazy(LazyConfigInitializer(this, tapsellConfig))

    /**
     * Maps one to one, keeping the order and size of the input. An empty list gives an empty list.
     */
    fun toAdNetworkConfigs(configs: List<RawAdNetworkAdConfig>): List<AdNetworkAdConfig> {
        return configs.map { rawConfig ->

            val adNetworkName = rawConfig.adNetwork
            // Matches the exact, case-sensitive enum constant name. An unrecognized name becomes
            // Unknown with a notice log and is not dropped, so the output size still matches the
            // input.
            val adNetworkKind = AdNetworkKind.values().find { it.name == adNetworkName }
                ?: AdNetworkKind.Unknown.also {
                    Logger.instance.notice(
                        LogTags.mediatorTag,
                        "Unknown adNetwork name was received in waterfall",
                        "Name" to rawConfig.adNetwork
                    )
                }

            // There is no else branch, so this when must cover every raw subtype. A new subtype
            // needs its own branch here.
            return@map when (rawConfig) {
                is RawAdNetworkAdConfig.Rewarded -> {
                    AdNetworkAdConfig.Rewarded(
                        adNetwork = adNetworkKind,
                        templateId = rawConfig.templateId,
                        refreshIntervalMs = rawConfig.refreshIntervalMs,
                        options = rawConfig.options,
                        supportedPlacements = rawConfig.supportedPlacements
                    )
                }

                is RawAdNetworkAdConfig.Interstitial -> {
                    AdNetworkAdConfig.Interstitial(
                        adNetwork = adNetworkKind,
                        templateId = rawConfig.templateId,
                        refreshIntervalMs = rawConfig.refreshIntervalMs,
                        options = rawConfig.options,
                        supportedPlacements = rawConfig.supportedPlacements
                    )
                }

                is RawAdNetworkAdConfig.AppOpen -> {
                    AdNetworkAdConfig.AppOpen(
                        adNetwork = adNetworkKind,
                        templateId = rawConfig.templateId,
                        refreshIntervalMs = rawConfig.refreshIntervalMs,
                        options = rawConfig.options,
                        supportedPlacements = rawConfig.supportedPlacements
                    )
                }

                is RawAdNetworkAdConfig.Native -> {
                    // Arguments here are positional, and only Native also carries extras. The
                    // order must match the constructor parameters.
                    AdNetworkAdConfig.Native(
                        adNetworkKind,
                        rawConfig.templateId,
                        rawConfig.refreshIntervalMs,
                        rawConfig.options,
                        rawConfig.supportedPlacements,
                        rawConfig.extras
                    )
                }

                is RawAdNetworkAdConfig.Banner -> {
                    AdNetworkAdConfig.Banner(
                        adNetwork = adNetworkKind,
                        templateId = rawConfig.templateId,
                        refreshIntervalMs = rawConfig.refreshIntervalMs,
                        options = rawConfig.options,
                        supportedPlacements = rawConfig.supportedPlacements
                    )
                }

                is RawAdNetworkAdConfig.PreRoll -> {
                    AdNetworkAdConfig.PreRoll(
                        adNetwork = adNetworkKind,
                        templateId = rawConfig.templateId,
                        refreshIntervalMs = rawConfig.refreshIntervalMs,
                        options = rawConfig.options,
                        supportedPlacements = rawConfig.supportedPlacements
                    )
                }
            }
        }
    }

    /**
     * Suspends the caller while the fetch runs in withContext. List elements may be null.
     */
    suspend fun fetchConfigs(): Result<List<AdNetworkAdConfig?>> {
        return withContext(d0_2.b(), FetchAdNetworkConfigsContinuation(this, null))
    }
}
