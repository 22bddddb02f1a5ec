/*
 * Creates a fresh ActivityProvider on every get, with no dependencies. SupplierHolder keeps one
 * shared instance of this factory.
 */
package ad.request.state;

import bridge.ActivityProvider;
import dagger.internal.Factory;

public final class DefaultSupplierFactory implements Factory<ActivityProvider> {

    @Override
    public final ActivityProvider get() {
        return new ActivityProvider();
    }
}
