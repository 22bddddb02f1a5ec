/*
 * SDK exception built from a message alone, with no cause.
 */
package ir.tapsell.mediation.core.internal.init

import ir.tapsell.mediation.core.internal.TapsellException

class ComponentNotAvailableException(message: String) : TapsellException(message)
