/*
 * Passes 7 to the base constructor and keeps a ListWallpActivity; l() only calls getClass on that
 * activity's adManager.
 */
package app.listeners;

import com.veltavo.black.wallpaper.activity.ListWallpActivity;

public final class ListWallpFragment extends androidx.fragment.app.h {

    public final ListWallpActivity activity;

    public ListWallpFragment(ListWallpActivity activity) {
        super(7);
        this.activity = activity;
    }

    @Override
    public final void l() {
        this.activity.adManager.getClass();
    }
}
