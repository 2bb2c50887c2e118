// Stand-in for AppCompat's ActionBarDrawerToggle: moves the drawer arrow icon with the drawer.
package appcompat;

import android.app.Activity;
import android.view.View;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.drawerlayout.widget.DrawerListener;
import drawable.DrawerArrowDrawable;

public class DrawerToggleHelper implements DrawerListener {
    public DrawerLayout drawerLayout;
    public int closeDrawerContentDescRes;
    public int openDrawerContentDescRes;
    public DrawerToggleDelegate delegate;
    public boolean warnedForDisplayHomeAsUp;
    public DrawerArrowDrawable slider;

    public DrawerToggleHelper(Activity activity, DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
        delegate = new DrawerToggleDelegate(activity instanceof BaseActivity ? ((BaseActivity) activity).getDelegate() : null);
        slider = new DrawerArrowDrawable(activity);
    }

    // 0: closed (three bars), 1: open (arrow).
    public void setPosition(float position) {
        slider.setProgress(position);
    }

    /**
     * The icon jumps between its ends, and unlike AppCompat the action bar's content description
     * is not changed.
     */
    @Override
    public void onDrawerOpened(View drawerView) {
        setPosition(1.0F);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        setPosition(0.0F);
    }
}
