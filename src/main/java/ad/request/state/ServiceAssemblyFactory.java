/*
 * Builds a new WaterfallDependencies on each get from six inputs: the core lifecycle, the ad
 * config repository, the task scheduler, the mediator state holder, the SDK config and the
 * preference store.
 */
package ad.request.state;

import app.core.support.CoreLifecycle;
import app.core.support.PreferenceStore;
import app.core.support.SdkConfig;
import dagger.internal.Factory;
import javax.inject.Provider;
import task.TaskScheduler;

public final class ServiceAssemblyFactory implements Factory<WaterfallDependencies> {

    public final Provider<CoreLifecycle> coreLifecycleProvider;
    public final Provider<AdConfigRepository> adConfigRepositoryProvider;
    public final Provider<TaskScheduler> taskSchedulerProvider;
    public final Provider<StateHolder> mediatorLifecycleProvider;
    public final Provider<SdkConfig> tapsellConfigProvider;
    public final Provider<PreferenceStore> preferenceStoreProvider;

    /**
     * Four parameters are concrete CoreComponent-backed provider classes, so those inputs always
     * come from the core component. coreLifecycleProvider is an AdNetworkProvider, which returns
     * the CoreLifecycle. The repository and state holder arrive as plain Providers.
     */
    public ServiceAssemblyFactory(
            AdNetworkProvider coreLifecycleProvider,
            Provider<AdConfigRepository> adConfigRepositoryProvider,
            DataProvider taskSchedulerProvider,
            Provider<StateHolder> mediatorLifecycleProvider,
            ModelProvider tapsellConfigProvider,
            ConfigResponseProvider preferenceStoreProvider) {
        this.coreLifecycleProvider = coreLifecycleProvider;
        this.adConfigRepositoryProvider = adConfigRepositoryProvider;
        this.taskSchedulerProvider = taskSchedulerProvider;
        this.mediatorLifecycleProvider = mediatorLifecycleProvider;
        this.tapsellConfigProvider = tapsellConfigProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    @Override
    public final WaterfallDependencies get() {
        // The arguments follow the constructor's parameter order, which must match
        // WaterfallDependencies. Every provider is called again on each get. With
        // StateHolderFactory behind mediatorLifecycleProvider, for example, each result would get
        // its own separate latches.
        return new WaterfallDependencies(
                coreLifecycleProvider.get(),
                adConfigRepositoryProvider.get(),
                taskSchedulerProvider.get(),
                mediatorLifecycleProvider.get(),
                tapsellConfigProvider.get(),
                preferenceStoreProvider.get());
    }
}
