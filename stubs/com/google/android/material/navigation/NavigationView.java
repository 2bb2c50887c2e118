// Stand-in for Material's NavigationView: a header and one text row per item of the app:menu menu.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import navigation.NavigationListener;

public class NavigationView extends FrameLayout {
    public NavigationMenuPresenter presenter;
    // headerLayout, then one row per menu item
    public LinearLayout content;
    public Menu menu;
    public NavigationListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An opaque drawer that takes the touches over the content.
        if (getBackground() == null) {
            TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
            setBackgroundColor(a.getColor(0, Color.WHITE));
            a.recycle();
        }
        setClickable(true);
        presenter = new NavigationMenuPresenter(context);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(presenter.headerLayout);
        menu = new PopupMenu(context, this).getMenu();
        int menuRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "menu", 0);
        if (menuRes != 0) {
            new MenuInflater(context).inflate(menuRes, menu);
        }
        float dp = getResources().getDisplayMetrics().density;
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView row = new TextView(context);
            row.setText(item.getTitle());
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
            row.setCompoundDrawablePadding((int) (32 * dp));
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setMinHeight((int) (48 * dp));
            row.setPadding((int) (16 * dp), 0, (int) (16 * dp), 0);
            // Rows never show a checked state, unlike Material, which checks a checkable item when
            // it is selected.
            row.setOnClickListener(new NavigationItemClick(this, item));
            content.addView(row);
        }
        addView(content);
    }

    // The first XML child is the header.
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Material's NavigationView takes its header from app:headerLayout and leaves XML children
        // as plain frame children; this stub moves the first one into the header instead.
        if (getChildCount() > 1) {
            View header = getChildAt(1);
            removeViewAt(1);
            presenter.headerLayout.addView(header);
        }
    }

    // Rows follow the items' visibility, which the app may change through the Menu.
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        for (int i = 0; i < menu.size(); i++) {
            content.getChildAt(i + 1).setVisibility(menu.getItem(i).isVisible() ? VISIBLE : GONE);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    public Menu getMenu() {
        return menu;
    }

    public void setNavigationItemSelectedListener(NavigationListener listener) {
        this.listener = listener;
    }

    // null shows the icons in their own colours.
    public void setItemIconTintList(ColorStateList tint) {
        for (int i = 0; i < menu.size(); i++) {
            Drawable icon = menu.getItem(i).getIcon();
            if (icon != null) {
                icon.mutate().setTintList(tint);
            }
        }
    }
}
