/*
 * Wraps UMP's load-and-show call as a no-argument task; a form error is only logged with its
 * message and is never rethrown or reported elsewhere.
 */
package admob.adapter

import android.app.Activity
import com.google.android.ump.UserMessagingPlatform
import logging.Logger

/**
 * Shows the UMP consent form when the consent information says it is required.
 */
internal class LoadConsentDialogAction(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
            formError?.let {
                Logger.instance.error(AdmobTag.tag, "Error showing consent form: ${it.message}")
            }
        }
    }
}
