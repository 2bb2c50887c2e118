/*
 * Checks what a launch with an extra leaves behind: the stored config at version 3, the extra
 * still on MainActivity's intent, four tabs ending in Color, a first NewPage on its list view with
 * at least six items, and a visible action bar.
 */
package com.veltavo.black.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.veltavo.black.wallpaper.activity.MainActivity;
import com.veltavo.black.wallpaper.local.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import screens.NewPage;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashStoresTheConfigAndOpensTheMainScreenWithItsExtras() throws Exception {
        // The note extra goes through the start screen and must arrive on MainActivity's intent
        // unchanged.
        MainActivity main = (MainActivity) Host.start(new Intent().putExtra("note", "kept"));
        App app = (App) RuntimeEnvironment.getApplication();
        assertEquals(3, app.database.getAppConfigDao().loadAll().get(0).getVersion());
        assertEquals("kept", main.getIntent().getStringExtra("note"));
        assertEquals(4, main.tabLayout.getTabCount());
        assertEquals("Color", main.tabLayout.getTabAt(3).getText());
        NewPage page = (NewPage) main.viewPager.getChildAt(0);
        assertEquals(1, page.viewFlipper.getDisplayedChild());
        assertTrue(page.items.size() >= 6);
        assertTrue(main.getActionBar().isShowing());
    }
}
