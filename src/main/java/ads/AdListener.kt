/*
 * Extends FailureListener, so one object receives all three kinds of event.
 */
package ads

/**
 * The caller's side of a shown ad: its impression, clicks and failure.
 */
interface AdListener : FailureListener {
    fun onAdImpression()

    fun onAdClicked()
}
