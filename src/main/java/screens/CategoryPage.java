/*
 * Builds the Categories tab on WallpaperPage and fetches the whole category list in one request.
 * The -1 scroll kind means the list never asks for a next page.
 */
package screens;

import android.content.Context;

import adapters.SearchAdapter;
import api.ApiClientHolder;
import observers.WallpaperObserver;

import java.util.ArrayList;

/**
 * Categories tab: every category; a tap opens its wallpapers.
 */
public final class CategoryPage extends WallpaperPage {

    public CategoryPage(Context context, ArrayList items) {
        super(context, new SearchAdapter(items), items, 10, -1);
        load();
    }

    /**
     * Clearing items before the request stops a repeated load from adding the categories twice,
     * and the loading child shows while the request runs.
     */
    public void load() {
        viewFlipper.setDisplayedChild(0);
        items.clear();
        ApiClientHolder.getService().getCategories().enqueue(new WallpaperObserver(20, this));
    }
}
