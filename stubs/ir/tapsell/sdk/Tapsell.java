// Stand-in for the legacy Tapsell ad SDK (ir.tapsell.sdk), not served here: only the members the project calls.
package ir.tapsell.sdk;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Rule of this stand-in: a request (full-screen, native or banner) fills on the main looper unless
 * its zone id contains "nofill". Showing a full-screen ad reports onOpened, then, for a rewarded
 * zone (its id contains "rewarded"), onRewarded(true), then onClosed. A click comes only from the
 * caller's own call of the listener.
 */
public final class Tapsell {
    private static final Set<String> availableAdIds = Collections.synchronizedSet(new HashSet<String>());
    private static String appKey;
    private static Boolean gdprConsent;

    private Tapsell() {}

    /**
     * Only stores the key, unlike the real SDK, whose initialize sets the SDK up.
     */
    public static void initialize(Application application, String appKey) {
        Tapsell.appKey = appKey;
    }

    /**
     * Sends no network request and ignores the context and options, unlike the real SDK.
     */
    public static void requestAd(Context context, String zoneId, TapsellAdRequestOptions options,
                                 TapsellAdRequestListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String adId = newAdId(zoneId);
            if (adId == null) {
                listener.onError("No ad is available in zone " + zoneId);
            } else {
                availableAdIds.add(adId);
                listener.onAdAvailable(adId);
            }
        });
    }

    /**
     * Displays nothing and ignores the context and options, unlike the real SDK.
     */
    public static void showAd(Context context, String zoneId, String adId, TapsellShowOptions options,
                              TapsellAdShowListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // An ad is shown once.
            if (!availableAdIds.remove(adId)) {
                listener.onError("The ad is no longer available.");
                return;
            }
            listener.onOpened();
            if (zoneId.contains("rewarded")) listener.onRewarded(true);
            listener.onClosed();
        });
    }

    public static void setGDPRConsent(boolean consent) {
        gdprConsent = consent;
    }

    /** The consent last set, or null; kept for the start and the tests. */
    public static Boolean getGDPRConsent() {
        return gdprConsent;
    }

    /** The app key the SDK was initialized with, or null; kept for the start and the tests. */
    public static String getAppKey() {
        return appKey;
    }

    /** A new ad id for the zone, or null when the zone does not fill. */
    static String newAdId(String zoneId) {
        return zoneId.contains("nofill") ? null : zoneId + ":" + UUID.randomUUID();
    }
}
