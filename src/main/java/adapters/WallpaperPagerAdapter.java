/*
 * Builds the main screen's tab pages, giving each position its own view type so each tab gets its
 * own page class. tabTitles must be set before the pager asks for a count, because getItemCount
 * reads its length.
 */
package adapters;

import android.view.View;
import android.view.ViewGroup;

import com.veltavo.black.wallpaper.activity.MainActivity;

import java.util.ArrayList;

import recycler.AdapterHolder;
import screens.CategoryPage;
import screens.ColorPage;
import screens.NewPage;
import screens.PopularPage;

/**
 * The main pager's pages, one per tab title: New, Popular, Categories, Color.
 */
public final class WallpaperPagerAdapter extends AdapterHolder {

    public final MainActivity activity;
    public String[] tabTitles;

    public WallpaperPagerAdapter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return tabTitles.length;
    }

    @Override
    public int getItemViewType(int position) {
        // With the position as the view type, onCreateViewHolder builds the page for exactly that
        // tab.
        return position;
    }

    @Override
    public View onCreateViewHolder(ViewGroup parent, int viewType) {
        // 0 is New, 1 Popular and 2 Categories. Any later position, e.g. 3, becomes a ColorPage
        // titled tabTitles[3]. Each page starts from an empty list.
        switch (viewType) {
            case 0:
                return new NewPage(activity, new ArrayList(), tabTitles[0]);
            case 1:
                return new PopularPage(activity, new ArrayList(), tabTitles[1]);
            case 2:
                return new CategoryPage(activity, new ArrayList());
            default:
                return new ColorPage(activity, new ArrayList(), tabTitles[viewType]);
        }
    }

    /**
     * Nothing to bind, because each page is built complete for its position.
     */
    @Override
    public void onBindViewHolder(View holder, int position) {
    }
}
