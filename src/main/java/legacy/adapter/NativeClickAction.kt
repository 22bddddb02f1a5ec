/*
 * Handles a native ad click by notifying the registered listener, then reporting the click to the
 * Tapsell Legacy sdk on the serial executor.
 */
package legacy.adapter

import android.util.Log
import app.core.support.ComponentRegistry
import app.core.support.ExecutorUtils
import ir.tapsell.mediation.adnetwork.adapter.AdNotFoundException
import ir.tapsell.mediation.core.internal.TapsellException
import ir.tapsell.sdk.nativeads.TapsellNativeBannerManager
import ads.common.AdType

/**
 * Handles the click action of a native ad.
 * @param requestId The request id.
 */
internal class NativeClickAction(
    private val requestId: String,
) : () -> Unit {

    override fun invoke() {
        val legacyComponent = ComponentRegistry.findComponent<LegacyComponentHolder>()

        // Without the component only the error is logged; the block below is skipped, so neither
        // the listener nor the sdk learns of the click.
        if (legacyComponent == null)
            Log.e(
                ir.tapsell.mediation.core.CoreLogTags.coreTag,
                """
                Unable to notify native ad click.
            """.trimIndent(),
                TapsellException(
                    """
                Unable to obtain the Tapsell Legacy adapter component. This probably means that the Tapsell initialization has failed.
                """.trimIndent()
                )
            )

        legacyComponent?.also {
            // Lazily create the shared listener state
            if (AdNetworkStateHolder.instance == null) {
                AdNetworkStateHolder.instance = AdNetworkState()
            }
            val adNetworkState = AdNetworkStateHolder.instance!!
            // A request id with no registered listener is skipped quietly here.
            adNetworkState.nativeListeners[requestId]?.onAdClicked()
            // The listener is notified before this lookup. An id missing from adInfoById still
            // reaches onAdClicked, and only then is AdNotFoundException thrown.
            LegacyNativeHolder.instance.also { adapter ->
                adapter.adInfoById[requestId]?.also { adInfo ->
                    ExecutorUtils.executeSerially {
                        TapsellNativeBannerManager.click(adapter.context, adInfo.zoneId, adInfo.adId)
                    }
                } ?: throw AdNotFoundException(ir.tapsell.mediation.adnetwork.AdNetworkType.AdNetworkKind.Legacy, AdType.NATIVE, requestId)
            }
        }

    }

}
