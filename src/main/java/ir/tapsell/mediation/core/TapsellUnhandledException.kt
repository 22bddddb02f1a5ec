package ir.tapsell.mediation.core

import ir.tapsell.mediation.core.internal.TapsellException

/**
 * Wraps an exception that escaped an SDK task.
 */
class TapsellUnhandledException(cause: Throwable) : TapsellException(cause.message, cause)
