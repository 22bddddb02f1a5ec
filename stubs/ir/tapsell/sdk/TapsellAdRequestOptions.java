// Stand-in for the legacy Tapsell ad SDK's request options (ir.tapsell.sdk).
package ir.tapsell.sdk;

import ir.tapsell.sdk.models.SdkPlatformEnum;

public class TapsellAdRequestOptions {
    private SdkPlatformEnum sdkPlatform;
    private String devPlatform;

    public void setSdkPlatform(SdkPlatformEnum sdkPlatform) {
        this.sdkPlatform = sdkPlatform;
    }

    public void setDevPlatform(String devPlatform) {
        this.devPlatform = devPlatform;
    }
}
