// Stand-in for the UMP consent SDK's result relay (not rebuilt).
package handlers;

import app.listeners.LogHelper;
import consent.ComponentHolder;
import errors.ErrorInfo;

public class ResultHandler {
    public final int kind;
    public final Object target;
    // Set once, to the holder of the result
    public ComponentHolder value;

    public ResultHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public Object get() {
        return value.get();
    }

    // Errors go to the app's LogHelper target.
    public void deliver(ErrorInfo error) {
        ((LogHelper) target).logError(error);
    }
}
