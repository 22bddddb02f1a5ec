/*
 * Closure and Impression are single objects matched with is; only Failure carries data, its
 * message.
 */
package ir.tapsell.mediation.billboard.ad.callback

/**
 * What an ad tells its listeners: it was closed, it failed with a message, or it made an
 * impression.
 */
sealed class Callback {
    object Closure : Callback()

    class Failure(val message: String) : Callback()

    object Impression : Callback()
}
