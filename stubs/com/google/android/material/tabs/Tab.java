// Stand-in for Material's TabLayout.Tab: a clickable text cell of its TabLayout.
package com.google.android.material.tabs;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class Tab implements View.OnClickListener {

    public final TabLayout parent;
    // A TextView cannot be the Tab itself: its final setText returns void
    public final TextView view;
    // -1 while not in the layout
    public int position = -1;

    public Tab(TabLayout parent) {
        this.parent = parent;
        view = new TextView(parent.getContext());
        int pad = (int) (12 * view.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(14);
        view.setAllCaps(true);
        view.setOnClickListener(this);
        look(false);
    }

    public Tab setText(CharSequence text) {
        view.setText(text);
        return this;
    }

    public CharSequence getText() {
        return view.getText();
    }

    public int getPosition() {
        return position;
    }

    public void select() {
        parent.selectTab(this);
    }

    @Override
    public void onClick(View v) {
        select();
    }

    // Selected: white bold text on a dark indigo; otherwise grey text on no background
    public void look(boolean selected) {
        view.setTextColor(selected ? 0xFFFFFFFF : 0xFF888888);
        view.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        view.setBackgroundColor(selected ? 0xFF303F9F : 0);
    }
}
