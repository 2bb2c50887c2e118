// Stand-in for Material's TabLayout: a row of equal-width tabs, one of them selected.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Material's TabLayout is a HorizontalScrollView, while this stub is a plain LinearLayout, so tabs
 * never scroll and split the row's width equally by weight.
 */
public class TabLayout extends LinearLayout {

    public final ArrayList<Tab> tabs = new ArrayList<>();
    public final ArrayList<OnTabSelectedListener> selectedListeners = new ArrayList<>();
    public Tab selectedTab;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public Tab newTab() {
        return new Tab(this);
    }

    /**
     * Material throws for a tab made by another TabLayout, but this stub adds any tab and always
     * appends it, so its position is the old tab count.
     */
    public void addTab(Tab tab, boolean setSelected) {
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        if (setSelected) {
            tab.select();
        }
    }

    // Listeners are not told
    public void removeAllTabs() {
        for (Tab tab : tabs) {
            tab.position = -1;
        }
        tabs.clear();
        removeAllViews();
        selectedTab = null;
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public int getTabCount() {
        return tabs.size();
    }

    public int getSelectedTabPosition() {
        return selectedTab == null ? -1 : selectedTab.position;
    }

    public void selectTab(Tab tab) {
        Tab old = selectedTab;
        if (tab == old) {
            for (int i = selectedListeners.size() - 1; tab != null && i >= 0; i--) {
                selectedListeners.get(i).onTabReselected(tab);
            }
            return;
        }
        selectedTab = tab;
        setScrollPosition(tab == null ? -1 : tab.position, 0, true, true, true);
        for (int i = selectedListeners.size() - 1; old != null && i >= 0; i--) {
            selectedListeners.get(i).onTabUnselected(old);
        }
        for (int i = selectedListeners.size() - 1; tab != null && i >= 0; i--) {
            selectedListeners.get(i).onTabSelected(tab);
        }
    }

    // Only the look changes: the tab at the rounded position looks selected; listeners are not called
    public void setScrollPosition(int position, float offset, boolean updateSelectedText, boolean updateIndicator, boolean updateSelectedTabView) {
        if (updateSelectedText || updateSelectedTabView) {
            int shown = Math.round(position + offset);
            for (int i = 0; i < tabs.size(); i++) {
                tabs.get(i).look(i == shown);
            }
        }
    }
}
