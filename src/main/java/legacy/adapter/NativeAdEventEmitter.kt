package legacy.adapter

import com.facebook.react.bridge.Arguments
import bridge.ActivityProvider
import bridge.AdEventSender

/**
 * Helper to send events for native ads
 */
internal class NativeAdEventEmitter(activityProvider: ActivityProvider) :
    AdEventSender(activityProvider) {

    /**
     * Sends event for native ad show
     * @param requestId The request id.
     * @param bannerContent The native banner content model.
     */
    fun sendShowEvent(requestId: String, bannerContent: LegacyNativeBannerContent) {
        // Payload shape: requestId at the top level, and the ad fields nested under "content".
        val args = Arguments.createMap()
        args.putString("requestId", requestId)

        val adContent = Arguments.createMap()

        with(adContent) {
            putString("adId", bannerContent.adId)
            putString("title", bannerContent.title)
            putString("description", bannerContent.description)
            putString("iconUrl", bannerContent.iconUrl)
            putString("callToActionText", bannerContent.callToActionText)
            putString("portraitImageUrl", bannerContent.portraitImageUrl)
            putString("landscapeImageUrl", bannerContent.landscapeImageUrl)
        }

        args.putMap("content", adContent)

        // The event name and keys must match what the JS side listens for.
        sendEvent("onLegacyNativeAdShow", args)
    }

    /**
     * Sends event for native ad destroy.
     * @param requestId The request id.
     */
    fun sendDestroyEvent(requestId: String) {
        val args = Arguments.createMap()
        args.putString("requestId", requestId)

        // The destroy event carries only the request id.
        sendEvent("onLegacyNativeAdDestroy", args)
    }
}
