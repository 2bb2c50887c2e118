// Stand-in for Material's TabLayoutMediator: builds a TabLayout's tabs from a ViewPager2's adapter.
package tabs;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.Tab;
import com.google.android.material.tabs.TabLayout;

import recycler.AdapterHolder;

public class TabLayoutMediator {

    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final TabConfigurationStrategy strategy;
    public boolean attached;
    public AdapterHolder adapter;

    public TabLayoutMediator(TabLayout tabLayout, ViewPager2 viewPager, TabConfigurationStrategy strategy) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.strategy = strategy;
    }

    // One tab per adapter position, then the pager's current one is selected
    public void populateTabsFromPagerAdapter() {
        tabLayout.removeAllTabs();
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            Tab tab = tabLayout.newTab();
            strategy.onConfigureTab(tab, i);
            tabLayout.addTab(tab, false);
        }
        if (count > 0) {
            tabLayout.selectTab(tabLayout.getTabAt(Math.min(viewPager.getCurrentItem(), count - 1)));
        }
    }
}
