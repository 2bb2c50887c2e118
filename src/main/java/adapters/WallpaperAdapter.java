/*
 * Loads each wallpaper's thumbnail URL into an image row through Picasso. Taps go to the click
 * dispatcher with this adapter, which gives it both the item list and the title.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.listeners.ClickDispatcher;

import com.squareup.picasso.Picasso;
import com.veltavo.black.wallpaper.R;
import com.veltavo.black.wallpaper.model.Wallp;

import java.util.List;

import recycler.AdapterHolder;

/**
 * Wallpaper thumbnails; a tap opens the wallpaper (ClickDispatcher 8) under the list's title.
 */
public final class WallpaperAdapter extends AdapterHolder {

    public final List items;
    public final String title;

    public WallpaperAdapter(List items, String title) {
        this.items = items;
        this.title = title;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public View onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallpaper, parent, false);
        // Created once per view; the dispatcher finds the tapped wallpaper through the position
        // tag, not through a captured index.
        view.setOnClickListener(new ClickDispatcher(8, this));
        return view;
    }

    @Override
    public void onBindViewHolder(View holder, int position) {
        // The position is stored on each bind so that a reused view points at its current item.
        holder.setTag(position);
        // The cast needs item_wallpaper's root to be an ImageView.
        Picasso.with(holder.getContext()).load(((Wallp) items.get(position)).getThumb()).into((ImageView) holder);
    }
}
