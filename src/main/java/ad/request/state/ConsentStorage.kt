/*
 * Persists the user's consent status as an int preference, defaulting to UNKNOWN's ordinal, and
 * logs the decoded status once at construction.
 */
package ad.request.state

import app.core.support.PreferenceStore
import ir.tapsell.mediation.LogTags
import status.VerdictStatus
import logging.Logger

public class ConsentStorage(
    tapsellStorage: PreferenceStore
) {
    public var storedConsentStatus: Int by tapsellStorage.intPreference(
        "tapsell_user_consent_status",
        VerdictStatus.UNKNOWN.ordinal
    )

    init {
        Logger.instance.debug(LogTags.mediatorTag, "storedConsentStatus: ${VerdictStatus.fromValue(storedConsentStatus)}")
    }
}
