// Stand-in for the UMP consent SDK's info-update task (not rebuilt): records status 3 with no network.
package app.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import consent.AppComponent;
import consent.ComponentProvider;
import events.FormRequestListener;
import events.StatusListener;
import requests.ResultHolder;

public class ConfigLoadTask implements Runnable {
    public final ComponentProvider provider;
    public final StatusListener statusListener;
    public final FormRequestListener formRequestListener;
    // false on the executor thread, true once handed back to the main thread
    public boolean onMain;

    // The activity, request and flags are not needed: nothing is fetched.
    public ConfigLoadTask(ComponentProvider provider, Activity activity, ResultHolder params,
            StatusListener statusListener, FormRequestListener formRequestListener, int mode, boolean debug) {
        this.provider = provider;
        this.statusListener = statusListener;
        this.formRequestListener = formRequestListener;
    }

    @Override
    public void run() {
        if (!onMain) {
            onMain = true;
            new Handler(Looper.getMainLooper()).post(this);
            return;
        }
        AppComponent component = (AppComponent) provider.appComponentHolder.get();
        component.prefs.edit().putInt("status", 3).apply();
        statusListener.onStatusChanged();
        formRequestListener.onFormRequested();
    }
}
