// Stand-in for AndroidX's DrawerLayout: a FrameLayout whose start/end children are drawers, shown when open (no animation).
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import java.util.ArrayList;

public class DrawerLayout extends FrameLayout {
    public ArrayList<DrawerListener> listeners = new ArrayList<>();

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // LEFT or RIGHT for a drawer child, 0 for content.
    public int drawerGravity(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        if (gravity == LayoutParams.UNSPECIFIED_GRAVITY) {
            return 0;
        }
        gravity = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return gravity == Gravity.LEFT || gravity == Gravity.RIGHT ? gravity : 0;
    }

    // Drawers start closed.
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (drawerGravity(child) != 0) {
            child.setVisibility(GONE);
        }
    }

    public View findDrawerWithGravity(int gravity) {
        int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (drawerGravity(child) == wanted) {
                return child;
            }
        }
        return null;
    }

    // Without animation an open drawer is a shown one.
    public boolean isDrawerOpen(View drawer) {
        return isDrawerVisible(drawer);
    }

    public boolean isDrawerVisible(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    public void closeDrawers() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (drawerGravity(child) != 0) {
                closeDrawer(child);
            }
        }
    }

    /**
     * Unlike AndroidX, which throws IllegalArgumentException for a view that is not a drawer, this
     * stub shows any view and tells listeners at once rather than after an open animation.
     */
    public void openDrawer(View drawer) {
        if (!isDrawerVisible(drawer)) {
            drawer.setVisibility(VISIBLE);
            drawer.bringToFront();
            for (DrawerListener listener : listeners) {
                listener.onDrawerOpened(drawer);
            }
        }
    }

    /**
     * As with openDrawer, there is no drawer check and no animation, so listeners hear of the
     * close straight away.
     */
    public void closeDrawer(View drawer) {
        if (isDrawerVisible(drawer)) {
            drawer.setVisibility(GONE);
            for (DrawerListener listener : listeners) {
                listener.onDrawerClosed(drawer);
            }
        }
    }

    // Drawers are never locked here.
    public int getDrawerLockMode(int gravity) {
        return 0;
    }

    public static String gravityToString(int gravity) {
        if ((gravity & Gravity.LEFT) == Gravity.LEFT) {
            return "LEFT";
        }
        if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) {
            return "RIGHT";
        }
        return Integer.toHexString(gravity);
    }

    public void addDrawerListener(DrawerListener listener) {
        listeners.add(listener);
    }
}
