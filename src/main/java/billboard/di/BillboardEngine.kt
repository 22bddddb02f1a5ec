/*
 * Implements the engine component by holding the six parts it is given and returning them
 * unchanged. It creates nothing itself; whoever constructs it chooses the parts and their
 * lifetimes. Every getter returns the same object, so calling showCourier() once per adapter in
 * BillboardComponentImpl gives all three adapters one courier.
 */
package billboard.di

import billboard.element.ElementStateStore
import billboard.load.AdLoader
import billboard.show.ShowCourier
import ir.tapsell.mediation.billboard.ad.element.BillboardElementProvider
import ir.tapsell.mediation.billboard.ad.load.AdRegistry
import ir.tapsell.mediation.billboard.ad.state.AdStateNotifier

class BillboardEngine(
    private val adStateNotifier: AdStateNotifier,
    private val elementStateStore: ElementStateStore,
    private val elementClickHandler: BillboardElementProvider,
    private val adRegistry: AdRegistry,
    private val adLoader: AdLoader,
    private val showCourier: ShowCourier
) : BillboardComponent {
    override fun adStateNotifier() = adStateNotifier
    override fun elementStateStore() = elementStateStore
    override fun elementClickHandler() = elementClickHandler
    override fun adRegistry() = adRegistry
    override fun adLoader() = adLoader
    override fun showCourier() = showCourier
}
