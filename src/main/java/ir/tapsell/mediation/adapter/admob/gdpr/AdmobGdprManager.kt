/*
 * Handles a consent request by asking Google's User Messaging Platform to refresh consent
 * information for an Activity. On success it schedules `LoadConsentDialogAction` through
 * `ExecutorUtils.executeSerially`, and on failure it only logs the error message. Without an
 * Activity nothing is requested and an error is logged. The consent flag passed to
 * `setUserConsent` is written to the debug log.
 */
package ir.tapsell.mediation.adapter.admob.gdpr

import admob.adapter.AdmobComponent
import admob.adapter.AdmobTag
import admob.adapter.LoadConsentDialogAction
import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import ir.tapsell.mediation.gdpr.AdapterGdprManager
import logging.Logger
import app.core.support.ExecutorUtils

class AdmobGdprManager(
    private val context: Context
) : AdapterGdprManager<AdmobComponent>() {
    
    /**
     * The dialog action goes to `ExecutorUtils.executeSerially` instead of running directly inside
     * the UMP success callback.
     */
    private fun loadConsentDialog(activity: Activity) {
        ExecutorUtils.executeSerially(LoadConsentDialogAction(activity))
    }

    private fun requestConsentInformation(activity: Activity) {
        // Every request marks the user as not under the age of consent, whatever consent value was
        // passed in.
        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()

        val consentInformation = UserMessagingPlatform.getConsentInformation(context)

        // The first callback runs on a successful update and loads the dialog. The second receives
        // a form error and only logs it, so no dialog is loaded after a failure.
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            { loadConsentDialog(activity) },
            { error ->
                Logger.instance.error(
                    AdmobTag.tag,
                    "Error loading consent form: ${error.message}"
                )
            }
        )
    }

    override fun setUserConsent(activity: Activity?, consent: Boolean) {
        Logger.instance.debug(
            AdmobTag.tag,
            "setUserConsent: $consent"
        )
        // A null activity stops here because both the UMP update and the dialog action need an
        // Activity.
        if (activity != null) {
            requestConsentInformation(activity)
        } else {
            Logger.instance.error(
                AdmobTag.tag,
                "Activity instance is required to set user consent"
            )
        }
    }
}
