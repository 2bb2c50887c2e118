/*
 * Builds the Popular tab as a paged WallpaperPage and requests page 1 as soon as it is made, with
 * WallpaperObserver passing the answer to onPage.
 */
package screens;

import android.content.Context;

import adapters.WallpaperAdapter;
import api.ApiClientHolder;
import observers.WallpaperObserver;

import java.util.ArrayList;

/**
 * Popular tab: the most downloaded wallpapers.
 */
public final class PopularPage extends WallpaperPage {

    public PopularPage(Context context, ArrayList items, String title) {
        super(context, new WallpaperAdapter(items, title), items, 5, 1);
        ApiClientHolder.getService().getPopularPage(1).enqueue(new WallpaperObserver(18, this));
    }
}
