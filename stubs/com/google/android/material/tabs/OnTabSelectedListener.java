// Stand-in for Material's TabLayout.OnTabSelectedListener.
package com.google.android.material.tabs;

public interface OnTabSelectedListener {

    void onTabSelected(Tab tab);

    void onTabUnselected(Tab tab);

    void onTabReselected(Tab tab);
}
