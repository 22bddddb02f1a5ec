/*
 * Supplies the CoreComponent's TaskScheduler and rejects a null result. ServiceAssemblyFactory
 * requires this concrete provider for its scheduler.
 */
package ad.request.state;

import core.CoreComponent;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import task.TaskScheduler;

public final class DataProvider implements Provider<TaskScheduler> {

    public final CoreComponent component;

    public DataProvider(CoreComponent component) {
        this.component = component;
    }

    @Override
    public final TaskScheduler get() {
        return Preconditions.checkNotNullFromProvides(component.taskScheduler());
    }
}
