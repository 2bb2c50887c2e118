/*
 * Handles the rating dialog's buttons on MainActivity: kind 0 just closes the dialog, and any
 * other kind submits the rating.
 */
package app.listeners;

import android.view.View;

import com.veltavo.black.wallpaper.activity.MainActivity;
import app.util.StorePage;

public final class MainDialogClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final int kind;

    public MainDialogClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.ratingDialog.dismiss();
                return;
            default:
                MainActivity activity = this.activity;
                // rating holds the last rating set by RatingChangeListener; the store page opens
                // only for ratings of 4 or more.
                if (activity.rating >= 4.0f) {
                    StorePage.open(activity);
                }
                // dontshowagain is stored as true whatever the rating, so the prompt counts as
                // answered. apply writes the preference asynchronously.
                activity.editor.putBoolean("dontshowagain", true);
                activity.editor.apply();
                activity.ratingDialog.dismiss();
                return;
        }
    }
}
