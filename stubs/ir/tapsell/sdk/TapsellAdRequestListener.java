// Stand-in for the legacy Tapsell ad SDK's request listener (ir.tapsell.sdk).
package ir.tapsell.sdk;

public class TapsellAdRequestListener {
    public void onAdAvailable(String adId) {
    }

    public void onError(String message) {
    }
}
