/*
 * Looks up the AdapterHolder when invoked. When it is present, the task posts a ConsentUpdateTask
 * carrying the consent flag and the current activity to the consent courier holder's executor.
 * When it is absent, the task only reports the failure.
 */
package ad.request.state

import mediator.AdapterHolder
import app.core.support.ComponentRegistry
import ir.tapsell.mediation.core.CoreLogTags

public class UserConsentSetter(
    private val consent: Boolean
) : () -> Unit {
    override fun invoke() {
        val adapterHolder: AdapterHolder? = ComponentRegistry.findComponent(AdapterHolder::class.java)
        if (adapterHolder == null) {
            ErrorReporter.reportError(
                "Unable to obtain the Tapsell mediator component. This probably means that the Tapsell initialization has failed.",
                CoreLogTags.coreTag,
                "Unable to set user consent."
            )
        }

        if (adapterHolder != null) {
            val consentCourierHolder = adapterHolder.consentCourierHolder
            val activity = adapterHolder.activityProvider.activity
            // The update is handed to the holder's executor instead of being applied inline here.
            consentCourierHolder.executor.post(
                ConsentUpdateTask(consentCourierHolder, activity, consent)
            )
        }
    }
}
