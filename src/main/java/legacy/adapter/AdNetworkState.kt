/*
 * Plain map with no locking; destroyNative removes a listener when its ad is destroyed.
 */
package legacy.adapter

import app.adapter.AdShowListeners

/**
 * Listeners of the shown native ads by request id, for the click and impression calls from JS.
 */
internal class AdNetworkState {
    val nativeListeners = mutableMapOf<String, AdShowListeners.NativeAdListener>()
}
