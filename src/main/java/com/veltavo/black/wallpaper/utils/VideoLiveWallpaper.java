package com.veltavo.black.wallpaper.utils;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.service.wallpaper.WallpaperService;

import java.io.File;

/**
 * The live wallpaper: its engine loops the video kept in videoFile on the wallpaper surface.
 */
public class VideoLiveWallpaper extends WallpaperService {

    public static File videoFile(Context context) {
        return new File(context.getFilesDir(), "live_wallpaper.mp4");
    }

    /**
     * Opens the system live-wallpaper picker for this service.
     */
    public static void applyLiveWallpaper(Activity activity) {
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(activity, VideoLiveWallpaper.class));
        activity.startActivity(intent);
    }

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine(this);
    }
}
