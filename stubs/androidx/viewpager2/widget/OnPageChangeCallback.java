// Stand-in for ViewPager2.OnPageChangeCallback.
package androidx.viewpager2.widget;

/**
 * Only onPageSelected here; ViewPager2's class also declares onPageScrolled and
 * onPageScrollStateChanged.
 */
public abstract class OnPageChangeCallback {

    public void onPageSelected(int position) {
    }
}
