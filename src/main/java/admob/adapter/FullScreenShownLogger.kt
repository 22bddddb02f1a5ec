/*
 * Stateless action that logs a debug line when fullscreen content appears.
 */
package admob.adapter

import logging.Logger

internal object FullScreenShownLogger : () -> Unit {
    override fun invoke() {
        Logger.instance.debug(AdmobTag.tag, "onAdShowedFullScreenContent")
    }
}
