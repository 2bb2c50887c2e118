// Stand-in for Material's menu item view click: hands the row's MenuItem to the NavigationView's listener.
package com.google.android.material.navigation;

import android.view.MenuItem;
import android.view.View;

public class NavigationItemClick implements View.OnClickListener {
    public NavigationView navigationView;
    public MenuItem item;

    public NavigationItemClick(NavigationView navigationView, MenuItem item) {
        this.navigationView = navigationView;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (navigationView.listener != null) {
            navigationView.listener.onNavigationItemSelected(item);
        }
    }
}
