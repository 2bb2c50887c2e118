/*
 * Builds the Color tab as a paged WallpaperPage and requests page 1 as soon as it is made, with
 * ResultObserver passing the answer to onPage.
 */
package screens;

import android.content.Context;

import adapters.WallpaperAdapter;
import api.ApiClientHolder;
import results.ResultObserver;

import java.util.ArrayList;

/**
 * Color tab: the wallpapers by colour.
 */
public final class ColorPage extends WallpaperPage {

    public ColorPage(Context context, ArrayList items, String title) {
        super(context, new WallpaperAdapter(items, title), items, 7, 3);
        ApiClientHolder.getService().getColorPage(1).enqueue(new ResultObserver(26, this));
    }
}
