// Stand-in for RecyclerView.Adapter; being a BaseAdapter, it also feeds the GridView behind RecyclerView.
package recycler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.WeakHashMap;

public abstract class AdapterHolder extends BaseAdapter {

    public final AdapterObservable observable = new AdapterObservable();
    // The view type each item view was made for, so a recycled view is reused only for its own type
    public final WeakHashMap<View, Integer> viewTypes = new WeakHashMap<>();

    public abstract int getItemCount();

    // getItemViewType(int) comes from BaseAdapter and returns 0

    // Returns the item view (there is no ViewHolder type)
    public abstract View onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(View holder, int position);

    // Tells the GridView showing it, then the observers (a ViewPager2 showing it is one of them)
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        observable.notifyChanged();
    }

    @Override
    public int getCount() {
        return getItemCount();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Integer type = getItemViewType(position);
        if (convertView == null || !type.equals(viewTypes.get(convertView))) {
            convertView = onCreateViewHolder(parent, type);
            viewTypes.put(convertView, type);
        }
        onBindViewHolder(convertView, position);
        return convertView;
    }
}
