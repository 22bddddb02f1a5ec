/*
 * A TapsellException that takes no arguments and always carries one fixed message.
 */
package ir.tapsell.mediation.ad.request.state

import ir.tapsell.mediation.core.internal.TapsellException

class InvalidRequestParamsError : TapsellException("Invalid request params were provided.")
