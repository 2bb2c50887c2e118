// Stand-in for AppCompat's AppCompatDelegateImpl (not rebuilt): holds the support action bar of one activity.
package appcompat;

import android.app.Activity;
import androidx.appcompat.app.ActionBar;
import android.view.MenuInflater;

public class AppCompatDelegateImpl {
    public Object mHost;
    public ActionBar mActionBar;
    public MenuInflater mMenuInflater;
    public CharSequence mTitle;
    public AppCompatWindowCallback mAppCompatWindowCallback = new AppCompatWindowCallback();

    public AppCompatDelegateImpl(Object host) {
        mHost = host;
    }

    // Wraps the window's own (theme) action bar, if the window has one.
    public void initWindowDecorActionBar() {
        if (mActionBar == null && mHost instanceof Activity) {
            android.app.ActionBar bar = ((Activity) mHost).getActionBar();
            if (bar != null) {
                mActionBar = new WindowDecorActionBar(bar);
            }
        }
    }

    public void invalidateOptionsMenu() {
        ((Activity) mHost).invalidateOptionsMenu();
    }
}
