// Stand-in for TabLayout.ViewPagerOnTabSelectedListener: a selected tab turns the pager to its page.
package tabs;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.OnTabSelectedListener;
import com.google.android.material.tabs.Tab;

public class ViewPagerTabSync implements OnTabSelectedListener {

    public final ViewPager2 viewPager;

    public ViewPagerTabSync(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void onTabSelected(Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(Tab tab) {
    }

    @Override
    public void onTabReselected(Tab tab) {
    }
}
