/*
 * Raises a TapsellException naming the adapter's type when an adapter is given a request type it
 * cannot handle.
 */
package ad.request.state;

import app.adapter.Adapter;
import ir.tapsell.mediation.core.internal.TapsellException;

public abstract class InvalidRequestHandler {

    public static void throwInvalidRequest(Adapter adapter) {
        // TapsellException is checked; it is thrown here without being declared.
        throw InvalidRequestHandler.<RuntimeException>sneakyThrow(new TapsellException(
                "Invalid request type was received in ad network adapter with "
                        + adapter.getType()
                        + " type"));
    }

    /**
     * Erasure turns the cast to T into a no-op, so the checked exception is thrown unchanged with
     * no throws clause. The RuntimeException return type lets callers write throw before the call,
     * which ends the calling method.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
