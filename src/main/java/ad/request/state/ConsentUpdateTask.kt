/*
 * Applies one consent answer in order: the process-wide verdict, then the stored status, then a
 * consent request to the networks with the activity, which may be null.
 */
package ad.request.state

import android.app.Activity
import privacy.VerdictManager
import status.VerdictStatus

/**
 * Stores the user's consent and hands it to every ad network.
 */
internal class ConsentUpdateTask(
    private val courier: UserConsentCourier,
    private val activity: Activity?,
    private val consent: Boolean,
) : () -> Unit {
    override fun invoke() {
        VerdictManager.setVerdict(consent)
        // Stored as an ordinal, so reordering the VerdictStatus constants would change the meaning
        // of values stored earlier.
        courier.consentManager.userConsentStorage.storedConsentStatus = VerdictStatus.of(consent).ordinal
        courier.consentManager.requestConsent(activity, consent)
    }
}
