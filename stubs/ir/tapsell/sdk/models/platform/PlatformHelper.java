// Stand-in for the legacy Tapsell ad SDK's platform holder (ir.tapsell.sdk.models.platform).
package ir.tapsell.sdk.models.platform;

public final class PlatformHelper {
    private static final PlatformHelper instance = new PlatformHelper();
    private String platform;

    public static PlatformHelper getInstance() {
        return instance;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getPlatform() {
        return platform;
    }
}
