// Stand-in for the legacy Tapsell ad SDK's show listener (ir.tapsell.sdk).
package ir.tapsell.sdk;

public class TapsellAdShowListener {
    public void onOpened() {
    }

    public void onClosed() {
    }

    public void onAdClicked() {
    }

    public void onRewarded(boolean completed) {
    }

    public void onError(String message) {
    }
}
