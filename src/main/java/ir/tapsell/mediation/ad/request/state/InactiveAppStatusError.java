/*
 * A single shared exception, carrying a fixed message, that reports an inactive app status.
 */
package ir.tapsell.mediation.ad.request.state;

import ir.tapsell.mediation.core.internal.TapsellException;

public final class InactiveAppStatusError extends TapsellException {

    public static final InactiveAppStatusError INSTANCE = new InactiveAppStatusError();

    /**
     * The private constructor makes INSTANCE the only object of this type.
     */
    private InactiveAppStatusError() {
        super("AppStatus is Inactive. Contact support to activate your app.");
    }
}
