/*
 * ScheduleInitAction registers this to run once lifecycle initialization completes. If the stored
 * verdict is still unknown, it asks consentManager for a verdict, saves it in VerdictManager, and
 * requests consent with the activity, which may be null.
 */
package ad.request.state

import android.app.Activity
import privacy.VerdictManager
import status.VerdictStatus

internal class UnknownStatusCheckAction(
    private val courier: UserConsentCourier,
    private val activity: Activity?,
) : () -> Unit {
    override fun invoke() {
        val consent = courier.consentManager
        if (VerdictManager.currentStatus().isUnknown()) {
            val verdict = consent.isConsentGiven(VerdictStatus.UNKNOWN)
            VerdictManager.setVerdict(verdict)
            consent.requestConsent(activity, verdict)
        }
    }
}
