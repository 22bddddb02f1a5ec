// Stand-in for the legacy Tapsell ad SDK's show options (ir.tapsell.sdk).
package ir.tapsell.sdk;

public class TapsellShowOptions {
}
