package ir.tapsell.mediation.core.internal

open class TapsellException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
