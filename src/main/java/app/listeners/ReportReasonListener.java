/*
 * Builds the report text for SetWallpaperActivity from the radio button the user checks. Any
 * change enables the next button. Each of the four known options stores reportMessage followed by
 * the quoted reason in reportText.
 */
package app.listeners;

import android.widget.Button;
import android.widget.RadioGroup;

import com.veltavo.black.wallpaper.R;
import com.veltavo.black.wallpaper.activity.SetWallpaperActivity;

public final class ReportReasonListener implements RadioGroup.OnCheckedChangeListener {

    public final SetWallpaperActivity activity;
    public final Button nextButton;

    public ReportReasonListener(SetWallpaperActivity activity, Button button) {
        this.activity = activity;
        this.nextButton = button;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        StringBuilder sb;
        SetWallpaperActivity activity = this.activity;
        // The button is enabled even for an id outside the four options; in that case reportText
        // keeps its previous value.
        this.nextButton.setEnabled(true);

        // Append the chosen reason to the report text
        switch (checkedId) {
            case R.id.option_bad_quality:
                // Each case starts from reportMessage rather than the previous reportText, so
                // picking another option replaces the reason instead of adding to it. For example,
                // with reportMessage "X", choosing Offensive and then Bad Quality leaves "X 'Bad
                // Quality'".
                sb = new StringBuilder();
                sb.append(activity.reportMessage);
                sb.append(" \'Bad Quality\'");
                activity.reportText = sb.toString();
                return;
            case R.id.option_copyright:
                sb = new StringBuilder();
                sb.append(activity.reportMessage);
                sb.append(" \'Soumis a droits d\'auteur (Copyrighted)\'");
                activity.reportText = sb.toString();
                return;
            case R.id.option_not_interest:
                sb = new StringBuilder();
                sb.append(activity.reportMessage);
                sb.append(" \'Not of Public Interest\'");
                activity.reportText = sb.toString();
                return;
            case R.id.option_offensive:
                sb = new StringBuilder();
                sb.append(activity.reportMessage);
                sb.append(" \'Offensive\'");
                activity.reportText = sb.toString();
                return;
            default:
                return;
        }
    }
}
