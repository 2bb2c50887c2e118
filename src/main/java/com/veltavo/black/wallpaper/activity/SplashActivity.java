/*
 * Shows a full-screen splash, prepares an Intent to MainActivity carrying any extras this activity
 * was launched with, and starts an asynchronous data fetch through the API service. The fetch is
 * enqueued last, after mainIntent and appHelper are set, so its WallpaperObserver callback, which
 * receives this activity, finds both ready.
 */
package com.veltavo.black.wallpaper.activity;

import observers.WallpaperObserver;

import app.util.DataRepository;

import api.ApiClientHolder;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;

import appcompat.BaseActivity;

import com.veltavo.black.wallpaper.R;

public class SplashActivity extends BaseActivity {
    public Intent mainIntent;
    public DataRepository appHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        SharedPreferences sharedPreferences = getSharedPreferences("black_version", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        appHelper = DataRepository.getInstance(this);
        mainIntent = new Intent(this, MainActivity.class);
        // getExtras returns null for an intent with no extras, so copying happens only when there
        // is something to forward.
        if (getIntent().getExtras() != null) {
            mainIntent.putExtras(getIntent().getExtras());
        }
        ApiClientHolder.getService().fetchData().enqueue(new WallpaperObserver(16, this));
    }
}
