package com.veltavo.black.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltavo.black.wallpaper.activity.SplashActivity;

import data.DaoSessionHolder;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.ApiServer;

/**
 * The host's part, as Android would do it: the API server stand-in, the activities that the app
 * starts, and the main looper run until the app's background work has come back.
 */
public class Host {

    static {
        server();
    }

    public static ApiServer server() {
        return ApiServer.start(RuntimeEnvironment.getApplication().getString(R.string.base_url));
    }

    /** Runs the main looper (and its clock) until nothing has come to it for half a second. */
    public static void settle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int quiet = 0, i = 0; quiet < 25 && i < 500; i++) {
            quiet = looper.isIdle() ? quiet + 1 : 0;
            looper.idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The intent of the activity that the app started last, taken off the list. */
    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Launches the activity that the app started last, or returns null when it started none. */
    public static Activity next() throws ClassNotFoundException {
        Intent intent = started();
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        Class type = Class.forName(intent.getComponent().getClassName());
        Activity activity = (Activity) Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** The app's start: the launcher's intent to SplashActivity, then the screen it opens. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        // Each test is a new process for the app: its static session holder starts empty.
        DaoSessionHolder.instance = null;
        Robolectric.buildActivity(SplashActivity.class, intent).setup();
        settle();
        return next();
    }

    /** What a view tree shows: each visible view, with its id and text. */
    public static void print(View view, String indent, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.append(indent).append(view.getClass().getSimpleName());
        if (view.getId() > 0) {
            out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ", out);
            }
        }
    }
}
