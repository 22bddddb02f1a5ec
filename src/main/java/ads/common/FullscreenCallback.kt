/*
 * onRewarded does nothing by default, so only callers of rewarded ads need to override it.
 */
package ads.common

import ads.AdListener
import ads.completion.CompletionState

/**
 * The caller's side of a full-screen ad, which also ends, and may reward the user.
 */
interface FullscreenCallback : AdListener {
    fun onCompleted(completionState: CompletionState)

    fun onRewarded() = Unit
}
