/*
 * An AdapterError for an adapter asked for an ad type it does not support. INSTANCE is a shared
 * copy.
 */
package ad.request.state;

public final class UnsupportedAdTypeError extends AdapterError {

    public static final UnsupportedAdTypeError INSTANCE = new UnsupportedAdTypeError();

    public UnsupportedAdTypeError() {
        super("Adapter does not support the requested ad type.");
    }
}
