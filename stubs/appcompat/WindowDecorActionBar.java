// Stand-in for AppCompat's WindowDecorActionBar: the action bar the window's theme supplies.
package appcompat;

import androidx.appcompat.app.ActionBar;

public class WindowDecorActionBar extends ActionBar {
    public WindowDecorActionBar(android.app.ActionBar bar) {
        super(bar);
    }
}
