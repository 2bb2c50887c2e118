/*
 * Robolectric tests for the dialogs MainActivity shows on launch and for the launch extras it acts
 * on. The rating prompt's state is kept in the apprater preferences under launch_count,
 * date_firstlaunch and dontshowagain; tests seed those keys, launch, then check the dialog and
 * read the keys back. prompted() seeds a count of 2 and a first launch 3,700,000 ms back, just
 * over an hour, so the next launch prompts; rate() sets the stars and checks that the prompt is
 * closed for good.
 */
package com.veltavo.black.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Button;
import android.widget.RatingBar;

import com.veltavo.black.wallpaper.activity.ListWallpActivity;
import com.veltavo.black.wallpaper.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PromptsTest {

    /**
     * The store link for this app's own package, expected after ratings of four or five stars.
     */
    static final String STORE = "market://details?id=com.veltavo.black.wallpaper";

    /**
     * Mode 0 is Context.MODE_PRIVATE; the tests seed and read the rating state in this file.
     */
    static SharedPreferences rater() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0);
    }

    static MainActivity launch(Intent intent) throws Exception {
        return (MainActivity) Host.start(intent);
    }

    /** The third launch, the first one stored more than an hour back: the prompt shows. */
    static MainActivity prompted() throws Exception {
        rater().edit().putLong("launch_count", 2).putLong("date_firstlaunch", System.currentTimeMillis() - 3700000).commit();
        MainActivity main = launch(new Intent());
        assertTrue(main.ratingDialog.isShowing());
        return main;
    }

    static Intent rate(MainActivity main, float stars) {
        ((RatingBar) main.ratingDialog.findViewById(R.id.ratingBar)).setRating(stars);
        // Setting five stars already closes the dialog, so the update button is only clicked while
        // it still shows.
        if (main.ratingDialog.isShowing()) {
            main.ratingDialog.findViewById(R.id.update).performClick();
        }
        // Whatever closed the dialog, dontshowagain must now be true; the return value is null
        // when nothing was started.
        assertFalse(main.ratingDialog.isShowing());
        assertTrue(rater().getBoolean("dontshowagain", false));
        return Host.started();
    }

    @Test
    public void ratingPromptOnTheThirdLaunchAfterAnHourOpensTheStoreForFourStars() throws Exception {
        // Two real launches bring the count to 2, and moving date_firstlaunch back by over an hour
        // makes the third launch prompt; the update button stays disabled until stars are set.
        launch(new Intent());
        launch(new Intent());
        rater().edit().putLong("date_firstlaunch", System.currentTimeMillis() - 3700000).commit();
        MainActivity main = launch(new Intent());
        Button rate = main.ratingDialog.findViewById(R.id.update);
        assertFalse(rate.isEnabled());
        assertEquals(STORE, rate(main, 4).getDataString());
    }

    @Test
    public void promptWaitsForTheHourAndStopsForGood() throws Exception {
        // Only one minute has passed since the first launch, so nothing shows. Cancel closes the
        // prompt without setting dontshowagain, while three stars set it but start nothing. Later
        // launches then neither prompt nor raise launch_count past 3.
        rater().edit().putLong("launch_count", 2).putLong("date_firstlaunch", System.currentTimeMillis() - 60000).commit();
        assertFalse(launch(new Intent()).ratingDialog.isShowing());
        MainActivity main = prompted();
        main.ratingDialog.findViewById(R.id.cancel).performClick();
        assertFalse(main.ratingDialog.isShowing());
        assertFalse(rater().getBoolean("dontshowagain", false));
        assertNull(rate(prompted(), 3));
        assertFalse(launch(new Intent()).ratingDialog.isShowing());
        assertEquals(3, rater().getLong("launch_count", 0));
    }

    @Test
    public void fiveStarsActAtOnce() throws Exception {
        // Five stars act on the rating change itself, with no button click: the dialog closes and
        // the store opens.
        MainActivity main = prompted();
        ((RatingBar) main.ratingDialog.findViewById(R.id.ratingBar)).setRating(5);
        assertFalse(main.ratingDialog.isShowing());
        assertEquals(STORE, Host.started().getDataString());
    }

    @Test
    public void adsNoticeShowsOnceEver() throws Exception {
        // The first launch shows the ads notice as the latest dialog; once its button closes it, a
        // second launch adds no new dialog.
        launch(new Intent());
        android.app.Dialog notice = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        notice.findViewById(R.id.update).performClick();
        assertFalse(notice.isShowing());
        launch(new Intent());
        assertEquals(notice, org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }

    @Test
    public void launchExtrasOpenTheStoreInstagramOrACategory() throws Exception {
        // rateApp with rate opens the store page of the given package and pins the intent to the
        // Play Store package.
        launch(new Intent().putExtra("rateApp", true).putExtra("rate", "other.app"));
        Intent store = Host.started();
        assertEquals("market://details?id=other.app", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
        // With activity checks on and only the web link resolvable, the insta link cannot start,
        // so the instaWeb link is the one opened.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/black"));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        launch(new Intent().putExtra("insta", "https://instagram.example/black").putExtra("instaWeb", "https://example.com/black"));
        assertEquals("https://example.com/black", Host.started().getDataString());
        // Checks are turned off again so that url and title open ListWallpActivity, whose action
        // bar shows the given title.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        launch(new Intent().putExtra("url", "2").putExtra("title", "Nature"));
        ListWallpActivity list = (ListWallpActivity) Host.next();
        assertEquals("2", list.categoryId);
        assertEquals("Nature", list.getActionBar().getTitle());
    }
}
