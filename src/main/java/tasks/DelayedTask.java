/*
 * Runs one of several UI steps chosen by kind, and each step casts target to the type that kind
 * expects. A kind paired with the wrong target therefore throws ClassCastException. The banner
 * kinds share banner, which swaps an ad view into a screen's container and keeps the holder on
 * that screen. The search kind rebuilds the result list from the activity's categories.
 */
package tasks;

import android.widget.FrameLayout;

import adapters.SearchAdapter;
import adrequest.AdRequestBuilder;
import ads.AdManagerHolder;
import ads.AdRequestWrapper;
import analytics.AnalyticsCollector;
import app.listeners.SearchTextWatcher;

import com.veltavo.black.wallpaper.R;
import com.veltavo.black.wallpaper.activity.MainActivity;
import com.veltavo.black.wallpaper.activity.SearchActivity;
import com.veltavo.black.wallpaper.activity.SetWallpaperActivity;
import com.veltavo.black.wallpaper.activity.VideoActivity;
import com.veltavo.black.wallpaper.model.AppConfig;

/**
 * Posted work: 9, 11 and 12 put a banner into the main, wallpaper and video screens; 10 shows the
 * search results; 13 plays the downloaded video; 26 is the player's analytics release step.
 */
public final class DelayedTask implements Runnable {

    public final int kind;
    public final Object target;

    public DelayedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Any kind other than 9 to 13 reaches the default branch and needs an AnalyticsCollector
        // as its target.
        switch (this.kind) {
            case 9:
                MainActivity main = (MainActivity) this.target;
                main.adManager = banner(main.bannerContainer, main.appConfig);
                return;
            case 10:
                SearchActivity activity = ((SearchTextWatcher) this.target).activity;
                // A new adapter over the current categories replaces the old one rather than
                // notifying it of changes.
                activity.searchAdapter = new SearchAdapter(activity.categories);
                activity.recyclerView.setAdapter(activity.searchAdapter);
                // The status shows no_results with the query only when the list is empty, and is
                // cleared otherwise.
                activity.statusText.setText(activity.categories.isEmpty()
                        ? activity.getString(R.string.no_results, activity.searchText) : "");
                return;
            case 11:
                SetWallpaperActivity set = (SetWallpaperActivity) this.target;
                set.adController = banner(set.adContainer, set.appConfig);
                return;
            case 12:
                VideoActivity video = (VideoActivity) this.target;
                video.adManager = banner(video.adContainer, video.appConfig);
                return;
            case 13:
                ((VideoActivity) this.target).startPlayer();
                return;
            default:
                ((AnalyticsCollector) this.target).releaseInternal();
                return;
        }
    }

    /**
     * A banner with the config's banner id, put into container and loaded.
     */
    public static AdManagerHolder banner(FrameLayout container, AppConfig config) {
        AdManagerHolder banner = new AdManagerHolder(container.getContext());
        banner.setAdUnitId(config.getBannerId());
        // Removing earlier views first keeps a single banner in the container if this runs again
        // for the same screen.
        container.removeAllViews();
        container.addView(banner);
        banner.loadAd(new AdRequestWrapper(new AdRequestBuilder(13)));
        // Returned so that the screen can keep a reference to its banner.
        return banner;
    }
}
