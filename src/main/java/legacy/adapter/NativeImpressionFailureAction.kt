/*
 * Reports a native ad impression failure to the listener registered under the request id, if the
 * Legacy component can be found.
 */
package legacy.adapter

import android.util.Log
import app.core.support.ComponentRegistry
import ir.tapsell.mediation.core.internal.TapsellException

/**
 * Handles the impression failure action of a native ad.
 * @param requestId The request id.
 */
internal class NativeImpressionFailureAction(
    private val requestId: String,
    private val message: String?,
) : () -> Unit {

    override fun invoke() {
        val legacyComponent = ComponentRegistry.findComponent<LegacyComponentHolder>()

        // A missing component is only logged, and the failure goes unreported.
        if (legacyComponent == null)
            Log.e(
                ir.tapsell.mediation.core.CoreLogTags.coreTag,
                """
                Unable to notify native ad impression failure.
            """.trimIndent(),
                TapsellException(
                    """
                Unable to obtain the Tapsell Legacy adapter component. This probably means that the Tapsell initialization has failed.
                """.trimIndent()
                )
            )

        // Creating the shared state here means the lookup below never runs on a null holder.
        legacyComponent?.also {
            // Lazily create the shared listener state
            if (AdNetworkStateHolder.instance == null) {
                AdNetworkStateHolder.instance = AdNetworkState()
            }
            val adNetworkState = AdNetworkStateHolder.instance!!
            // A null sdk message is passed on as an empty string; a request id with no registered
            // listener is ignored.
            adNetworkState.nativeListeners[requestId]?.onFailed(
                message ?: ""
            )
        }

    }

}
