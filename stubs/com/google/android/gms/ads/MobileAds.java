// Stand-in for Google Mobile Ads' MobileAds (com.google.android.gms:play-services-ads), not the real SDK.
// Rule: a load fills on the main looper unless the unit id contains "nofill"; show reports shown, impression, reward where there is one, then closed, in that order; a click only from a test's own call.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.Map;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        AdapterStatus ready = new AdapterStatus() {
            public State getInitializationState() { return State.READY; }
            public String getDescription() { return "Ready"; }
            public int getLatency() { return 0; }
        };
        Map<String, AdapterStatus> map = Collections.singletonMap("com.google.android.gms.ads.MobileAds", ready);
        // This stub always reports one adapter as ready with zero latency and does no real setup,
        // unlike the SDK, which reports each adapter's actual state.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(() -> map));
    }
}
