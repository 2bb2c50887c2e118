/*
 * Logs an error's code and message as a warning under the tag ContentValues, except for kind 0,
 * which ignores every error.
 */
package app.listeners;

import android.util.Log;

import errors.ErrorInfo;

public final class LogHelper {

    public final int kind;

    public LogHelper(int kind) {
        this.kind = kind;
    }

    public final void logError(ErrorInfo error) {
        switch (this.kind) {
            case 0:
                return;
            default:
                // A null error logs nothing.
                if (error != null) {
                    Log.w("ContentValues", error.code + ": " + error.message);
                }
                return;
        }
    }
}
