/*
 * Forwards a user's consent choice to the Yandex MobileAds SDK after logging it under the Yandex
 * no-adapter tag.
 */
package ir.tapsell.mediation.adapter.yandex.gdpr;

import android.app.Activity;

import com.yandex.mobile.ads.common.MobileAds;

import yandex.YandexComponent;
import yandex.YandexNoAdapterState;

import ir.tapsell.mediation.gdpr.AdapterGdprManager;

import logging.Logger;

public final class YandexGdprManager extends AdapterGdprManager<YandexComponent> {

    @Override
    public void setUserConsent(Activity activity, boolean hasUserConsent) {
        Logger.instance.debug(YandexNoAdapterState.INSTANCE.getTag(), "setUserConsent: " + hasUserConsent);
        // One flag drives both calls, so granting or refusing consent also grants or refuses
        // location consent.
        MobileAds.setUserConsent(hasUserConsent);
        MobileAds.setLocationConsent(hasUserConsent);
    }
}
