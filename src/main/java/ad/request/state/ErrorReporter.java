package ad.request.state;

import android.util.Log;

import ir.tapsell.mediation.core.internal.TapsellException;

public abstract class ErrorReporter {

    /**
     * Logs message under tag, attaching a TapsellException built from reason; the exception is only
     * logged, never thrown.
     */
    public static void reportError(String reason, String tag, String message) {
        Log.e(tag, message, new TapsellException(reason));
    }
}
