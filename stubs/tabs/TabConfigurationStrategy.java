// Stand-in for TabLayoutMediator.TabConfigurationStrategy: sets up the tab for a pager position.
package tabs;

import com.google.android.material.tabs.Tab;

public interface TabConfigurationStrategy {

    void onConfigureTab(Tab tab, int position);
}
