/*
 * Plays VideoLiveWallpaper.videoFile silently and in a loop on the wallpaper surface. A
 * MediaPlayer is made for each created surface, paused and resumed as the wallpaper hides and
 * shows, and released when the surface goes away.
 */
package com.veltavo.black.wallpaper.utils;

import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Plays VideoLiveWallpaper's video in a loop on the wallpaper surface while it is visible.
 */
public class VideoEngine extends WallpaperService.Engine {

    public final VideoLiveWallpaper service;
    public MediaPlayer mediaPlayer;

    public VideoEngine(VideoLiveWallpaper service) {
        // An Engine is an inner class of WallpaperService, so it has to be built on its service
        // instance.
        service.super();
        this.service = service;
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder) {
        super.onSurfaceCreated(holder);
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setSurface(holder.getSurface());
            mediaPlayer.setDataSource(VideoLiveWallpaper.videoFile(service).getPath());
            mediaPlayer.setLooping(true);
            mediaPlayer.setVolume(0, 0);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            // A missing or unreadable file is only logged, which leaves the surface blank instead
            // of ending the service.
            Log.w("VideoLiveWallpaper", "No video to play", e);
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Visibility can change before a surface exists or after it is destroyed, and there is no
        // player in either case.
        if (mediaPlayer == null) {
            return;
        }
        if (visible) {
            mediaPlayer.start();
        } else {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        super.onSurfaceDestroyed(holder);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Cleared so that onVisibilityChanged skips the released player.
            mediaPlayer = null;
        }
    }
}
