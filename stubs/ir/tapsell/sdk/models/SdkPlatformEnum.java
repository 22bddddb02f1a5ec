// Stand-in for the legacy Tapsell ad SDK's platform enum (ir.tapsell.sdk.models).
package ir.tapsell.sdk.models;

public enum SdkPlatformEnum {
    MEDIATION
}
