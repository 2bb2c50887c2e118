package com.veltavo.black.wallpaper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command: the app as a user starts it, from the launcher to its main screen, and what
 * that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Activity main = Host.start(new Intent(Intent.ACTION_MAIN));
        StringBuilder out = new StringBuilder(main.getClass().getSimpleName() + " shows:\n");
        Host.print(main.getWindow().getDecorView(), "  ", out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("and over it a dialog:\n");
            Host.print(dialog.getWindow().getDecorView(), "  ", out);
        }
        System.out.println(out);
    }
}
