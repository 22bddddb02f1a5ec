package ad.request.state;

import component.AppComponent;
import di.Provider;
import di.Providers;
import task.TaskScheduler;

public final class DataProvider implements Provider<TaskScheduler> {

    public final AppComponent component;

    public DataProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final TaskScheduler get() {
        // Hands out the component's TaskScheduler, resolved again on every call.
        return Providers.provide(component.taskScheduler());
    }
}
