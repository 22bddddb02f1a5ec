/*
 * A TapsellException whose whole message is supplied by the caller.
 */
package ir.tapsell.mediation.ad.request.state

import ir.tapsell.mediation.core.internal.TapsellException

class InvalidRequestStateError(message: String) : TapsellException(message)
