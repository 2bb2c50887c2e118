/*
 * Robolectric tests that drive the main screen through Host. They launch it, switch tabs and pager
 * pages, scroll a page's list until paging stops, fail and retry loads, and follow clicks to the
 * screens those clicks start. The three static helpers chain together: launch gives the
 * MainActivity, page moves the pager, and click taps a row and returns the intent Host reports as
 * started. Tests read fields of the activity and its pages directly, so the assertions depend on
 * those fields keeping their meaning. Each pager move or list selection is followed by
 * Host.settle() before state is read.
 */
package com.veltavo.black.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import ads.AdManagerHolder;

import com.veltavo.black.wallpaper.activity.ListWallpActivity;
import com.veltavo.black.wallpaper.activity.MainActivity;
import com.veltavo.black.wallpaper.activity.SearchActivity;
import com.veltavo.black.wallpaper.activity.SetWallpaperActivity;
import com.veltavo.black.wallpaper.activity.VideoActivity;
import com.veltavo.black.wallpaper.model.Wallp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import screens.CategoryPage;
import screens.WallpaperPage;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    static MainActivity launch() throws Exception {
        return (MainActivity) Host.start(new Intent(Intent.ACTION_MAIN));
    }

    /**
     * Settles after moving the pager, then takes the pager's last child rather than
     * getChildAt(position), so the result is whichever page view the pager holds last once the
     * move is done.
     */
    static WallpaperPage page(MainActivity main, int position) {
        main.viewPager.setCurrentItem(position);
        Host.settle();
        return (WallpaperPage) main.viewPager.getChildAt(main.viewPager.getChildCount() - 1);
    }

    /**
     * The position is an index among the list's current child views, not an adapter position; the
     * caller checks the component and extras of the started intent.
     */
    static Intent click(RecyclerView list, int position) {
        list.getChildAt(position).performClick();
        return Host.started();
    }

    @Test
    public void tabsAndPagerFollowEachOther() throws Exception {
        MainActivity main = launch();
        // Clicking the tab's own view exercises the tab-to-pager link, and the settle lets the
        // pager reach item 1 before it is checked.
        main.tabLayout.getTabAt(1).view.performClick();
        Host.settle();
        assertEquals(1, main.viewPager.getCurrentItem());
        WallpaperPage popular = (WallpaperPage) main.viewPager.getChildAt(1);
        // The regex strips everything up to the last slash, so a thumb URL ending in /w5.png
        // compares as w5.png whatever its host.
        assertEquals("w5.png", ((Wallp) popular.items.get(0)).getThumb().replaceAll(".*/", ""));
        // Moving the pager to 3 checks the reverse link: the tab layout must follow with tab 3
        // selected.
        WallpaperPage color = page(main, 3);
        assertEquals(3, main.tabLayout.getSelectedTabPosition());
        assertEquals(4L, (long) ((Wallp) color.items.get(0)).getId());
    }

    @Test
    public void newPagesLoadToTheEmptyLastPage() throws Exception {
        WallpaperPage page = page(launch(), 0);
        RecyclerView list = page.findViewById(R.id.recycler);
        // Selecting the last loaded item should fetch the next page; the loop ends once isLastPage
        // is set and is capped at ten rounds, so a page that never ends fails the assertion
        // instead of looping forever.
        for (int i = 0; i < 10 && !page.isLastPage; i++) {
            list.setSelection(page.items.size() - 1);
            Host.settle();
        }
        assertTrue(page.isLastPage);
        // The served data gives 18 items over 4 pages, and once nothing more loads the progress
        // bar must be gone.
        assertEquals(18, page.items.size());
        assertEquals(4, page.page);
        assertEquals(View.GONE, page.progressBar.getVisibility());
    }

    @Test
    public void noNextPageWhileLoadingOrAfterTheLast() throws Exception {
        WallpaperPage page = page(launch(), 0);
        RecyclerView list = page.findViewById(R.id.recycler);
        int size = page.items.size();
        // In the first round, isLoading is forced true, so reaching the end must not start a load;
        // in the second, isLastPage is true, so scrolling away and back must not either, which
        // leaves page at 1 and the item count unchanged.
        page.isLoading = true;
        list.setSelection(size - 1);
        Host.settle();
        page.isLoading = false;
        page.isLastPage = true;
        list.setSelection(0);
        Host.settle();
        list.setSelection(size - 1);
        Host.settle();
        assertEquals(1, page.page);
        assertEquals(size, page.items.size());
    }

    @Test
    public void failedPageShowsTheErrorAndRetryRepeatsIt() throws Exception {
        // Stopping the server before launch makes the first page load fail, and flipper child 2 is
        // then shown; Host.server() brings the server back so the retry click loads page 1 and
        // flips to child 1.
        Host.server().stop();
        MainActivity main = launch();
        WallpaperPage page = page(main, 0);
        assertEquals(2, page.viewFlipper.getDisplayedChild());
        Host.server();
        page.findViewById(R.id.retry_button).performClick();
        Host.settle();
        assertEquals(1, page.viewFlipper.getDisplayedChild());
        assertEquals(1, page.page);
        assertFalse(page.items.isEmpty());
    }

    @Test
    public void wallpapersAndCategoriesOpenTheirScreens() throws Exception {
        MainActivity main = launch();
        RecyclerView list = page(main, 0).findViewById(R.id.recycler);
        // Row 0 is a video and opens VideoActivity with the mp4 URL in the image extra; row 1 is
        // an image and opens SetWallpaperActivity with the tab title and the id as a string.
        Intent video = click(list, 0);
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertTrue(video.getStringExtra("image").endsWith("v17.mp4"));
        Intent image = click(list, 1);
        assertEquals(SetWallpaperActivity.class.getName(), image.getComponent().getClassName());
        assertEquals("New", image.getStringExtra("titleCategory"));
        assertEquals("7", image.getStringExtra("id"));
        // Pager position 2 holds a CategoryPage; its first row opens ListWallpActivity with the
        // category name as title and its id as url.
        CategoryPage categories = (CategoryPage) page(main, 2);
        Intent category = click((RecyclerView) categories.findViewById(R.id.recycler), 0);
        assertEquals(ListWallpActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("Dark", category.getStringExtra("title"));
        assertEquals("1", category.getStringExtra("url"));
    }

    @Test
    public void toolbarOpensSearchAndTheDrawer() throws Exception {
        MainActivity main = launch();
        // The home item toggles the start drawer, and the toggle's slider progress reads 1 when
        // the drawer is open and 0 when it is closed.
        shadowOf(main).clickMenuItem(R.id.menu_search);
        assertEquals(SearchActivity.class.getName(), Host.started().getComponent().getClassName());
        View drawer = main.drawerLayout.findDrawerWithGravity(Gravity.START);
        shadowOf(main).clickMenuItem(android.R.id.home);
        assertTrue(main.drawerLayout.isDrawerOpen(drawer));
        assertEquals(1.0F, main.drawerToggle.slider.getProgress(), 0);
        shadowOf(main).clickMenuItem(android.R.id.home);
        assertFalse(main.drawerLayout.isDrawerOpen(drawer));
        assertEquals(0.0F, main.drawerToggle.slider.getProgress(), 0);
        // Back first closes an open drawer without finishing; only a second back, with the drawer
        // closed, finishes the activity.
        main.drawerLayout.openDrawer(drawer);
        main.onBackPressed();
        assertFalse(main.drawerLayout.isDrawerOpen(drawer));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void secondLaunchShowsHeaderImageBannerAndMyWallpapers() throws Exception {
        // On a first launch there is no header drawable and no ad holder; on the second, the
        // header has a drawable and the ad holder with the test unit id sits in bannerContainer.
        MainActivity first = launch();
        ImageView header = first.findViewById(R.id.header_image);
        assertNull(header.getDrawable());
        assertNull(first.adManager);
        assertTrue(first.navigationView.getMenu().findItem(R.id.menu_my_wallpapers).isVisible());
        MainActivity second = launch();
        assertNotNull(((ImageView) second.findViewById(R.id.header_image)).getDrawable());
        AdManagerHolder banner = second.adManager;
        assertEquals("banner-test-1", banner.adUnitId);
        assertEquals(second.bannerContainer, banner.getParent());
        // Child 1 of the navigation content closes the drawer and opens ListWallpActivity with a
        // null categoryId.
        second.navigationView.content.getChildAt(1).performClick();
        assertFalse(second.drawerLayout.isDrawerOpen(second.navigationView));
        Activity list = Host.next();
        assertTrue(list instanceof ListWallpActivity);
        assertNull(((ListWallpActivity) list).categoryId);
    }

    @Test
    public void pushedLinksOpenWithoutTheirOptionalExtras() throws Exception {
        // A url extra with no title still opens ListWallpActivity for that id, and its items load.
        Host.start(new Intent().putExtra("url", "1"));
        ListWallpActivity list = (ListWallpActivity) Host.next();
        assertEquals("1", list.categoryId);
        assertFalse(list.items.isEmpty());
        String link = "https://example.com/black";
        // A resolver is registered for the VIEW intent and activity checks are turned on, so a
        // start succeeds only if the intent resolves; an insta extra alone must then start a VIEW
        // with that same link.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(list.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), browser);
        shadowOf(list.getApplication()).checkActivities(true);
        Host.start(new Intent().putExtra("insta", link));
        assertEquals(link, Host.started().getDataString());
    }
}
