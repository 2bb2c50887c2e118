/*
 * Robolectric tests for VideoActivity and its live wallpaper: downloading a served mp4, playing
 * it, saving it, and the engine that loops it. open() builds the activity with an image extra and
 * settles so the download completes. playing() treats a visible save button with the player layout
 * hidden as playing. SIZE is the byte length of the served v5.mp4, which downloaded and copied
 * files must match.
 */
package com.veltavo.black.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.SurfaceView;
import android.view.View;

import com.veltavo.black.wallpaper.activity.VideoActivity;
import com.veltavo.black.wallpaper.utils.VideoEngine;
import com.veltavo.black.wallpaper.utils.VideoLiveWallpaper;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    @Before
    public void serverUp() {
        Host.server();
    }

    static final long SIZE = new File("stubs/server/files/v5.mp4").length();

    static ActivityController<VideoActivity> open(String name) {
        Intent intent = new Intent().putExtra("image", "http://localhost:8711/files/" + name);
        ActivityController<VideoActivity> video = Robolectric.buildActivity(VideoActivity.class, intent).setup();
        Host.settle();
        return video;
    }

    static boolean playing(VideoActivity video) {
        return video.saveButton.getVisibility() == View.VISIBLE && video.playerLayout.getVisibility() == View.GONE;
    }

    @Test
    public void downloadsOncePlaysAndReleasesThePlayer() throws Exception {
        // The downloaded local file has the served size. After destroy the player is null, and
        // v5.mp4 still plays with the server stopped, which shows the earlier download is reused.
        ActivityController<VideoActivity> first = open("v5.mp4");
        assertTrue(playing(first.get()));
        assertEquals(SIZE, first.get().localFile.length());
        assertTrue(playing(open("v17.mp4").get()));
        first.destroy();
        assertEquals(null, first.get().player);
        Host.server().stop();
        try {
            assertTrue(playing(open("v5.mp4").get()));
        } finally {
            Host.server();
        }
    }

    @Test
    public void missingVideoShowsTheErrorAndNoExtraCloses() throws Exception {
        // A missing video leaves the progress layout up, hides save and leaves no file in the
        // external files dir; with no extra at all, the activity finishes.
        VideoActivity video = open("v99.mp4").get();
        assertEquals(View.VISIBLE, video.progressLayout.getVisibility());
        assertEquals(View.GONE, video.saveButton.getVisibility());
        assertFalse(new File(video.getExternalFilesDir(null), "v99.mp4").exists());
        assertTrue(Robolectric.buildActivity(VideoActivity.class).setup().get().isFinishing());
    }

    @Test
    public void setsTheLiveWallpaperThatLoopsTheVideo() throws Exception {
        VideoActivity video = open("v5.mp4").get();
        video.saveButton.performClick();
        // Save copies the video to the file the live wallpaper reads and starts the live wallpaper
        // picker for that service.
        File file = VideoLiveWallpaper.videoFile(video);
        assertEquals(SIZE, file.length());
        Intent picker = Host.started();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
        assertEquals(new ComponentName(video, VideoLiveWallpaper.class),
                picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        // Registering media info with a 1000 ms duration lets the shadow player prepare the file;
        // once its surface exists the engine must loop and play, and it pauses when hidden.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        VideoEngine engine = (VideoEngine) Robolectric.buildService(VideoLiveWallpaper.class).create().get().onCreateEngine();
        engine.onSurfaceCreated(new SurfaceView(video).getHolder());
        assertTrue(engine.mediaPlayer.isLooping());
        assertTrue(engine.mediaPlayer.isPlaying());
        engine.onVisibilityChanged(false);
        assertFalse(engine.mediaPlayer.isPlaying());
    }

    @Test
    public void exitDialogSavesTheVideoOrLeaves() throws Exception {
        VideoActivity video = open("v5.mp4").get();
        assertTrue(playing(video));
        // Close opens the exit dialog. Its reward button saves a copy into a BlackWallpaper folder
        // and shows a success dialog, while the exit button finishes; cancel or back on a fresh
        // activity also finish it.
        video.closeButton.performClick();
        assertTrue(video.exitDialog.isShowing());
        video.exitDialog.findViewById(R.id.rewardButton).performClick();
        assertFalse(video.exitDialog.isShowing());
        assertEquals(SIZE, video.savedFile.length());
        assertTrue(video.savedFile.getParent().endsWith("BlackWallpaper"));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        video.closeButton.performClick();
        video.exitDialog.findViewById(R.id.exitButton).performClick();
        assertTrue(video.isFinishing());
        for (int id : new int[]{R.id.cancelButton, R.id.backButton}) {
            VideoActivity other = open("v5.mp4").get();
            other.findViewById(id).performClick();
            assertTrue(other.isFinishing());
        }
    }

    @Test
    public void failedCopyShowsTheFailureAndNoSuccess() throws Exception {
        VideoActivity video = open("v5.mp4").get();
        // With the downloaded file deleted, both save and the reward copy fail: no picker starts,
        // no success dialog shows and a failure toast appears.
        assertTrue(video.localFile.delete());
        video.saveButton.performClick();
        assertEquals(null, Host.started());
        video.closeButton.performClick();
        video.exitDialog.findViewById(R.id.rewardButton).performClick();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("The download failed.", ShadowToast.getTextOfLatestToast());
    }
}
