// Stand-in for the legacy Tapsell ad SDK's native ad manager (ir.tapsell.sdk.nativeads); the fill rule is in ir.tapsell.sdk.Tapsell.
package ir.tapsell.sdk.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import ir.tapsell.sdk.TapsellAdRequestListener;
import ir.tapsell.sdk.models.SdkPlatformEnum;

public final class TapsellNativeBannerManager {
    private static final Map<String, TapsellNativeBanner> bannersById = new ConcurrentHashMap<>();

    private TapsellNativeBannerManager() {}

    public static void getAd(Context context, String zoneId, SdkPlatformEnum sdkPlatform, String devPlatform,
                             TapsellAdRequestListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (zoneId.contains("nofill")) {
                listener.onError("No native ad is available in zone " + zoneId);
                return;
            }
            // The fields are made up from the zone and ad id, unlike the real SDK, which fills
            // them from the ad server.
            String adId = zoneId + ":" + UUID.randomUUID();
            bannersById.put(adId, new TapsellNativeBanner(adId, "Ad of " + zoneId, "Native ad " + adId,
                    "https://ads.example/" + adId + "/icon.png", "Open",
                    "https://ads.example/" + adId + "/portrait.png", "https://ads.example/" + adId + "/landscape.png"));
            listener.onAdAvailable(adId);
        });
    }

    /** The loaded native ad with this id, or null. */
    public static TapsellNativeBanner getNativeBannerObject(Context context, String adId) {
        return bannersById.get(adId);
    }

    /** Marks the ad as shown: it can no longer be looked up. */
    public static void recordTapsellPlusDoing(Context context, String zoneId, String adId) {
        bannersById.remove(adId);
    }

    public static void click(Context context, String zoneId, String adId) {
    }
}
