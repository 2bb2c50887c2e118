// Stand-in for TabLayout.TabLayoutOnPageChangeCallback: a page change selects the matching tab.
package tabs;

import androidx.viewpager2.widget.OnPageChangeCallback;

import com.google.android.material.tabs.TabLayout;

/**
 * Unlike Material's callback, page scrolling does not move the tab indicator here.
 */
public class TabLayoutPageListener extends OnPageChangeCallback {

    public final TabLayout tabLayout;

    public TabLayoutPageListener(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onPageSelected(int position) {
        if (position != tabLayout.getSelectedTabPosition() && position < tabLayout.getTabCount()) {
            tabLayout.selectTab(tabLayout.getTabAt(position));
        }
    }
}
