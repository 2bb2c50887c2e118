// Stand-in for AndroidX GridLayoutManager: sets the RecyclerView's column count.
package androidx.recyclerview.widget;

public class GridLayoutManager extends LinearLayoutManager {

    public GridLayoutManager(int spanCount) {
        this.spanCount = spanCount;
    }
}
