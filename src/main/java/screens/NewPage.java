/*
 * Builds the New tab as a paged WallpaperPage and requests page 1 as soon as it is made, with
 * ResultObserver passing the answer to onPage.
 */
package screens;

import android.content.Context;

import adapters.WallpaperAdapter;
import api.ApiClientHolder;
import results.ResultObserver;

import java.util.ArrayList;

/**
 * New tab: the newest wallpapers.
 */
public final class NewPage extends WallpaperPage {

    public NewPage(Context context, ArrayList items, String title) {
        super(context, new WallpaperAdapter(items, title), items, 6, 2);
        ApiClientHolder.getService().getNewPage(1).enqueue(new ResultObserver(25, this));
    }
}
