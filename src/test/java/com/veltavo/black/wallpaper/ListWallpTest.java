/*
 * Drives ListWallpActivity under Robolectric against the local API server that Host starts. It
 * covers three cases: a category paged to its end, a failed category recovered by retry, and the
 * favourites list opened without a category extra. Each test builds the activity and then calls
 * Host.settle, which runs the main looper until the network answers have arrived. The assertions
 * therefore read the state left after the callbacks.
 */
package com.veltavo.black.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.veltavo.black.wallpaper.activity.ListWallpActivity;
import com.veltavo.black.wallpaper.activity.SetWallpaperActivity;
import com.veltavo.black.wallpaper.model.Wallp;

import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListWallpTest {

    @Before
    public void serverUp() {
        // Brings the server up before each test, because the failure test stops it.
        Host.server();
    }

    static ListWallpActivity open(Intent intent) {
        ListWallpActivity list = Robolectric.buildActivity(ListWallpActivity.class, intent).setup().get();
        Host.settle();
        return list;
    }

    static Intent category(String id, String title) {
        return new Intent(RuntimeEnvironment.getApplication(), ListWallpActivity.class).putExtra("url", id).putExtra("title", title);
    }

    @Test
    public void categoryPagesToItsEndWithOnlyItsWallpapers() throws Exception {
        ListWallpActivity list = open(category("1", "Dark"));
        assertEquals("Dark", list.getActionBar().getTitle());
        RecyclerView grid = list.findViewById(R.id.recycler);
        // Each scroll to the last item lets the scroll listener ask for the next page. The loop
        // ends on the empty page that sets isLastPage, or after five rounds.
        for (int i = 0; i < 5 && !list.isLastPage; i++) {
            grid.setSelection(list.items.size() - 1);
            Host.settle();
        }
        // The expected page 3 and ids 1 to 8 rest on the server's data for category 1. The TreeSet
        // sorts the ids so that their order across pages does not matter.
        assertEquals(3, list.page);
        TreeSet ids = new TreeSet();
        for (Object wallp : list.items) {
            ids.add(((Wallp) wallp).getId());
        }
        assertEquals("[1, 2, 3, 4, 5, 6, 7, 8]", ids.toString());
        // Tapping the first cell should start SetWallpaperActivity and pass the category title on
        // as titleCategory.
        grid.getChildAt(0).performClick();
        Intent open = Host.started();
        assertEquals(SetWallpaperActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Dark", open.getStringExtra("titleCategory"));
    }

    @Test
    public void failedCategoryShowsTheErrorAndRetryRepeatsThePage() throws Exception {
        // With the server stopped, the first request fails and the flipper shows the error child,
        // 2.
        Host.server().stop();
        ListWallpActivity list = open(category("5", "Space"));
        ViewFlipper flipper = list.viewFlipper;
        assertEquals(2, flipper.getDisplayedChild());
        // The server is restarted before the retry, so the repeated request succeeds and shows the
        // list child with the two items of category 5.
        Host.server();
        list.findViewById(R.id.retry_button).performClick();
        Host.settle();
        assertEquals(1, flipper.getDisplayedChild());
        assertEquals(2, list.items.size());
    }

    @Test
    public void myWallpapersListsTheStarredOnes() throws Exception {
        for (String name : new String[]{"w3.png", "w9.png"}) {
            // Two different image URLs make two starred wallpapers.
            Intent intent = new Intent().putExtra("id", "1").putExtra("image", "http://localhost:8711/files/" + name);
            SetWallpaperActivity set = Robolectric.buildActivity(SetWallpaperActivity.class, intent).setup().get();
            set.favoriteButton.performClick();
        }
        // An intent with no url extra opens the favourites list, which is read at once, so it is
        // complete and already marked as the last page.
        ListWallpActivity list = open(new Intent());
        assertEquals("My wallpapers", list.getActionBar().getTitle());
        assertEquals(2, list.items.size());
        assertTrue(list.isLastPage);
        assertEquals(1, list.viewFlipper.getDisplayedChild());
    }
}
