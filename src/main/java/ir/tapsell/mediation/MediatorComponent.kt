/*
 * Wires the mediator's services from the core, Sentry and clock components. Each property is built
 * by a factory's get, in declaration order, and later parts receive earlier ones either directly
 * or through lambdas that read the field when called. The overriding properties are what
 * MediatorInitializer exposes when it registers this object as the AdapterHolder.
 * mediatorLifecycle and enabledAdNetworkManager stay public so that MediatorInitializer can wait
 * on the lifecycle's states and look up network configs.
 */
package ir.tapsell.mediation

import ad.request.state.AdConfigRepository
import ad.request.state.AdEventBridge
import ad.request.state.AdNetworkProvider
import ad.request.state.AdNetworkRegistry
import ad.request.state.AdRequestManager
import ad.request.state.AdShowController
import ad.request.state.AdShowDebouncer
import ad.request.state.ComponentFactory
import ad.request.state.ConfigProvider
import ad.request.state.ConfigResponseProvider
import ad.request.state.ContextFactory
import ad.request.state.ContextProvider
import ad.request.state.DataProvider
import ad.request.state.DefaultConfigFactory
import ad.request.state.DeviceTimeInfoProvider
import ad.request.state.EnabledAdNetworkManager
import ad.request.state.ErrorHandlerFactory
import ad.request.state.EventProvider
import ad.request.state.JsonProvider
import ad.request.state.LazyComponentHolderFactory
import ad.request.state.ModelProvider
import ad.request.state.PairFactory
import ad.request.state.ProxyFactory
import ad.request.state.ReportFillResult
import ad.request.state.ReportRefillAction
import ad.request.state.ReporterFactory
import ad.request.state.RequestHandlerFactory
import ad.request.state.SentryProvider
import ad.request.state.ServiceAssemblyFactory
import ad.request.state.ServiceCreatorFactory
import ad.request.state.ServiceFactory
import ad.request.state.StateFactory
import ad.request.state.StateHolderProvider
import ad.request.state.SupplierHolder
import ad.request.state.UserConsentCourier
import ad.request.state.UserConsentCourierFactory
import ad.request.state.WaterfallDependencies
import ad.request.state.WrapperFactory
import android.view.LayoutInflater
import app.adapter.AdSourceNormalizer
import bridge.ActivityProvider
import core.CoreComponent
import javax.inject.Provider
import ir.tapsell.mediation.report.ReportManager
import mediator.AdapterHolder
import monitoring.SentryComponent
import timing.ClockComponent

/**
 * The mediator's object graph, built once from the core component. Every part is a singleton.
 */
class MediatorComponent(
    core: CoreComponent,
    sentryComponent: SentryComponent,
    clockComponent: ClockComponent,
) : AdapterHolder {
    private val contextProvider = ContextProvider(core)
    private val configProvider = ConfigProvider(core)
    private val storageProvider = ConfigResponseProvider(core)
    private val sdkConfigProvider = ModelProvider(core)
    private val networkTypeProvider = ContextFactory(contextProvider)

    /**
     * One lifecycle instance serves the whole mediator. The Provider below always returns this
     * same object, so every factory given that Provider shares its states.
     */
    val mediatorLifecycle = StateHolderProvider.instance.get()
    private val mediatorLifecycleProvider = Provider { mediatorLifecycle }

    /**
     * The request handler, the show controller, the enabled-network manager and
     * MediatorInitializer all read this registry. MediatorInitializer also removes networks that
     * fail to start.
     */
    override val networkRegistry: AdNetworkRegistry = StateFactory(mediatorLifecycleProvider).get()

    val adConfigRepository: AdConfigRepository = ComponentFactory(
        networkTypeProvider,
        LazyComponentHolderFactory(contextProvider),
        configProvider,
        sdkConfigProvider,
        JsonProvider(core),
        EventProvider(core),
    ).get()

    /**
     * adConfigRepository is already set when this runs, because properties initialize in
     * declaration order. The lambda still defers the read until the factory calls it.
     */
    val waterfallDependencies: WaterfallDependencies = ServiceAssemblyFactory(
        AdNetworkProvider(core),
        { adConfigRepository },
        DataProvider(core),
        mediatorLifecycleProvider,
        sdkConfigProvider,
        storageProvider,
    ).get()

    /**
     * Its onLoad and onFailure are subscribed to in init. requestRegistry is built over it and is
     * shared by the request handler and the show controller's proxy.
     */
    private val requestStateHolder = ErrorHandlerFactory().get()
    private val requestRegistry = ServiceCreatorFactory { requestStateHolder }.get()

    /**
     * consentManager is reached only through the consent courier below, which is also given the
     * mediator lifecycle.
     */
    private val consentManager = ServiceFactory(contextProvider, DefaultConfigFactory(storageProvider), configProvider).get()

    override val consentCourierHolder: UserConsentCourier =
        UserConsentCourierFactory({ consentManager }, mediatorLifecycleProvider).get()

    private val requestHandler = RequestHandlerFactory(
        { waterfallDependencies },
        { requestRegistry },
        { networkRegistry },
        networkTypeProvider,
        { consentCourierHolder },
        sdkConfigProvider,
    ).get()

    override val requestManager: AdRequestManager = PairFactory({ requestHandler }, sdkConfigProvider).get()

    /**
     * Taken from SupplierHolder's supplier; the event sender reads it through a lambda.
     */
    override val activityProvider: ActivityProvider = SupplierHolder.supplier.get()

    override val adEventSender: AdEventBridge = WrapperFactory { activityProvider }.get()

    override val reportManager = ReportManager(
        core.preferenceStore(),
        core.tapsellConfig(),
        DeviceTimeInfoProvider(clockComponent.clock(), core.context()),
        core.taskScheduler(),
    )

    /**
     * Every show goes through AdShowDebouncer, which wraps the controller and is also given the
     * SDK config.
     */
    override val adShowController = AdShowDebouncer(
        AdShowController(ProxyFactory { requestRegistry }.get(), networkRegistry, LayoutInflater.from(core.context()), reportManager),
        core.tapsellConfig(),
    )

    override val mediationInfo = AdSourceNormalizer()

    val enabledAdNetworkManager = EnabledAdNetworkManager(
        core.coreLifecycle(),
        mediatorLifecycle,
        core.taskScheduler(),
        networkRegistry,
        core.tapsellConfig(),
        core.preferenceStore(),
    )

    /**
     * Runs after every property above has been set, so reportManager exists before request loads
     * and failures are forwarded to it.
     */
    init {
        requestStateHolder.onLoad.subscribe(ReportFillResult(reportManager))
        requestStateHolder.onFailure.subscribe(ReportRefillAction(reportManager))
        // The reporter gets Sentry at once, and gets the report manager and proxy selector through
        // lambdas that are read on demand.
        ReporterFactory(SentryProvider(sentryComponent), { reportManager }, { core.proxySelector() }).get()
    }
}
