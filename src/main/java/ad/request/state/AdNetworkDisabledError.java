/*
 * An AdapterError with a fixed message for a network that is not enabled. INSTANCE is a ready-made
 * shared copy.
 */
package ad.request.state;

public final class AdNetworkDisabledError extends AdapterError {

    public static final AdNetworkDisabledError INSTANCE = new AdNetworkDisabledError();

    public AdNetworkDisabledError() {
        super("The adNetworks was not enabled.");
    }
}
