/*
 * Robolectric tests for SetWallpaperActivity: showing a served image, zoom, favourites, reporting
 * by mail, setting the device wallpaper and saving to Pictures. open() builds the activity with
 * the extras a list row sends and settles so the image load completes. star() reads which drawable
 * resource the favourite button was created from, and saved() returns the first file in
 * Pictures/BlackWallpaper, or null. The server is started before each test.
 */
package com.veltavo.black.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltavo.black.wallpaper.activity.SetWallpaperActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SetWallpaperTest {

    @Before
    public void serverUp() {
        Host.server();
    }

    static SetWallpaperActivity open(String name) {
        // Image and thumb point at the same served file; the tests use gone.png as a name whose
        // load fails.
        Intent intent = new Intent().putExtra("id", "7").putExtra("image", "http://localhost:8711/files/" + name)
                .putExtra("thumb", "http://localhost:8711/files/" + name).putExtra("titleCategory", "New");
        SetWallpaperActivity set = Robolectric.buildActivity(SetWallpaperActivity.class, intent).setup().get();
        Host.settle();
        return set;
    }

    static int star(SetWallpaperActivity set) {
        return shadowOf(set.favoriteButton.getDrawable()).getCreatedFromResId();
    }

    static File saved() {
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "BlackWallpaper").listFiles();
        // listFiles returns null when the folder is absent, so both null and an empty array mean
        // nothing was saved.
        return files == null || files.length == 0 ? null : files[0];
    }

    @Test
    public void showsTheImageFullScreenAndZooms() throws Exception {
        SetWallpaperActivity set = open("w7.png");
        assertEquals(1, set.viewFlipper.getDisplayedChild());
        assertFalse(set.getActionBar().isShowing());
        // Zoom flips between FIT_CENTER and CENTER_CROP. Back finishes the activity, and so does
        // one built with no extras.
        set.findViewById(R.id.imgbuttonZoom).performClick();
        assertEquals(ImageView.ScaleType.FIT_CENTER, set.wallpaperView.getScaleType());
        set.findViewById(R.id.imgbuttonZoom).performClick();
        assertEquals(ImageView.ScaleType.CENTER_CROP, set.wallpaperView.getScaleType());
        set.findViewById(R.id.imgbuttonBack).performClick();
        assertTrue(set.isFinishing());
        assertTrue(Robolectric.buildActivity(SetWallpaperActivity.class).setup().get().isFinishing());
    }

    @Test
    public void missingImageShowsTheErrorAndLoadsAgain() throws Exception {
        SetWallpaperActivity set = open("gone.png");
        assertEquals(2, set.viewFlipper.getDisplayedChild());
        // On the error view, apply reloads: child 0 shows while the load runs, and after the
        // settle the error shows again.
        set.findViewById(R.id.buttonApply).performClick();
        assertEquals(0, set.viewFlipper.getDisplayedChild());
        Host.settle();
        assertEquals(2, set.viewFlipper.getDisplayedChild());
    }

    @Test
    public void favouriteTogglesAndIsKept() throws Exception {
        SetWallpaperActivity set = open("w7.png");
        // Favouriting swaps the star and shows a confirmation dialog; a fresh open of w7 keeps the
        // star while w8 does not, so the state is kept per image.
        assertEquals(R.drawable.ic_default_star, star(set));
        set.favoriteButton.performClick();
        assertEquals(R.drawable.ic_is_star, star(set));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(R.drawable.ic_is_star, star(open("w7.png")));
        assertEquals(R.drawable.ic_default_star, star(open("w8.png")));
        set.favoriteButton.performClick();
        assertEquals(R.drawable.ic_default_star, star(set));
        assertEquals(R.drawable.ic_default_star, star(open("w7.png")));
    }

    @Test
    public void reportSendsTheReasonByMail() throws Exception {
        SetWallpaperActivity set = open("w7.png");
        set.findViewById(R.id.imgbuttonFlag).performClick();
        // The description names the image path and the category from the extras. Send stays
        // disabled until a reason is picked; it then closes the dialog and starts a mailto whose
        // body ends with the encoded reason.
        assertEquals("Report this image id (/w7.png) Category : New",
                ((TextView) set.reportDialog.findViewById(R.id.reportDescription)).getText().toString());
        Button send = set.reportDialog.findViewById(R.id.imgbuttonFlag);
        assertFalse(send.isEnabled());
        set.reportDialog.findViewById(R.id.option_offensive).performClick();
        send.performClick();
        assertFalse(set.reportDialog.isShowing());
        Intent mail = Host.started();
        assertTrue(mail.getDataString().startsWith("mailto:contact@example.com?&subject=Report%20content&body=Report"));
        assertTrue(mail.getDataString().endsWith(Uri.encode("'Offensive'")));
    }

    @Test
    public void setsTheDeviceWallpaper() throws Exception {
        SetWallpaperActivity set = open("w7.png");
        set.findViewById(R.id.buttonDownload).performClick();
        // The progress dialog shows while the image is fetched and set; the wallpaper shadow then
        // reports a bitmap 32 pixels wide.
        assertTrue(set.progressDialog.isShowing());
        Host.settle();
        assertFalse(set.progressDialog.isShowing());
        assertEquals("The wallpaper is set.", ShadowToast.getTextOfLatestToast());
        assertEquals(32, shadowOf(WallpaperManager.getInstance(set)).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
    }

    @Test
    public void savesTheImageToPictures() throws Exception {
        SetWallpaperActivity set = open("w7.png");
        set.findViewById(R.id.imgbuttonDownload).performClick();
        Host.settle();
        // The copy gets a .jpg name, but its length must equal that of the served file.
        assertTrue(saved().getName().endsWith(".jpg"));
        assertEquals(new File("stubs/server/files/w7.png").length(), saved().length());
        assertEquals("The wallpaper is saved in Pictures.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void belowAndroid11TheSaveAsksForStorageFirst() throws Exception {
        SetWallpaperActivity set = open("w7.png");
        // SDK_INT is forced to 29 to take the storage permission path, and the finally block
        // restores it to 35 so later tests are unaffected.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            set.findViewById(R.id.imgbuttonDownload).performClick();
            String[] asked = shadowOf(set).getLastRequestedPermission().requestedPermissions;
            assertEquals("android.permission.WRITE_EXTERNAL_STORAGE", asked[0]);
            Host.started();
            // A denied result (-1) brings up a dialog whose negative button opens the app's
            // settings page; after the grant, a granted result (0) saves the file.
            set.onRequestPermissionsResult(1, asked, new int[]{-1});
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            Host.settle();
            assertEquals("package:com.veltavo.black.wallpaper", Host.started().getDataString());
            shadowOf(set.getApplication()).grantPermissions(asked);
            set.onRequestPermissionsResult(1, asked, new int[]{0});
            Host.settle();
            assertTrue(saved().exists());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }
}
