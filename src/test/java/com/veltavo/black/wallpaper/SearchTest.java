/*
 * Robolectric tests for SearchActivity, opened from MainActivity's search menu item. They cover
 * the category refresh it runs against the served config and the filtering of typed text. app()
 * exposes the App's database so tests can count, clear or seed the category table, and check the
 * black_version preference between steps. Flipper child 1 shows the search content and child 2
 * shows the error.
 */
package com.veltavo.black.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.veltavo.black.wallpaper.activity.MainActivity;
import com.veltavo.black.wallpaper.activity.SearchActivity;
import com.veltavo.black.wallpaper.local.App;
import com.veltavo.black.wallpaper.model.Category;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    static SearchActivity search(MainActivity main) throws Exception {
        shadowOf(main).clickMenuItem(R.id.menu_search);
        return (SearchActivity) Host.next();
    }

    static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    @Test
    public void categoriesRefreshOncePerConfigVersion() throws Exception {
        MainActivity main = (MainActivity) Host.start(new Intent());
        SearchActivity search = search(main);
        assertEquals(1, search.viewFlipper.getDisplayedChild());
        assertEquals(5, app().database.getCategoryDao().count());
        assertEquals(3, app().getSharedPreferences("black_version", 0).getInt("black_version", 0));
        app().database.getCategoryDao().deleteAll();
        search = search(main);
        assertEquals(1, search.viewFlipper.getDisplayedChild());
        assertEquals(0, app().database.getCategoryDao().count());
    }

    @Test
    public void failedRefreshShowsTheErrorAndAsksAgain() throws Exception {
        MainActivity main = (MainActivity) Host.start(new Intent());
        // The server stops only after the main screen is up, so only the category refresh fails;
        // with the server back, the search button retries and fills the table.
        Host.server().stop();
        SearchActivity search = search(main);
        assertEquals(2, search.viewFlipper.getDisplayedChild());
        Host.server();
        search.searchButton.performClick();
        Host.settle();
        assertEquals(1, search.viewFlipper.getDisplayedChild());
        assertEquals(5, app().database.getCategoryDao().count());
    }

    @Test
    public void withoutAConfigTheSearchShowsAtOnce() throws Exception {
        // Built directly, with no launch and so no stored config, search shows at once and the
        // seeded row stays the only one.
        app().database.getCategoryDao().insert(new Category(9L, "Old"));
        SearchActivity search = (SearchActivity) org.robolectric.Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(1, search.viewFlipper.getDisplayedChild());
        Host.settle();
        assertEquals(1, app().database.getCategoryDao().count());
    }

    @Test
    public void typingFindsCategoriesCaseAsideAndOpensOne() throws Exception {
        SearchActivity search = search((MainActivity) Host.start(new Intent()));
        assertEquals("Search", search.getActionBar().getTitle());
        // aRK matches Dark whatever its case; the status text stays empty while there are results
        // and names the query when there are none.
        search.searchInput.setText("aRK");
        Host.settle();
        assertEquals(1, search.recyclerView.getAdapter().getCount());
        assertEquals("", search.statusText.getText().toString());
        search.recyclerView.getChildAt(0).performClick();
        Intent list = Host.started();
        assertEquals("Dark", list.getStringExtra("title"));
        assertEquals("1", list.getStringExtra("url"));
        search.searchInput.setText("zzz");
        Host.settle();
        assertEquals(0, search.recyclerView.getAdapter().getCount());
        assertTrue(search.statusText.getText().toString().contains("zzz"));
        // The home item finishes the search screen.
        shadowOf(search).clickMenuItem(android.R.id.home);
        assertTrue(search.isFinishing());
    }
}
