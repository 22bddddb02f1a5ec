/*
 * Forwards a native ad impression to the listener registered under the request id, provided the
 * Legacy component can be found.
 */
package legacy.adapter

import android.util.Log
import app.core.support.ComponentRegistry
import ir.tapsell.mediation.core.internal.TapsellException

/**
 * Handles the impression action of a native ad.
 * @param requestId The request id.
 */
internal class NativeImpressionAction(private val requestId: String) : () -> Unit {

    override fun invoke() {
        val legacyComponent = ComponentRegistry.findComponent<LegacyComponentHolder>()

        // A missing component is only logged; the listener is not called.
        if (legacyComponent == null)
            Log.e(
                ir.tapsell.mediation.core.CoreLogTags.coreTag,
                """
                Unable to notify native ad impression.
            """.trimIndent(),
                TapsellException(
                    """
                Unable to obtain the Tapsell Legacy adapter component. This probably means that the Tapsell initialization has failed.
                """.trimIndent()
                )
            )

        // The shared state is created on first use, so an impression arriving before any listener
        // was registered finds an empty map and notifies nobody.
        legacyComponent?.also {
            // Lazily create the shared listener state
            if (AdNetworkStateHolder.instance == null) {
                AdNetworkStateHolder.instance = AdNetworkState()
            }
            val adNetworkState = AdNetworkStateHolder.instance!!
            adNetworkState.nativeListeners[requestId]?.onAdImpression()
        }

    }

}
