// Stand-in for AppCompat's ActionBar: hands on to a framework android.app.ActionBar.
package android.support.v4.media.session;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;

public class b_2 {
    public ActionBar bar;

    public b_2(ActionBar bar) {
        this.bar = bar;
    }

    // setDisplayHomeAsUpEnabled
    public void G(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }

    // setTitle
    public void N(CharSequence title) {
        bar.setTitle(title);
    }

    // setHomeAsUpIndicator
    public void L(Drawable indicator) {
        bar.setHomeAsUpIndicator(indicator);
    }

    // setHomeActionContentDescription
    public void K(int resId) {
        bar.setHomeActionContentDescription(resId);
    }

    // getDisplayOptions
    public int p() {
        return bar.getDisplayOptions();
    }

    // Called when the bar is replaced: nothing to release.
    public void w() {
    }

    public void hide() {
        bar.hide();
    }
}
