package app.listeners;

import com.veltavo.black.wallpaper.activity.ListWallpActivity;
import com.veltavo.black.wallpaper.activity.MainActivity;

public final class ActivityTag {
    public final int kind;

    public ActivityTag(int kind) {
        this.kind = kind;
    }

    /**
     * Each kind only reads a static field of one activity class and returns; no state changes.
     */
    public final void dispatch() {
        switch (this.kind) {
            case 0:
                final int i = ListWallpActivity.initialFlag;
                return;
            default:
                final int j = MainActivity.initialFlag;
                return;
        }
    }
}
