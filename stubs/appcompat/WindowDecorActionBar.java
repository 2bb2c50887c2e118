// Stand-in for AppCompat's WindowDecorActionBar: the action bar the window's theme supplies.
package appcompat;

import android.app.ActionBar;
import android.support.v4.media.session.b_2;

public class WindowDecorActionBar extends b_2 {
    public WindowDecorActionBar(ActionBar bar) {
        super(bar);
    }
}
