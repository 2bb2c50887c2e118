/*
 * Holds back-press state for either MainActivity (type 0, enabled from the start) or a Fragment
 * (type 1, disabled). It keeps a thread-safe list of callbacks. handleOnBackPressed casts owner to
 * MainActivity, so it applies only to holders built with the activity constructor.
 */
package app.listeners;

import android.view.Gravity;
import android.view.View;

import androidx.activity.w_2;
import androidx.fragment.app.Fragment;

import com.veltavo.black.wallpaper.activity.MainActivity;

import java.util.concurrent.CopyOnWriteArrayList;

public final class BackCallbackHolder {

    public w_2 backCallback;
    public final CopyOnWriteArrayList callbacks;
    public boolean enabled;
    public int type;
    public Object owner;

    public BackCallbackHolder(boolean enabled) {
        this.enabled = enabled;
        // CopyOnWriteArrayList lets the list be iterated while callbacks are added or removed.
        this.callbacks = new CopyOnWriteArrayList();
    }

    public BackCallbackHolder(MainActivity mainActivity) {
        this(true);
        this.type = 0;
        this.owner = mainActivity;
    }

    public BackCallbackHolder(Fragment fragment) {
        this(false);
        this.type = 1;
        this.owner = fragment;
    }

    /**
     * Back on the main activity closes its START drawer when it is open, and leaves otherwise.
     */
    public final void handleOnBackPressed() {
        MainActivity activity = (MainActivity) this.owner;
        View drawer = activity.drawerLayout.findDrawerWithGravity(Gravity.START);
        if (drawer != null && activity.drawerLayout.isDrawerOpen(drawer)) {
            activity.drawerLayout.closeDrawers();
        } else {
            activity.finish();
        }
    }
}
