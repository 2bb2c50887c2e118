/*
 * Sets up process-wide state before any activity runs. ApiClientHolder reads the base URL when it
 * first builds its service. DataRepository.getInstance compares its store against this single
 * session.
 */
package com.veltavo.black.wallpaper.local;

import android.app.Application;

import api.ApiClientHolder;
import com.veltavo.black.wallpaper.R;
import com.veltavo.black.wallpaper.model.DaoMaster;
import com.veltavo.black.wallpaper.model.DaoSession;
import com.veltavo.black.wallpaper.model.DevOpenHelper;

// The application: opens the greenDAO database and sets the API base URL.
public class App extends Application {
    public DaoSession database;

    @Override
    public void onCreate() {
        super.onCreate();
        ApiClientHolder.baseUrl = getString(R.string.base_url);
        database = new DaoMaster(new DevOpenHelper(this, "black-db").getWritableDb()).newSession();
    }
}
