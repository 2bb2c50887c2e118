// Stand-in for AndroidX LinearLayoutManager: one column; its counts are read from the RecyclerView it is set on.
package androidx.recyclerview.widget;

public class LinearLayoutManager {

    public int spanCount = 1;
    public RecyclerView recyclerView;

    // Visible child count
    public int v() {
        return recyclerView.getChildCount();
    }

    // Item count
    public int B() {
        return recyclerView.getCount();
    }

    // First visible position, -1 while nothing is shown
    public int O0() {
        return recyclerView.getChildCount() == 0 ? -1 : recyclerView.getFirstVisiblePosition();
    }
}
