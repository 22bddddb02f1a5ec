/*
 * Initializes the Tapsell billboard network around one `BillboardManager` held by each initializer
 * instance. `initialize` configures that manager from the network config and reports success
 * synchronously with the subclass's registry. `buildComponent` takes the event and image
 * components from `ComponentRegistry` and binds the core's billboard settings to the manager. It
 * then attaches a new `NativeAdPresenterFactory` to the manager, passes every dependency through
 * Dagger's `Preconditions` checks, and builds `BillboardComponentImpl` from the core, the attached
 * presenter provider and the factory.
 */
package ir.tapsell.mediation.adapter.billboard

import app.billboard.BillboardComponent
import app.billboard.BillboardComponentImpl
import app.billboard.NativeAdPresenterFactory
import android.content.Context
import app.core.support.ComponentRegistry
import app.adapter.AdapterRegistry
import mediator.AdapterHolder
import initialization.InitListener
import dagger.internal.Preconditions
import event.EventComponent
import image.ImageComponent
import core.CoreComponent
import ir.tapsell.mediation.adnetwork.AdNetworkType
import ir.tapsell.mediation.adnetwork.adapter.init.AdapterInitializer
import ir.tapsell.mediation.adnetwork.config.AdNetworkConfig
import ir.tapsell.mediation.billboard.BillboardManager

abstract class AbstractBillboardInitializer : AdapterInitializer<BillboardComponent>() {

    final override val componentType: Class<BillboardComponent>
        get() = BillboardComponent::class.java
    final override val adNetwork: AdNetworkType.AdNetworkKind
        get() = AdNetworkType.AdNetworkKind.Tapsell

    /**
     * This is one manager per initializer: `initialize` configures it, and `buildComponent` binds
     * settings to it and attaches the presenter factory.
     */
    val billboardManager = BillboardManager()

    abstract fun createAdapterRegistry(): AdapterRegistry

    final override fun initialize(
        context: Context,
        config: AdNetworkConfig,
        listener: InitListener,
    ) {
        billboardManager.configure(config)
        // The listener is called inside `initialize` itself. If `createAdapterRegistry` throws,
        // the exception leaves this method and `onSuccess` is never called.
        listener.onSuccess(createAdapterRegistry())
    }

    final override fun buildComponent(core: CoreComponent, mediator: AdapterHolder): BillboardComponent {
        // The event and image components are looked up in the shared `ComponentRegistry` rather
        // than passed in like the core and mediator.
        val eventComponent = ComponentRegistry.requireComponent(EventComponent::class.java)
        val imageComponent = ComponentRegistry.requireComponent(ImageComponent::class.java)
        billboardManager.bind(core.billboardSettings())

        val presenterFactory = NativeAdPresenterFactory()

        // `Preconditions.checkNotNull` returns its argument unchanged and throws
        // `NullPointerException` for null, so each value below is the same object, now known to be
        // non-null.
        val coreProvider = Preconditions.checkNotNull(core)
        val eventProvider = Preconditions.checkNotNull(eventComponent)
        val adapterProvider = Preconditions.checkNotNull(mediator)
        val imageProvider = Preconditions.checkNotNull(imageComponent)
        // `attach` receives the same factory instance that later goes into the component as
        // `factoryProvider`, so the presenter provider and the component share one factory.
        val nativePresenterProvider = Preconditions.checkNotNull(billboardManager.attach(presenterFactory))
        val factoryProvider = Preconditions.checkNotNull(presenterFactory)

        // `checkBuilderRequirement` throws `IllegalStateException` naming the given class when the
        // value is null, and does nothing otherwise.
        Preconditions.checkBuilderRequirement(factoryProvider, NativeAdPresenterFactory::class.java)
        Preconditions.checkBuilderRequirement(coreProvider, CoreComponent::class.java)
        Preconditions.checkBuilderRequirement(eventProvider, EventComponent::class.java)
        Preconditions.checkBuilderRequirement(imageProvider, ImageComponent::class.java)
        Preconditions.checkBuilderRequirement(adapterProvider, AdapterHolder::class.java)
        Preconditions.checkBuilderRequirement(nativePresenterProvider, billboard.di.BillboardComponent::class.java)

        // Only the core, the presenter provider from `attach` and the factory are passed to the
        // component implementation.
        return BillboardComponentImpl(coreProvider, nativePresenterProvider, factoryProvider)
    }
}
