// Stand-in for AndroidX RecyclerView: a GridView whose column count comes from its layout manager.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;

import java.util.ArrayList;

import recycler.AdapterHolder;
import recycler.ScrollListener;

public class RecyclerView extends GridView implements AbsListView.OnScrollListener {

    public final ArrayList<ScrollListener> scrollListeners = new ArrayList<>();
    // Scroll offset at the last report, to turn the next report into a dy
    public int lastOffset;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    // Only a size hint; the GridView needs none
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LinearLayoutManager layout) {
        layout.recyclerView = this;
        setNumColumns(layout.spanCount);
    }

    // setAdapter(ListAdapter) from GridView takes an AdapterHolder
    @Override
    public AdapterHolder getAdapter() {
        return (AdapterHolder) super.getAdapter();
    }

    public void addOnScrollListener(ScrollListener listener) {
        scrollListeners.add(listener);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    // AbsListView reports after every layout and scroll step
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int offset = computeVerticalScrollOffset();
        View first = getChildAt(0);
        // The GridView's offset counts 100 per row; scaled by the row height it is in pixels
        int dy = first == null ? 0 : (offset - lastOffset) * first.getHeight() / 100;
        lastOffset = offset;
        for (int i = 0; i < scrollListeners.size(); i++) {
            scrollListeners.get(i).onScrolled(this, 0, dy);
        }
    }
}
