/*
 * Search screen: a two-column result grid, a text field watched by SearchTextWatcher and a search
 * button handled by ClickDispatcher. onCreate first makes sure a shared DaoSessionHolder wraps the
 * application's database. It then compares the config version with the one stored in the
 * black_version preferences. When they differ it requests categories from the API with a
 * DataRepository callback, otherwise it shows the flipper's second child straight away.
 */
package com.veltavo.black.wallpaper.activity;

import app.util.DataRepository;

import app.listeners.ClickDispatcher;
import app.listeners.SearchTextWatcher;

import adapters.SearchAdapter;

import api.ApiClientHolder;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import data.DaoSessionHolder;

import com.veltavo.black.wallpaper.R;
import com.veltavo.black.wallpaper.local.App;
import com.veltavo.black.wallpaper.model.AppConfig;

import appcompat.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {

    public DataRepository configRepository;
    public AppConfig appConfig;


    public ArrayList results = new ArrayList<>();
    public EditText searchInput;
    public String searchText;

    public List categories= new ArrayList<>();
    public RecyclerView recyclerView ;
    public SearchAdapter searchAdapter ;
    public ViewFlipper viewFlipper ;
    public Button searchButton;
    public SharedPreferences versionPrefs ;
    public SharedPreferences.Editor versionEditor ;
    /**
     * The process-wide DaoSessionHolder, shared with any other code that reads
     * DaoSessionHolder.instance.
     */
    public DaoSessionHolder appCache ;
    /**
     * Zero when no version has been stored yet.
     */
    public int savedVersion ;
    public TextView statusText ;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        configRepository = DataRepository.getInstance( this );
        // The holder is created once, wrapping the App database, and reused by later launches.
        if ( DaoSessionHolder.instance == null ) {
            DaoSessionHolder cache = new DaoSessionHolder();
            cache.daoSession = ( (App) getApplicationContext() ).database;
            DaoSessionHolder.instance = cache;
        }
        appCache = DaoSessionHolder.instance ;
        searchInput = findViewById(R.id.searchInput);
        recyclerView = findViewById ( R.id.search_recycler ) ;
        viewFlipper= this.findViewById( R.id.view_flipper ) ;
        searchButton= findViewById( R.id.search_button) ;
        statusText  = findViewById( R.id.status_text ) ;
        recyclerView.setHasFixedSize(true);
        // Two columns per row.
        GridLayoutManager grid = new GridLayoutManager( this, 2 ) ;
        recyclerView.setLayoutManager( grid) ;
        searchButton.setOnClickListener(
                new app.listeners.ClickDispatcher(1, this ) );


        getSupportActionBar().setDisplayHomeAsUpEnabled(true );
        getSupportActionBar().setTitle( getString( R.string.search ));
        appConfig= configRepository.getAppConfig() ;


        this.versionPrefs = getSharedPreferences( "black_version", Context.MODE_PRIVATE);
        versionEditor = versionPrefs.edit() ;
        savedVersion = versionPrefs.getInt("black_version", 0);
        // Categories are fetched only when a config exists and its version differs from the stored
        // one: stored 0 and config 5 means a fetch, both 5 means the flipper jumps to child 1, as
        // it also does with no config.
        if ( appConfig != null &&     ( appConfig.getVersion() != savedVersion )) {
            ApiClientHolder.getService().getCategories()
                    .enqueue(new DataRepository( 15, this ) );
        } else viewFlipper.setDisplayedChild( 1 );


        // Added last, once the views and config it may use are in place.
        this.searchInput.addTextChangedListener(
                new app.listeners.SearchTextWatcher(
                        this ) );
    }


    /**
     * The home button behaves like a back press; other items go to the superclass.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {


        switch (item.getItemId()) {

            case android.R.id.home:

                onBackPressed();

                return true;

            default:

                return super.onOptionsItemSelected(item);

        }

    }
}
