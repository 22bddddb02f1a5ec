package ad.request.state;

import android.util.Log;

import ir.tapsell.mediation.core.internal.TapsellException;

public abstract class ErrorReporter {

    /**
     * Logs m under TAG, attaching a TapsellException built from e; the exception is only logged,
     * never thrown.
     */
    public static void reportError(String e, String TAG, String m) {
        Exception exception = new TapsellException(e);
        Log.e(TAG, m, exception);
    }
}
