// Stand-in for AndroidX GridLayoutManager: sets the RecyclerView's column count.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {

    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }
}
