/*
 * Sets up the main screen: a four-tab wallpaper pager linked to a tab strip, a toolbar used as the
 * action bar with a navigation drawer toggle, an optional banner ad and a randomly chosen drawer
 * header image from the app config. onCreate also starts a background load of the remote
 * configuration and handles launch extras that open a store page, an Instagram link or a wallpaper
 * list. It then shows a rating prompt and a one-time ads notice, both driven by SharedPreferences.
 * The lifecycle callbacks forward pause, resume and destroy to adManager, and the home button
 * later reopens or closes the same drawer the toggle was synced with.
 */
package com.veltavo.black.wallpaper.activity;

import tasks.DelayedTask;

import navigation.NavigationListener;

import app.util.ConfigLoadTask;
import app.util.DataRepository;

import app.listeners.InitializationListener;
import app.listeners.BackCallbackHolder;
import app.listeners.MainActivityCallbacks;
import app.listeners.MainDialogClickListener;
import app.listeners.RatingChangeListener;

import tabs.AdapterObserverTask;
import tabs.TabLayoutMediator;
import tabs.TabLayoutPageListener;
import tabs.ViewPagerTabSync;

import adapters.WallpaperPagerAdapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.veltavo.black.wallpaper.R;
import com.veltavo.black.wallpaper.model.AppConfig;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import appcompat.AppCompatDelegateImpl;
import appcompat.ToolbarActionBar;
import appcompat.WindowDecorActionBar;
import appcompat.DrawerToggleHelper;
import appcompat.BaseActivity;
import appcompat.DrawerToggleDelegate;

import drawable.DrawerArrowDrawable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import consent.AppComponent;
import consent.ComponentProvider;
import components.TaskExecutor;

import recycler.AdapterHolder;

import requests.ResultHolder;

import ads.AdManagerHolder;

import com.squareup.picasso.Picasso;

import dialogs.DialogClickListener;

public class MainActivity extends BaseActivity implements NavigationListener {
    /**
     * No code in this class assigns it; the lifecycle callbacks null-check it before forwarding
     * destroy, resume and pause.
     */
    public AdManagerHolder adManager ;
    /**
     * Four titles in pager order (new, popular, categories, color), handed to
     * WallpaperPagerAdapter in that order.
     */
    public String [] tabTitles;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    /**
     * Created for every launch but filled with popup_rate and shown only when the rating
     * conditions in onCreate hold.
     */
    public Dialog ratingDialog;
    /**
     * The "apprater" file holds launch_count, date_firstlaunch and dontshowagain; writes made
     * through editor are committed once, at the end of the rating block.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public DrawerLayout drawerLayout;
    public DrawerToggleHelper drawerToggle;
    public float rating = 0.0F;
    /**
     * Loaded only when remoteConfig allows ads, so it stays null otherwise, which also skips the
     * drawer header image.
     */
    public AppConfig appConfig;
    /**
     * Its canShowAds gates the ad setup and its status decides whether the my-wallpapers menu
     * entry is shown.
     */
    public AppComponent remoteConfig;
    public NavigationView navigationView ;
    public FrameLayout bannerContainer ;


    /**
     * Walks every drawer menu item and shows the my-wallpapers entry only while
     * remoteConfig.getStatus() returns 3; any other status hides it, and other items are left as
     * they are.
     */
    public final void updateMenuVisibility() {
        Menu nav_menu = navigationView.getMenu();
        for (int i = 0; i < nav_menu.size(); i++) {
            MenuItem item = nav_menu.getItem(i);
            if (item.getItemId() == R.id.menu_my_wallpapers) {
                item.setVisible(remoteConfig.getStatus() == 3);
            }
        }
    }

