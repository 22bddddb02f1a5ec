/*
 * Dagger factory that builds a new UserConsentCourier on every get, from the consent manager and
 * state holder its providers supply at that moment.
 */
package ad.request.state;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserConsentCourierFactory implements Factory<UserConsentCourier> {
    public final Provider<ConsentManager> consentManagerProvider;
    public final Provider<StateHolder> mediatorLifecycleProvider;

    public UserConsentCourierFactory(
            Provider<ConsentManager> consentManagerProvider,
            Provider<StateHolder> mediatorLifecycleProvider) {
        this.consentManagerProvider = consentManagerProvider;
        this.mediatorLifecycleProvider = mediatorLifecycleProvider;
    }

    @Override
    public final UserConsentCourier get() {
        // Arguments follow the constructor's order, consent manager first and then state holder.
        return new UserConsentCourier(consentManagerProvider.get(), mediatorLifecycleProvider.get());
    }
}
