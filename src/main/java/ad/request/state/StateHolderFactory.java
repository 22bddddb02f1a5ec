/*
 * Returns a new StateHolder, with fresh state slots, on every get.
 */
package ad.request.state;

import dagger.internal.Factory;

public final class StateHolderFactory implements Factory<StateHolder> {

    @Override
    public final StateHolder get() {
        return new StateHolder();
    }
}