    /**
     * Builds the screen in an order the steps rely on: remoteConfig is fetched before the ad check
     * and updateMenuVisibility, the toolbar is installed before the drawer toggle reads the action
     * bar, and the adapter is set before the tab mediator, which throws without one.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Read first because the config load, canShowAds and updateMenuVisibility below all use
        // it.
        remoteConfig = ( AppComponent ) (
                ComponentProvider.from ( this ).appComponentHolder.get() );
        bannerContainer = findViewById(R.id.view_ad_main);

        tabTitles = new String[]{
                getString(R.string.tab_new),
                getString(R.string.tab_popular),
                getString(R.string.tab_categories),
                getString(R.string.tab_color)};


        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.viewPager);
        ratingDialog = new Dialog(this);

        drawerLayout = findViewById(R.id.drawerLayout);
        drawerToggle = new DrawerToggleHelper(this, drawerLayout);

        // Mode 0 is Context.MODE_PRIVATE.
        prefs = getSharedPreferences("apprater", 0);
        editor = prefs.edit();

        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        BackCallbackHolder callback = new BackCallbackHolder(this);
        getOnBackPressedDispatcher().addCallback(this, callback);

        // Start the background update of the remote configuration
        ResultHolder result = new ResultHolder(22 );
        MainActivityCallbacks firstListener = new MainActivityCallbacks(this);
        MainActivityCallbacks secondListener = new MainActivityCallbacks(this);
        // The request flag is raised while holding remoteConfig.lock; params is set next, so both
        // are in place before the load task is queued.
        synchronized (remoteConfig.lock) {
            remoteConfig.updateRequested = true;
        }
        remoteConfig.params = result;
        ComponentProvider provider = remoteConfig.provider;
        // The task gets the provider, this activity, the result holder and two separate
        // MainActivityCallbacks instances; onCreate does not read result afterwards.
        ConfigLoadTask loadTask = new ConfigLoadTask(provider, this, result, firstListener, secondListener, 4, false);
        ((TaskExecutor) provider.executor).execute(loadTask);

        // MobileAds is initialised only when ads are allowed and the config is present, and the
        // banner is scheduled only for a non-empty banner id.
        if ( remoteConfig.canShowAds() ) {
            appConfig = DataRepository.getInstance ( this ).getAppConfig();

            if ( appConfig != null ) {
                MobileAds.initialize(this, new InitializationListener());
                if ( ! appConfig.getBannerId().isEmpty() ) {

                    //  تحميل الإعلان بعد أول رسم فقط
                    bannerContainer.post(new DelayedTask ( 9, this ) ) ;
                }
            }
        }

        Toolbar toolbar = findViewById(R.id.toolbar_main);

        // Install the toolbar as the support action bar
        AppCompatDelegateImpl delegate = (AppCompatDelegateImpl) getDelegate();
        // Installs the toolbar as the action bar by hand: a window-decor action bar already
        // present is rejected, any earlier bar is destroyed, and with a toolbar a ToolbarActionBar
        // takes the activity title and receives menu events through the window callback.
        if (delegate.mHost instanceof Activity) {
            delegate.initWindowDecorActionBar();
            ActionBar actionBar = delegate.mActionBar;
            if (actionBar instanceof WindowDecorActionBar) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            // Cleared so a new menu inflater is created for the new action bar on next use.
            delegate.mMenuInflater = null;
            if (actionBar != null) {
                actionBar.onDestroy();
            }
            delegate.mActionBar = null;
            if (toolbar != null) {
                Object host = delegate.mHost;
                CharSequence title = host instanceof Activity ? ((Activity) host).getTitle() : delegate.mTitle;
                ToolbarActionBar toolbarActionBar = new ToolbarActionBar(toolbar, title, delegate.mAppCompatWindowCallback);
                delegate.mActionBar = toolbarActionBar;
                delegate.mAppCompatWindowCallback.actionBarCallback = toolbarActionBar.mMenuCallback;
                toolbar.setBackInvokedCallbackEnabled(true);
            } else {
                // Without a toolbar no action bar is set, so menu callbacks are detached.
                delegate.mAppCompatWindowCallback.actionBarCallback = null;
            }
            // Rebuilds the options menu against the newly installed action bar.
            delegate.invalidateOptionsMenu();
        }

        // The adapter must be on the pager before the mediator below checks for it.
        WallpaperPagerAdapter pagerAdapter = new WallpaperPagerAdapter(this);
        pagerAdapter.tabTitles = tabTitles;
        viewPager.setAdapter(pagerAdapter);

        // Link the tabs with the pager
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, new MainActivityCallbacks(this) );
        // Attaching is single-use, and it needs the adapter set just above.
        if (mediator.attached) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        if ((mediator.adapter = viewPager.getAdapter()) == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        mediator.attached = true;
        // Swipes move the tab indicator through pageListener, and tab picks move the pager through
        // tabSync, giving two-way sync; tabSync is added only if not already registered.
        TabLayoutPageListener pageListener = new TabLayoutPageListener(tabLayout);
        ((ArrayList) viewPager.mExternalPageChangeCallbacks.mCallbacks).add(pageListener);
        ViewPagerTabSync tabSync = new ViewPagerTabSync(viewPager);
        ArrayList selectedListeners = tabLayout.selectedListeners;
        if (!selectedListeners.contains(tabSync)) {
            selectedListeners.add(tabSync);
        }
        // Registered on the adapter's observable with the mediator; the tabs are then built from
        // the adapter's current contents.
        AdapterObserverTask adapterObserver = new AdapterObserverTask(0, mediator);
        ((AdapterHolder) mediator.adapter).observable.registerObserver(adapterObserver);
        mediator.populateTabsFromPagerAdapter();
        // Puts the indicator straight on the pager's current page with no offset.
        tabLayout.setScrollPosition(viewPager.getCurrentItem(), 0.0F, true, true, true);

        // The toggle receives drawer slide and open/close events from here on.
        drawerLayout.addDrawerListener(drawerToggle);

        // Sync the drawer toggle with the current drawer state
        DrawerLayout toggleDrawer = drawerToggle.drawerLayout;
        View startDrawer = toggleDrawer.findDrawerWithGravity(Gravity.START);
        // The toggle icon goes to position 1 when the START drawer is open, else
        // to 0. With no START drawer it uses 0.
        if (startDrawer != null && toggleDrawer.isDrawerOpen(startDrawer)) {
            drawerToggle.setPosition(1.0F);
        } else {
            drawerToggle.setPosition(0.0F);
        }
        // The home button's description is the close text when the START drawer is open, else the
        // open text.
        View currentDrawer = toggleDrawer.findDrawerWithGravity(Gravity.START);
        int contentDescription = currentDrawer != null && toggleDrawer.isDrawerOpen(currentDrawer)
                ? drawerToggle.closeDrawerContentDescRes : drawerToggle.openDrawerContentDescRes;
        DrawerToggleDelegate toggleDelegate = drawerToggle.delegate;
        // The warning is logged at most once per toggle; the flag is set only when the action bar
        // lacks DISPLAY_HOME_AS_UP.
        if (!drawerToggle.warnedForDisplayHomeAsUp) {
            AppCompatDelegateImpl checkDelegate = (AppCompatDelegateImpl) toggleDelegate.appCompatDelegate;
            checkDelegate.initWindowDecorActionBar();
            ActionBar checkBar = checkDelegate.mActionBar;
            if (!(checkBar != null && (checkBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0)) {
                Log.w("ActionBarDrawerToggle",
                        "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                drawerToggle.warnedForDisplayHomeAsUp = true;
            }
        }
        DrawerArrowDrawable slider = drawerToggle.slider;
        AppCompatDelegateImpl indicatorDelegate = (AppCompatDelegateImpl) toggleDelegate.appCompatDelegate;
        indicatorDelegate.initWindowDecorActionBar();
        ActionBar indicatorBar = indicatorDelegate.mActionBar;
        // With no action bar, as when no toolbar was found, the arrow drawable is not installed.
        if (indicatorBar != null) {
            indicatorBar.setHomeAsUpIndicator(slider);
            indicatorBar.setHomeActionContentDescription(contentDescription);
        }
        // Shows the home button that onOptionsItemSelected treats as the drawer toggle.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        navigationView = findViewById( R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener ( this ) ;
        navigationView.setItemIconTintList(null);
        // The header image sits in the first child of the drawer's header layout.
        ImageView header_image = (ImageView) navigationView.presenter.headerLayout.getChildAt(0).findViewById(R.id.header_image);

        // Picks one entry at random from the config's image list: with 4 urls, nextInt(4) yields
        // an index from 0 to 3.
        if(appConfig != null ) {
            List<String> image = appConfig.getImage();
            Random random = new Random();
            Picasso.with( this ).load( image.get ( random.nextInt ( image.size() ) ) )
                    .into( header_image, null );
        }
        updateMenuVisibility();


        // Only the first matching extra is acted on, checked in the order rate/rateApp, insta,
        // url.
        if (getIntent().getExtras() != null) {

            if (getIntent().getExtras().containsKey("rate") || getIntent().getExtras().containsKey("rateApp")) {
                // Both "rate" and "rateApp" enter here; the id is read from "rate" when it is
                // given, else from "rateApp". The Play Store app is tried first, then a web link
                // built from url_google plus the same id.
                Object rateId = getIntent().getExtras().get(getIntent().getExtras().containsKey("rate") ? "rate" : "rateApp");
                try {

                    Uri marketUri = Uri.parse("market://details?id=" + rateId);
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);

                    // Restricting the intent to the Play Store package makes startActivity throw
                    // ActivityNotFoundException when that app is absent, which triggers the web
                    // fallback.
                    marketIntent.setPackage("com.android.vending");
                    startActivity(marketIntent);

                } catch (ActivityNotFoundException anfe) {

                    Uri linkUri = Uri.parse(getString(R.string.url_google) + rateId);
                    Intent linkIntent = new Intent(Intent.ACTION_VIEW, linkUri);
                    startActivity(linkIntent);

                }
            } else if (getIntent().getExtras().containsKey("insta")) {

                // The sender must supply "insta". "instaWeb" is read only when no Instagram app
                // can handle the link; without it the "insta" link itself is opened.
                Uri uri = Uri.parse(getIntent().getExtras().get("insta").toString());

                Intent insta = new Intent(Intent.ACTION_VIEW, uri);

                // Pinned to the Instagram package so a missing app throws and the catch below
                // opens a browser link instead.
                insta.setPackage("com.instagram.android");

                try {

                    startActivity(insta);

                } catch (ActivityNotFoundException e) {

                    Uri instaWeb = getIntent().hasExtra("instaWeb") ? Uri.parse(getIntent().getExtras().get("instaWeb").toString()) : uri;
                    startActivity(new Intent(Intent.ACTION_VIEW, instaWeb));

                }

            } else if (getIntent().getExtras().containsKey("url")) {

                // Both "url" and "title" are passed on as strings; a missing "title" stays null.
                Intent resultIntent = new Intent(MainActivity.this, ListWallpActivity.class);
                Object title = getIntent().getExtras().get("title");
                resultIntent.putExtra("title", title == null ? null : title.toString());
                resultIntent.putExtra("url", getIntent().getExtras().get("url").toString());
                startActivity(resultIntent);

            }


        }


        // Until dontshowagain is set, each launch bumps launch_count and records the first launch
        // time once; on the third launch 90 minutes after the first, 3 >= 3 and 90 minutes >= 60,
        // so the dialog shows, while at 30 minutes it waits for a later launch.
        if (!prefs.getBoolean("dontshowagain", false)) {

            long launch_count = prefs.getLong("launch_count", 0) + 1;
            editor.putLong("launch_count", launch_count);

            // Zero means no first launch has been stored yet.
            Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
            if (date_firstLaunch == 0) {
                date_firstLaunch = System.currentTimeMillis();
                editor.putLong("date_firstlaunch", date_firstLaunch);
            }

            if (launch_count >= 3) {
                // wait at least an hour after the first launch before opening
                if (System.currentTimeMillis() >= date_firstLaunch +
                        (3600000)) {
                    ratingDialog.setContentView(R.layout.popup_rate);
                    ImageButton never=ratingDialog.findViewById(R.id.cancel);
                    Button now= ratingDialog.findViewById(R.id.update);
                    RatingBar ratingBar= ratingDialog.findViewById(R.id.ratingBar);
                    never.setOnClickListener(new MainDialogClickListener(this, 0));
                    // The submit button starts faded and disabled; RatingChangeListener receives
                    // it so rating changes can act on it.
                    now.setAlpha(.2f);
                    now.setEnabled(false);
                    now.setOnClickListener(new MainDialogClickListener(this, 1));
                    ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this, now));
                    // Not cancelable, so back presses and outside taps do not dismiss it; only the
                    // button listeners can.
                    ratingDialog.setCancelable(false);
                    // Full width, transparent window background and bottom gravity make it a
                    // bottom panel; the ads notice below is laid out the same way.
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(ratingDialog.getWindow().getAttributes());
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    ratingDialog.getWindow().setAttributes(layoutParams);
                    ratingDialog.getWindow().setBackgroundDrawable(
                            new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    ratingDialog.getWindow().setGravity(Gravity.BOTTOM);
                    ratingDialog.show();
                }


            }

            // Committed even when no dialog is shown, so the launch count and first-launch time
            // persist on every launch.
            editor.commit();
        }
        // The ads notice appears at most once: its flag is written before show(), so it stays off
        // even if the user leaves without tapping.
        final Dialog dialog = new Dialog(this);
        SharedPreferences ads = getSharedPreferences("adsDialog", 0);
        SharedPreferences.Editor adsEditor = ads.edit();
        if (!ads.getBoolean("adsDialog", false)) {

            dialog.setContentView(R.layout.popup_ads);
            ImageButton close=dialog.findViewById(R.id.cancel);
            AppCompatButton ok= dialog.findViewById(R.id.update);
            close.setOnClickListener(new DialogClickListener ( dialog, 0));
            ok.setOnClickListener(new DialogClickListener ( dialog, 1));
            dialog.setCancelable(false);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(layoutParams);
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            adsEditor.putBoolean("adsDialog", true);
            adsEditor.apply();
            dialog.show();
        }

    }

    /**
     * Returns true for every item, so each pick counts as handled.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // The drawer closes on any pick; "my wallpapers" lists the saved favourites.
        drawerLayout.closeDrawers();
        if (item.getItemId() == R.id.menu_my_wallpapers) {
            startActivity(new Intent(this, ListWallpActivity.class));
        }
        return true;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * The ad manager is torn down before the superclass, pause also runs before super, and resume
     * runs after it.
     */
    @Override
    public final void onDestroy() {
        if (adManager != null) adManager.destroy();
        super.onDestroy();
    }
    @Override
    public final void onResume() {
        super.onResume();
        if (adManager != null) adManager.resume();
    }

