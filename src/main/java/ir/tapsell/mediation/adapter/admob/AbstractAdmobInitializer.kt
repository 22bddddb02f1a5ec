/*
 * Connects the Google Mobile Ads SDK to the mediation framework's adapter-initializer contract.
 * The component type and network kind are fixed here, so subclasses supply only the adapter
 * registry. `initialize` starts the SDK and passes the SDK's status, the listener and this
 * initializer to `AdmobInitAction` through `ExecutorUtils.executeNow`. `buildComponent` puts the
 * core and mediator components into static `AdmobDependencies` fields, and
 * `AdmobInitializer.createAdapterRegistry` reads those fields, so that registry can be built only
 * after `buildComponent` has run.
 */
package ir.tapsell.mediation.adapter.admob

import admob.adapter.AdmobComponent
import admob.adapter.AdmobComponentImpl
import admob.adapter.AdmobDependencies
import admob.adapter.AdmobInitAction
import android.content.Context
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import initialization.InitListener
import core.CoreComponent
import ir.tapsell.mediation.adnetwork.AdNetworkType
import ir.tapsell.mediation.adnetwork.adapter.init.AdapterInitializer
import ir.tapsell.mediation.adnetwork.config.AdNetworkConfig
import mediator.AdapterHolder
import app.adapter.AdapterRegistry
import app.core.support.ExecutorUtils

abstract class AbstractAdmobInitializer :
    AdapterInitializer<AdmobComponent>() {

    final override val componentType: Class<AdmobComponent>
        get() = AdmobComponent::class.java

    final override val adNetwork: AdNetworkType.AdNetworkKind
        get() = AdNetworkType.AdNetworkKind.Admob

    /**
     * Creates the AdapterRegistry for AdMob. Each implementation decides how the registry is built.
     */
    abstract fun createAdapterRegistry(): AdapterRegistry

    final override fun initialize(
        context: Context,
        config: AdNetworkConfig,
        listener: InitListener
    ) {
        // The listener is not called here. It is reached only from the SDK's completion callback
        // through `handleInitStatus`, so this method can return before initialization finishes.
        MobileAds.initialize(context) {
            handleInitStatus(
                listener,
                adapter = this,
                initializationStatus = it
            )
        }
    }

    final override fun buildComponent(
        core: CoreComponent,
        mediator: AdapterHolder
    ): AdmobComponent {
        // These static fields must be set before `AdmobInitializer.createAdapterRegistry` runs,
        // because it reads both of them to build its adapters.
        AdmobDependencies.coreComponent = core
        AdmobDependencies.mediatorComponent = mediator
        return AdmobComponentImpl()
    }

    companion object {

        @JvmStatic
        fun handleInitStatus(
            listener: InitListener,
            adapter: AbstractAdmobInitializer,
            initializationStatus: InitializationStatus
        ) {
            ExecutorUtils.executeNow(AdmobInitAction(listener, adapter, initializationStatus))
        }
    }
}
