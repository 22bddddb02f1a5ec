/*
 * Turns billboard native ad lifecycle data into React Native bridge maps and sends them as named
 * events through the inherited sendEvent. A show event puts the ad's content fields in a nested
 * content map next to the mediation id. A destroy event carries only the two ids.
 */
package app.billboard

import com.facebook.react.bridge.Arguments
import ir.tapsell.mediation.adapter.billboard.ad.BillboardNativeAdShowInfo
import bridge.AdEventSender
import bridge.ActivityProvider

internal class BillboardNativeAdEmitter(
    activityProvider: ActivityProvider
) : AdEventSender(activityProvider) {

    fun sendAdShow(showInfo: BillboardNativeAdShowInfo) {
        val event = Arguments.createMap()
        // These key names are what event consumers read, so renaming one changes the shape of the
        // event.
        event.putString("mediationAdId", showInfo.mediationAdId)
        val content = showInfo.content
        val nativeAdShowContentInfo = Arguments.createMap()
        nativeAdShowContentInfo.putString("adId", content.adId)
        nativeAdShowContentInfo.putString("title", content.title)
        nativeAdShowContentInfo.putString("description", content.description)
        nativeAdShowContentInfo.putString("iconUrl", content.iconUrl)
        nativeAdShowContentInfo.putString("callToActionText", content.callToActionText)
        nativeAdShowContentInfo.putString("imageUrl", content.imageUrl)
        event.putMap("content", nativeAdShowContentInfo)
        sendEvent("OnBillboardNativeAdShow", event)
    }

    /**
     * Destroy events are flat: both ids sit at the top level, while the show event keeps adId
     * inside content.
     */
    fun sendAdDestroy(mediationAdId: String, adId: String) {
        val myEvent = Arguments.createMap()
        myEvent.putString("mediationAdId", mediationAdId)
        myEvent.putString("adId", adId)
        sendEvent("OnBillboardNativeAdDestroy", myEvent)
    }
}
