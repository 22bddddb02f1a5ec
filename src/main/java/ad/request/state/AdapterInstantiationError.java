/*
 * An AdapterError used when an adapter class cannot be instantiated. INSTANCE is a shared,
 * ready-made copy.
 */
package ad.request.state;

public final class AdapterInstantiationError extends AdapterError {

    public static final AdapterInstantiationError INSTANCE = new AdapterInstantiationError();

    public AdapterInstantiationError() {
        super("Could not instantiate adapter class. Probably not implemented.");
    }
}
