/*
 * Static entry points, exposed to Java as plain static methods through @JvmStatic, that report
 * native ad clicks, impressions and impression failures by request id through
 * ExecutorUtils.executeNow.
 */
package ir.tapsell.mediation.adapter.legacy.reactnative

import legacy.adapter.NativeClickAction
import legacy.adapter.NativeImpressionAction
import legacy.adapter.NativeImpressionFailureAction
import app.core.support.ExecutorUtils

@Suppress("unused")
open class Legacy {
    companion object {
        @JvmStatic
        fun onNativeAdClick(requestId: String?) {
            // A null request id drops the event without running an action or logging anything.
            requestId?.also { ExecutorUtils.executeNow(NativeClickAction(it)) }
        }

        @JvmStatic
        fun onNativeAdImpression(requestId: String?) {
            requestId?.also { ExecutorUtils.executeNow(NativeImpressionAction(it)) }
        }

        @JvmStatic
        fun onNativeAdImpressionFailure(requestId: String?, message: String?) {
            // Only the request id is checked for null, and a null message is passed to the failure
            // action as it is.
            requestId?.also { ExecutorUtils.executeNow(NativeImpressionFailureAction(it, message)) }
        }
    }
}
