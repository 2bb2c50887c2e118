// Stand-in for AndroidX's DrawerLayout.DrawerListener (no slide events: drawers do not animate).
package androidx.drawerlayout.widget;

import android.view.View;

public interface DrawerListener {
    void onDrawerOpened(View drawerView);

    void onDrawerClosed(View drawerView);
}
