// Stand-in for AppCompat's ActionBar: hands on to a framework android.app.ActionBar.
package androidx.appcompat.app;

import android.graphics.drawable.Drawable;

/**
 * Unlike AppCompat's abstract ActionBar, this class is concrete and passes each call to the
 * framework bar.
 */
public class ActionBar {
    public static final int DISPLAY_HOME_AS_UP = android.app.ActionBar.DISPLAY_HOME_AS_UP;

    public android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }

    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }

    public void setHomeAsUpIndicator(Drawable indicator) {
        bar.setHomeAsUpIndicator(indicator);
    }

    public void setHomeActionContentDescription(int resId) {
        bar.setHomeActionContentDescription(resId);
    }

    public int getDisplayOptions() {
        return bar.getDisplayOptions();
    }

    // Called when the bar is replaced: nothing to release.
    public void onDestroy() {
    }

    public void hide() {
        bar.hide();
    }
}
