package dialogs;

import android.app.Dialog;
import android.view.View;

/**
 * Both buttons of the ads notice (0 close, 1 ok) dismiss it.
 */
public final class DialogClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final int kind;

    public DialogClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
