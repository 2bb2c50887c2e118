/*
 * Loads the next page of an endless wallpaper list when the user scrolls to its end. On each
 * scroll it reads the host's isLoading and isLastPage flags. If neither blocks and the end is
 * visible, it sets isLoading, advances page, shows the progress bar and enqueues the request for
 * that page. This class never clears isLoading, so further scrolls send nothing until something
 * else resets it.
 */
package app.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltavo.black.wallpaper.activity.ListWallpActivity;

import api.ApiClientHolder;
import app.util.DataRepository;
import observers.WallpaperObserver;
import recycler.ScrollListener;
import results.ResultObserver;
import screens.ColorPage;
import screens.NewPage;
import screens.PopularPage;

/**
 * Pagination trigger shared by four screens. kind picks the host type (0 list activity, 1 Popular,
 * 2 New, any other Color) and must match the class of host.
 */
public final class WallpaperScrollListener extends ScrollListener {

    public final Object host;
    public final LinearLayoutManager layoutManager;
    public final int kind;

    public WallpaperScrollListener(Object host, LinearLayoutManager layoutManager, int kind) {
        super();
        this.host = host;
        this.layoutManager = layoutManager;
        this.kind = kind;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        boolean loading, finished;
        LinearLayoutManager layoutManager = this.layoutManager;
        // childCount is the number of rows currently attached to the layout; itemCount is the
        // adapter's total.
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        switch (this.kind) {
            case 0:
                loading = ((ListWallpActivity) this.host).isLoading;
                break;
            case 1:
                loading = ((PopularPage) this.host).isLoading;
                break;
            case 2:
                loading = ((NewPage) this.host).isLoading;
                break;
            default:
                loading = ((ColorPage) this.host).isLoading;
                break;
        }

        // isLastPage is read only when no load is in flight, because a running request already
        // blocks a new one.
        if (!loading) {
            switch (this.kind) {
                case 0:
                    finished = ((ListWallpActivity) this.host).isLastPage;
                    break;
                case 1:
                    finished = ((PopularPage) this.host).isLastPage;
                    break;
                case 2:
                    finished = ((NewPage) this.host).isLastPage;
                    break;
                default:
                    finished = ((ColorPage) this.host).isLastPage;
                    break;
            }

            // Request the next page once the end of the list is on screen
            if (!finished && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
                switch (this.kind) {
                    case 0:
                        ListWallpActivity activity = (ListWallpActivity) this.host;
                        // isLoading is set before page is incremented and the call is enqueued, so
                        // scroll events that arrive before the response cannot request the next
                        // page twice.
                        activity.isLoading = true;
                        activity.page++;
                        // 0 is View.VISIBLE.
                        activity.progressBar.setVisibility(0);
                        ApiClientHolder.getService().getCategoryWallpapers(activity.categoryId, activity.page).enqueue(new WallpaperObserver(15, activity));
                        break;
                    case 1:
                        PopularPage state = (PopularPage) this.host;
                        state.isLoading = true;
                        state.page++;
                        state.progressBar.setVisibility(0);
                        ApiClientHolder.getService().getPopularPage(state.page).enqueue(new DataRepository(18, state));
                        break;
                    case 2:
                        NewPage state2 = (NewPage) this.host;
                        state2.isLoading = true;
                        state2.page++;
                        state2.progressBar.setVisibility(0);
                        ApiClientHolder.getService().getNewPage(state2.page).enqueue(new WallpaperObserver(19, state2));
                        break;
                    default:
                        ColorPage state3 = (ColorPage) this.host;
                        state3.isLoading = true;
                        state3.page++;
                        state3.progressBar.setVisibility(0);
                        // The Color page uses ResultObserver kind 26 here, the same handler as its
                        // ClickDispatcher reload.
                        ApiClientHolder.getService().getColorPage(state3.page).enqueue(new ResultObserver(26, state3));
                        break;
                }
            }
        }
    }
}
