// Stand-in for the legacy Tapsell ad SDK's banner view (ir.tapsell.sdk.bannerads); the fill rule is in ir.tapsell.sdk.Tapsell.
package ir.tapsell.sdk.bannerads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TapsellBannerView extends FrameLayout {
    private final String zoneId;
    private TapsellBannerViewEventListener eventListener;
    private boolean destroyed;

    public TapsellBannerView(Context context, TapsellBannerType type, String zoneId) {
        super(context);
        this.zoneId = zoneId;
        float density = context.getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams((int) (type.width * density), (int) (type.height * density)));
    }

    public void setEventListener(TapsellBannerViewEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Loads no content into the view, unlike the real banner, and never reports onNoNetwork,
     * onError or onHideBannerView.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed || eventListener == null) return;
            if (zoneId.contains("nofill")) eventListener.onNoAdAvailable();
            else eventListener.onRequestFilled();
        });
    }

    public void destroy() {
        destroyed = true;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }
}
