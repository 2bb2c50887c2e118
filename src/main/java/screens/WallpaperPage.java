package screens;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickDispatcher;
import app.listeners.WallpaperScrollListener;

import com.veltavo.black.wallpaper.R;

import java.util.List;

import recycler.AdapterHolder;

/**
 * A tab page: a two-column grid loaded a page at a time. The flipper shows loading (0), the list
 * (1) or the error with its retry button (2).
 */
public class WallpaperPage extends FrameLayout implements PageHost {

    public ViewFlipper viewFlipper;
    public ProgressBar progressBar;
    public int page = 1;
    public boolean isLoading;
    public boolean isLastPage;
    public AdapterHolder adapter;
    public List items;

    public WallpaperPage(Context context, AdapterHolder adapter, List items, int retryKind, int scrollKind) {
        super(context);
        this.adapter = adapter;
        this.items = items;
        View root = inflateGrid(context, this, adapter, retryKind, scrollKind);
        addView(root);
        viewFlipper = root.findViewById(R.id.view_flipper);
        progressBar = root.findViewById(R.id.progress_bar);
    }

    @Override
    public void onPage(List page) {
        isLoading = false;
        isLastPage = apply(viewFlipper, progressBar, adapter, items, page) || isLastPage;
    }

    /**
     * The page layout for host: the retry button repeats the current page (ClickDispatcher
     * retryKind) and, for a scrollKind of 0 or more, the end of the list asks for the next page.
     */
    public static View inflateGrid(Context context, Object host, AdapterHolder adapter, int retryKind, int scrollKind) {
        View root = LayoutInflater.from(context).inflate(R.layout.page_wallpapers, null);
        RecyclerView recyclerView = root.findViewById(R.id.recycler);
        GridLayoutManager grid = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(grid);
        recyclerView.setAdapter(adapter);
        if (scrollKind >= 0) {
            recyclerView.addOnScrollListener(new WallpaperScrollListener(host, grid, scrollKind));
        }
        root.findViewById(R.id.retry_button).setOnClickListener(new ClickDispatcher(retryKind, host));
        return root;
    }

    /**
     * Applies an answer: the items are appended and the list shown, or on failure (null) the error
     * child. Returns true for an empty page, the last one.
     */
    public static boolean apply(ViewFlipper viewFlipper, ProgressBar progressBar, AdapterHolder adapter, List items, List page) {
        progressBar.setVisibility(View.GONE);
        if (page == null) {
            viewFlipper.setDisplayedChild(2);
            return false;
        }
        items.addAll(page);
        adapter.notifyDataSetChanged();
        viewFlipper.setDisplayedChild(1);
        return page.isEmpty();
    }
}
