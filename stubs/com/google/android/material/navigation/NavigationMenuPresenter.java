// Stand-in for Material's NavigationMenuPresenter: only holds the header container.
package com.google.android.material.navigation;

import android.content.Context;
import android.widget.LinearLayout;

public class NavigationMenuPresenter {
    public LinearLayout headerLayout;

    public NavigationMenuPresenter(Context context) {
        headerLayout = new LinearLayout(context);
        headerLayout.setOrientation(LinearLayout.VERTICAL);
    }
}
