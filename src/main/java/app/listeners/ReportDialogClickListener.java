/*
 * Handles buttons for SetWallpaperActivity's dialogs. Kind 0 closes the report dialog, kind 1
 * closes it and sends the report by email, and any other kind closes the ad dialog.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.veltavo.black.wallpaper.R;
import com.veltavo.black.wallpaper.activity.SetWallpaperActivity;

public final class ReportDialogClickListener implements View.OnClickListener {

    public final SetWallpaperActivity activity;
    public final int kind;

    public ReportDialogClickListener(SetWallpaperActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.reportDialog.dismiss();
                return;
            case 1:
                SetWallpaperActivity activity = this.activity;
                // The dialog is dismissed before the mail intent is sent, so it is gone even when
                // no mail app is found.
                activity.reportDialog.dismiss();
                try {
                    // Uri.encode percent-encodes the subject and body, so spaces, quotes and
                    // ampersands in the reason stay inside the mailto query. If no app handles
                    // mailto, a notice says so.
                    String string = "mailto:" + activity.getString(R.string.contact_email) + "?&subject=" + Uri.encode("Report content") + "&body=" + Uri.encode(activity.reportText);
                    // A VIEW action with a mailto URI lets a mail app open a draft with the
                    // address, subject and body filled in. The body is reportText as
                    // ReportReasonListener last built it.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(string));
                    activity.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, R.string.no_mail_app, Toast.LENGTH_LONG).show();
                    return;
                }
            default:
                this.activity.adDialog.dismiss();
                return;
        }
    }
}
