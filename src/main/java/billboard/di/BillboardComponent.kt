/*
 * Exposes the six engine parts through getters. BillboardEngine returns the same instance on every
 * call, so code that calls a getter more than once shares state. For example, all three fullscreen
 * and banner adapters receive one ShowCourier.
 */
package billboard.di

import billboard.element.ElementStateStore
import billboard.load.AdLoader
import billboard.show.ShowCourier
import components.SdkComponent
import ir.tapsell.mediation.billboard.ad.element.BillboardElementProvider
import ir.tapsell.mediation.billboard.ad.load.AdRegistry
import ir.tapsell.mediation.billboard.ad.state.AdStateNotifier

/**
 * The billboard engine: one of each part, shared by the adapters, the presenters and the elements.
 */
interface BillboardComponent : SdkComponent {
    fun adStateNotifier(): AdStateNotifier
    fun elementStateStore(): ElementStateStore
    fun elementClickHandler(): BillboardElementProvider
    fun adRegistry(): AdRegistry
    fun adLoader(): AdLoader
    fun showCourier(): ShowCourier
}
