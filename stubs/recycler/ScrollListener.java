// Stand-in for RecyclerView.OnScrollListener.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * No onScrollStateChanged, unlike RecyclerView.OnScrollListener.
 */
public abstract class ScrollListener {

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }
}
