/*
 * Starts null; LegacyNativeAdapter fills it when nothing has set it first.
 */
package legacy

import bridge.ActivityProvider

/**
 * The React context holder shared by the "RNLegacy" module and the native ad event emitter.
 */
object LegacyReactHolder {
    var instance: ActivityProvider? = null
}
