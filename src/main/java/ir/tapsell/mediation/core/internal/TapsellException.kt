/*
 * Unchecked SDK base exception; JvmOverloads gives Java callers the optional message and cause.
 */
package ir.tapsell.mediation.core.internal

open class TapsellException @JvmOverloads constructor(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
