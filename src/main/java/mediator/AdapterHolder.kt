/*
 * Read-only view of the mediator's shared services, looked up by type in the component registry.
 * LegacyNativeAdapter takes its activityProvider as the React holder when none is set yet.
 */
package mediator

import ad.request.state.AdEventBridge
import ad.request.state.AdNetworkRegistry
import ad.request.state.AdRequestManager
import ad.request.state.AdShowDebouncer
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
    /**
     * Shared with the legacy native emitter when the legacy holder was empty.
     */
    val activityProvider: ActivityProvider
    val adEventSender: AdEventBridge
    val adShowController: AdShowDebouncer
    val consentCourierHolder: UserConsentCourier
    val networkRegistry: AdNetworkRegistry
    val mediationInfo: AdSourceNormalizer
    val reportManager: ReportManager
}
