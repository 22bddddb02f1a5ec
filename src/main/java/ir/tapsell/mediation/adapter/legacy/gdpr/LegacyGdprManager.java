/*
 * Passes a user's consent choice to the Tapsell SDK's GDPR setting after logging it under the
 * shared no-adapter tag.
 */
package ir.tapsell.mediation.adapter.legacy.gdpr;

import android.app.Activity;

import legacy.adapter.LegacyComponentHolder;
import legacy.NoAdapterState;

import ir.tapsell.mediation.gdpr.AdapterGdprManager;
import ir.tapsell.sdk.Tapsell;

import logging.Logger;

public final class LegacyGdprManager extends AdapterGdprManager<LegacyComponentHolder> {
    @Override
    public void setUserConsent(Activity activity, boolean hasUserConsent) {
        // The log line comes first, so the choice is recorded even if the SDK call throws.
        Logger.instance.debug(NoAdapterState.INSTANCE.getTag(), "setUserConsent: " + hasUserConsent);
        Tapsell.setGDPRConsent(hasUserConsent);
    }
}
