// Stand-in for ViewPager2's CompositeOnPageChangeCallback: hands page changes to each callback.
package androidx.viewpager2.widget;

import java.util.ArrayList;

public class CompositeOnPageChangeCallback extends OnPageChangeCallback {

    public final ArrayList<OnPageChangeCallback> mCallbacks = new ArrayList<>();

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < mCallbacks.size(); i++) {
            mCallbacks.get(i).onPageSelected(position);
        }
    }
}
