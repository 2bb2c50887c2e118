/*
 * Reacts to rating bar changes in MainActivity's rating dialog by saving the value and enabling
 * the submit button.
 */
package app.listeners;

import android.widget.Button;
import android.widget.RatingBar;

import com.veltavo.black.wallpaper.activity.MainActivity;
import app.util.StorePage;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    public final MainActivity activity;
    public final Button button;

    public RatingChangeListener(MainActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        MainActivity activity = this.activity;
        // The rating is kept for the dialog's submit button to read.
        activity.rating = rating;
        // Five stars goes straight to the store page and closes the dialog without waiting for the
        // button. A rating of 4.5, for example, only enables the button, and submitting then opens
        // the store because 4.5 is at least 4.
        if (rating == 5.0f) {
            StorePage.open(activity);
            activity.editor.putBoolean("dontshowagain", true);
            activity.editor.apply();
            activity.ratingDialog.dismiss();
        }
        Button button = this.button;
        button.setAlpha(1.0f);
        button.setEnabled(true);
    }
}
