// Stand-in for AndroidX's OnBackPressedDispatcher: runs the newest enabled back callback.
package androidx.activity;

import app.listeners.BackCallbackHolder;
import java.util.ArrayList;

public class OnBackPressedDispatcher {
    public ArrayList<BackCallbackHolder> callbacks = new ArrayList<>();

    // Callbacks stay for the activity's life, so the owner is not tracked.
    public void addCallback(Object owner, BackCallbackHolder callback) {
        callbacks.add(callback);
    }

    public boolean hasEnabledCallbacks() {
        for (BackCallbackHolder callback : callbacks) {
            if (callback.enabled) {
                return true;
            }
        }
        return false;
    }

    public void onBackPressed() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            BackCallbackHolder callback = callbacks.get(i);
            if (callback.enabled) {
                callback.handleOnBackPressed();
                return;
            }
        }
    }
}
