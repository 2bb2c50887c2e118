// Stand-in for AndroidX LinearLayoutManager: one column; its counts are read from the RecyclerView it is set on.
package androidx.recyclerview.widget;

public class LinearLayoutManager {

    public int spanCount = 1;
    public RecyclerView recyclerView;

    public int getChildCount() {
        return recyclerView.getChildCount();
    }

    public int getItemCount() {
        return recyclerView.getCount();
    }

    // -1 while nothing is shown
    public int findFirstVisibleItemPosition() {
        return recyclerView.getChildCount() == 0 ? -1 : recyclerView.getFirstVisiblePosition();
    }
}
