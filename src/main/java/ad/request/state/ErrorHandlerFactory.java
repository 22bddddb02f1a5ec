/*
 * Creates a fresh RequestStateHolder on each get. LoggerProviderHolder keeps one shared instance
 * of this factory.
 */
package ad.request.state;

import dagger.internal.Factory;

public final class ErrorHandlerFactory implements Factory<RequestStateHolder> {

    @Override
    public final RequestStateHolder get() {
        return new RequestStateHolder();
    }
}