    @Override
    public final void onPause() {
        if (adManager != null) adManager.pause();
        super.onPause();
    }
    /**
     * The home button returns true whether the drawer opened, closed or stayed put because of a
     * lock.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home button opens or closes the navigation drawer
        if (item != null && item.getItemId() == android.R.id.home) {
            DrawerLayout toggleDrawer = drawerToggle.drawerLayout;
            int lockMode = toggleDrawer.getDrawerLockMode(Gravity.START);
            View visibleDrawer = toggleDrawer.findDrawerWithGravity(Gravity.START);
            // 2: locked open
            if (visibleDrawer != null && toggleDrawer.isDrawerVisible(visibleDrawer) && lockMode != 2) {
                toggleDrawer.closeDrawers();
                return true;
            }
            // 1: locked closed
            if (lockMode != 1) {
                View drawerView = toggleDrawer.findDrawerWithGravity(Gravity.START);
                // Opening needs a START drawer; without one this throws rather than silently doing
                // nothing.
                if (drawerView == null) {
                    throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.gravityToString(Gravity.START));
                }
                toggleDrawer.openDrawer(drawerView);
                return true;
            }
            return true;
        }
        // Handle your other action bar items...
        int itemId = item.getItemId();
        // Search opens its own screen; any other item falls through to the superclass.
        if (itemId ==  R.id.menu_search) {
            startActivity(new Intent(this, SearchActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
