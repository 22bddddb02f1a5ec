package mediator

import ad.request.state.AdEventBridge
import ad.request.state.AdNetworkRegistry
import ad.request.state.AdRequestManager
import ad.request.state.AdShowController2
import ad.request.state.UserConsentCourier
import app.adapter.AdSourceNormalizer
import bridge.ActivityProvider
import components.SdkComponent
import ir.tapsell.mediation.report.ReportManager

/**
 * The mediator component, registered by MediatorInitializer.
 */
interface AdapterHolder : SdkComponent {
    val requestManager: AdRequestManager
    val activityProvider: ActivityProvider
    val adEventSender: AdEventBridge
    val adShowController: AdShowController2
    val consentCourierHolder: UserConsentCourier
    val networkRegistry: AdNetworkRegistry
    val mediationInfo: AdSourceNormalizer
    val reportManager: ReportManager

    // Other spellings callers use for the members above.
    fun eventEmitter(): AdEventBridge = adEventSender
    fun eventSender(): AdEventBridge = adEventSender
    fun adShowManager(): AdShowController2 = adShowController
    fun showController(): AdShowController2 = adShowController
    fun adManager(): AdShowController2 = adShowController
    fun adRequestCore(): AdShowController2 = adShowController
    fun activityProvider(): ActivityProvider = activityProvider
    fun activityTracker(): ActivityProvider = activityProvider
    fun mediationInfo(): AdSourceNormalizer = mediationInfo
}
