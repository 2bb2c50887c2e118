/*
 * Shows a grid of wallpapers, either a category's from the API or the saved favourites from the
 * local store. Both sources feed the same onPage path. WallpaperPage.inflateGrid builds the grid,
 * flipper and progress bar. WallpaperPage.apply puts each page into items and returns a flag that
 * is folded into isLastPage.
 */
package com.veltavo.black.wallpaper.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import adapters.WallpaperAdapter;
import ads.AdManagerHolder;
import api.ApiClientHolder;
import app.util.DataRepository;
import appcompat.BaseActivity;
import results.ResultObserver;
import screens.PageHost;
import screens.WallpaperPage;

import com.veltavo.black.wallpaper.R;
import com.veltavo.black.wallpaper.model.DaoSession;

import java.util.ArrayList;
import java.util.List;

/**
 * A category's wallpapers ("url" is its id, "title" its name), a page at a time. Without "url"
 * it lists the saved favourites.
 */
public class ListWallpActivity extends BaseActivity implements PageHost {

    public ViewFlipper viewFlipper;
    public ProgressBar progressBar;
    public String categoryId;
    /**
     * Page number sent with the category request; the first request uses 1.
     */
    public int page = 1;
    /**
     * Cleared whenever a page arrives.
     */
    public boolean isLoading;
    /**
     * Once true it stays true, because onPage ORs it with each new result.
     */
    public boolean isLastPage;
    public AdManagerHolder adManager;
    public WallpaperAdapter adapter;
    /**
     * The adapter keeps this same list object, so entries added here appear in the grid.
     */
    public List items = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categoryId = getIntent().getStringExtra("url");
        String title = categoryId == null ? getString(R.string.menu_my_wallpapers) : getIntent().getStringExtra("title");
        adapter = new WallpaperAdapter(items, title);
        View root = WallpaperPage.inflateGrid(this, this, adapter, 0, 0);
        setContentView(root);
        viewFlipper = root.findViewById(R.id.view_flipper);
        progressBar = root.findViewById(R.id.progress_bar);
        getSupportActionBar().setTitle(title);
        if (categoryId == null) {
            // The favourites are one local page.
            isLastPage = true;
            // The whole favourites table goes straight to onPage, with no network request.
            onPage(((DaoSession) DataRepository.getInstance(this).payload).getWallpDao().loadAll());
        } else {
            // Retrofit delivers the answer on the main thread, through the executor
            // ApiClientHolder installs.
            ApiClientHolder.getService().getCategoryWallpapers(categoryId, page).enqueue(new ResultObserver(19, this));
        }
    }

    @Override
    public final void onPage(List page) {
        isLoading = false;
        // The OR keeps the favourites' preset isLastPage true even when apply returns false.
        isLastPage = WallpaperPage.apply(viewFlipper, progressBar, adapter, items, page) || isLastPage;
    }
}
