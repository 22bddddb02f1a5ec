package ir.tapsell.mediation.adapter.legacy.reactnative

import legacy.adapter.NativeClickAction
import legacy.adapter.NativeImpressionAction
import legacy.adapter.NativeImpressionFailureAction
import app.core.support.TapsellDispatchers

@Suppress("unused")
open class Legacy {
    companion object {
        @JvmStatic
        fun onNativeAdClick(requestId: String?) {
            // A null requestId is dropped; nothing is dispatched and no error is reported.
            requestId?.also { TapsellDispatchers.execute(NativeClickAction(it)) }
        }

        @JvmStatic
        fun onNativeAdImpression(requestId: String?) {
            requestId?.also { TapsellDispatchers.execute(NativeImpressionAction(it)) }
        }

        @JvmStatic
        fun onNativeAdImpressionFailure(requestId: String?, message: String?) {
            requestId?.also { TapsellDispatchers.execute(NativeImpressionFailureAction(it, message)) }
        }
    }
}
