/*
 * Shows each category's title in a list row and sends row taps to the shared click dispatcher.
 * Each row carries its position as a tag, which is how a tap finds its category in items.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.listeners.ClickDispatcher;

import com.veltavo.black.wallpaper.R;
import com.veltavo.black.wallpaper.model.Category;

import java.util.List;

import recycler.AdapterHolder;

/**
 * Category titles; a tap opens the category's wallpapers (ClickDispatcher 9).
 */
public final class SearchAdapter extends AdapterHolder {

    public final List items;

    public SearchAdapter(List items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public View onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        // The listener is made once per view, so it cannot hold a position; it reads the position
        // from the tag set on every bind.
        view.setOnClickListener(new ClickDispatcher(9, this));
        return view;
    }

    @Override
    public void onBindViewHolder(View holder, int position) {
        // Rewritten on each bind, so the tag always names the item the row now shows. The cast
        // needs item_category's root to be a TextView.
        holder.setTag(position);
        ((TextView) holder).setText(((Category) items.get(position)).getTitle());
    }
}
