// Stand-in for AndroidX ViewPager2: shows the current adapter page only; pages are kept once made.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

import recycler.AdapterHolder;

// As a Runnable it observes its adapter's changes
public class ViewPager2 extends FrameLayout implements Runnable {

    public final CompositeOnPageChangeCallback mExternalPageChangeCallbacks = new CompositeOnPageChangeCallback();
    public AdapterHolder adapter;
    public int currentItem;
    // Page views by position, null until first shown
    public final ArrayList<View> pages = new ArrayList<>();

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(AdapterHolder adapter) {
        if (this.adapter != null) {
            this.adapter.observable.unregisterObserver(this);
        }
        this.adapter = adapter;
        currentItem = 0;
        pages.clear();
        removeAllViews();
        if (adapter != null) {
            adapter.observable.registerObserver(this);
            showCurrent();
        }
    }

    public AdapterHolder getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Unlike AndroidX, which smooth-scrolls by default, the page switches at once; this stub has
     * no swipe handling, so only this call moves pages.
     */
    public void setCurrentItem(int item) {
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (count == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, count - 1));
        if (item == currentItem) {
            return;
        }
        currentItem = item;
        showCurrent();
        mExternalPageChangeCallbacks.onPageSelected(item);
    }

    // The adapter changed: pages past the end go, kept pages are bound again
    @Override
    public void run() {
        int count = adapter.getItemCount();
        while (pages.size() > count) {
            View page = pages.remove(pages.size() - 1);
            if (page != null) {
                removeView(page);
            }
        }
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i) != null) {
                adapter.onBindViewHolder(pages.get(i), i);
            }
        }
        currentItem = Math.max(0, Math.min(currentItem, count - 1));
        showCurrent();
    }

    // Makes the current page on its first show and hides all others
    public void showCurrent() {
        // AndroidX recycles pages out of view, but here every page made stays a child, hidden with
        // GONE.
        if (currentItem < adapter.getItemCount()) {
            while (pages.size() <= currentItem) {
                pages.add(null);
            }
            if (pages.get(currentItem) == null) {
                View page = adapter.onCreateViewHolder(this, adapter.getItemViewType(currentItem));
                adapter.onBindViewHolder(page, currentItem);
                pages.set(currentItem, page);
                addView(page);
            }
        }
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i) != null) {
                pages.get(i).setVisibility(i == currentItem ? VISIBLE : GONE);
            }
        }
    }
}
