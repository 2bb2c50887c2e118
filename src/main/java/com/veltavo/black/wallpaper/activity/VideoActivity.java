/*
 * Plays one video wallpaper full screen and copies it out on request. onCreate finds the views,
 * builds the player and exit dialog, loads the ad units named in the stored app config, then reads
 * the video address from the launching intent and calls loadVideo. loadVideo reuses a copy cached
 * in the app's external files directory or enqueues a download to that same path. startPlayer
 * replaces the player's playlist with that local file and starts looping playback, while the
 * player callbacks switch between the progress, player and save views. saveVideoToFile copies the
 * cached file either to a scanned, timestamped file made by downloadVideo or ahead of applying a
 * live wallpaper.
 */
package com.veltavo.black.wallpaper.activity;

import download.VideoDownloadCallback;

import app.util.DataRepository;

import app.listeners.DialogActionListener;
import app.listeners.RewardedAdCallback;
import app.listeners.ButtonClickListener;
import app.listeners.MediaScanListener;

import api.ApiClientHolder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioTrack;
import android.media.MediaScannerConnection;
import android.media.Spatializer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.veltavo.black.wallpaper.R;
import com.veltavo.black.wallpaper.model.AppConfig;
import com.veltavo.black.wallpaper.model.DaoSession;
import com.veltavo.black.wallpaper.model.Wallp;
import com.veltavo.black.wallpaper.utils.VideoLiveWallpaper;
import com.google.android.exoplayer2.IllegalSeekPositionException;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import collect.MediaItemUtil;
import collect.RegularList;

import tasks.DelayedTask;

import appcompat.BaseActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import adrequest.AdRequestBuilder;

import selection.SpatializerListener;
import selection.AudioManagerImpl;

import playback.PlayerImpl;
import playback.Player;
import playback.PlayerHandler;
import playback.PlayerRegistry;
import playback.ClippingBuilder;
import playback.ClippingProperties;
import playback.DrmConfigurationBuilder;
import playback.DrmConfiguration;
import playback.LiveConfiguration;
import playback.LocalConfiguration;
import playback.RequestMetadata;
import playback.MediaItem;
import playback.MediaMetadata;
import playback.PlaylistEntry;
import playback.PlaybackError;
import playback.PlaybackState;
import playback.PlayerBuilder;
import playback.PlayerListener;
import playback.Timeline;
import playback.PlaylistWindow;
import playback.MediaListUpdate;
import playback.AudioFocusManager;

import bandwidth.BandwidthMeter;
import bandwidth.BandwidthMeterImpl;
import bandwidth.EventEntry;

import util.Util;
import util.Assertions;
import util.Strings;
import util.HandlerWrapper;

import ads.AdRequestWrapper;
import ads.AdManagerHolder;

import interstitial.InterstitialAd;
import adcallbacks.AdLoadListener;

import events.EventCallback;
import text.Cues;
import analytics.AnalyticsCollector;
import source.ShuffleOrder;
import source.MediaSource;
import source.ReleaseAction;
import audio.SpatializerHolder;

/**
 * Registers itself as the player's listener, so the two overridden callbacks drive the view
 * visibility. Most fields are filled in onCreate, and the file fields are filled later by
 * loadVideo and downloadVideo.
 */
public class VideoActivity extends BaseActivity implements PlayerListener {

    /**
     * Built only from intent extras. Its image string is the remote address that loadVideo
     * downloads from and takes the cache file name from.
     */
    public Wallp wallpaper;
    public ImageButton backButton;
    public TextView titleView;
    public Button saveButton;
    public Button cancelButton;
    public ProgressBar progressBar;
    public PlayerView playerView;
    public LinearLayout progressLayout;
    public LinearLayout playerLayout;
    public ImageButton closeButton;
    public Player player;
    public Dialog exitDialog;
    public AppConfig appConfig;
    public DataRepository dataManager;

    public RewardedInterstitialAd rewardedAd;
    public AdManagerHolder adManager;

    /**
     * Last path segment of the video address, or a timestamp name if the address has no slash.
     * loadVideo, startPlayer and saveVideoToFile all resolve it against the external files
     * directory, so it must be set by loadVideo before either of the others runs.
     */
    public String fileName;
    public String saveDirectory;
    /**
     * Set by downloadVideo just before it calls saveVideoToFile. The scan in saveVideoToFile reads
     * this field rather than its outputPath argument, so both must name the same file.
     */
    public File savedFile;

    public FrameLayout adContainer;
    public final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(60, 80, 1000, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(80));
    /**
     * Checked in loadVideo to decide between downloading and playing the existing copy straight
     * away.
     */
    public File localFile;
    public long lastPosition = 0;
    /**
     * Created lazily on the first downloadVideo call and reused afterwards. dismissProgressDialog
     * tolerates it never having been created.
     */
    public ProgressDialog progressDialog;
    public boolean dialogShown;
    public boolean playbackStarted;

    /**
     * Only state values 3 and 2 change the views. Any other state leaves whatever layout the last
     * call, loadVideo or onPlayerError set.
     */
    @Override
    public final void onPlaybackStateChanged(int state) {
        if (state == 3) {
            // Ready to play
            progressLayout.setVisibility(View.GONE);
            playerLayout.setVisibility(View.GONE);
            saveButton.setVisibility(View.VISIBLE);
        } else if (state == 2) {
            // Buffering
            progressLayout.setVisibility(View.GONE);
            playerLayout.setVisibility(View.VISIBLE);
            saveButton.setVisibility(View.GONE);
        }
    }

    /**
     * Streams the cached download, named by fileName, into outputPath in 1024-byte chunks. A
     * 2500-byte file is written as 1024, 1024 and 452 bytes, and the next read returns -1, which
     * ends the loop. When showNotification is true it scans savedFile and shows the success
     * dialog; otherwise it applies the live wallpaper. An IOException from opening, copying or
     * closing skips both branches and reaches the caller.
     */
    public final void saveVideoToFile(String outputPath, boolean showNotification) throws IOException {
        InputStream inputStream = null;
        OutputStream outputStream = null;

        try {
            // The source path is built the same way loadVideo built savePath, so this reads the
            // file that the download or cache check produced.
            inputStream = new FileInputStream(getExternalFilesDir(null) + File.separator + fileName);
            outputStream = new FileOutputStream(outputPath);

            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, bytesRead);
            }
        } finally {
            // Either stream can still be null here if a constructor threw, so each close is
            // guarded.
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
            // This is in finally, so the dialog is dismissed even when the copy throws; the scan
            // or wallpaper step below runs only after a whole copy.
            dismissProgressDialog();
        }
        if (showNotification) {
            // Scanning the new file makes it known to the media store. The listener's argument is
            // passed through as is.
            MediaScannerConnection
                    .scanFile(this, new String[]{savedFile.getAbsolutePath()}, null,
                            new MediaScanListener(0));
            showDownloadSuccessDialog();
        } else {
            VideoLiveWallpaper.applyLiveWallpaper(this);
        }
    }

    /**
     * All three checks are needed: the dialog may never have been created, may already be hidden,
     * or the activity may be closing, where dismissing a dialog attached to it is skipped.
     */
    public final void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
            progressDialog.dismiss();
        }
    }


    /**
     * Shows a progress dialog, makes sure the save folder exists, then copies the cached video
     * into a new file there with the scan and success dialog enabled. A copy failure is logged and
     * reported with a toast; the dialog was already dismissed by saveVideoToFile's finally block.
     */
    public final void downloadVideo() {

        if (!isFinishing()) {

            String progressMessage = getString(R.string.live_wallpaper);

            if (progressDialog == null) {
                progressDialog = new ProgressDialog(VideoActivity.this);
            }

            progressDialog.setMessage(progressMessage);
            progressDialog.show();
        }

        StringBuilder builder = new StringBuilder().append(getExternalFilesDir(null));
        String separator = File.separator;
        // The folder name is appended to the external files path with the platform separator.
        saveDirectory = Strings.concat(builder, separator, "BlackWallpaper");

        File saveDirectoryFile = new File(saveDirectory);
        // The result of mkdirs is not checked. If the folder still cannot be created, opening the
        // output stream throws and ends in the failure toast below.
        if (!saveDirectoryFile.exists()) {
            saveDirectoryFile.mkdirs();
        }

        // A millisecond timestamp name gives each save its own file, so an earlier save is not
        // overwritten by a later one.
        savedFile = new File(
                saveDirectory + separator + System.currentTimeMillis() + ".mp4");

        try {
            saveVideoToFile(savedFile.getPath(), true);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.download_failed, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Requires the "image" extra. Without it the activity is finished, but finish does not return
     * from onCreate, which is why onCreate checks isFinishing afterwards. The thumb extra may be
     * absent and is stored as whatever getStringExtra returns.
     */
    public final void readWallpaperFromIntent() {
        if (getIntent().hasExtra("image")) {
            wallpaper = new Wallp();
            wallpaper.setImage(getIntent().getStringExtra("image"));
            wallpaper.setThumb(getIntent().getStringExtra("thumb"));
        } else {
            finish();
        }
    }

    /**
     * Shows the player layout and hides the save and back buttons while the file is fetched or
     * checked, then derives fileName and either downloads or plays.
     */
    public final void loadVideo() {
        playerLayout.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.GONE);
        saveButton.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);
        // The greedy first group runs to the last slash, any whitespace after it is skipped, and
        // the rest is captured. For "a/b/clip.mp4" the name is "clip.mp4"; for "a/clip.mp4?x=1" it
        // keeps "clip.mp4?x=1". An address without a slash gets a fresh timestamp name, so that
        // case never finds a cached copy.
        Pattern pattern = Pattern.compile(".*/\\s*(.*)");
        Matcher matcher = pattern.matcher(wallpaper.getImage());

        if (matcher.find()) {
            fileName = matcher.group(1);
        } else {
            fileName = System.currentTimeMillis() + ".mp4";
        }

        localFile = new File(getExternalFilesDir(null), fileName);
        if (!localFile.exists()) {

            String savePath = getExternalFilesDir(null) + File.separator + fileName;

            // The download is asynchronous. The callback receives the same path that localFile
            // checks, so a finished download is found as cached the next time loadVideo runs.
            ApiClientHolder.getService().download(wallpaper.getImage()).enqueue(new VideoDownloadCallback(23, this, savePath));

        } else {
            startPlayer();
        }
    }

    /**
     * Wraps the cached file in a media item and, when a player exists, makes it the player's only
     * playlist entry, then prepares and starts looping playback. With no player it shows the
     * progress layout instead.
     */
    public final void startPlayer() {

        File videoFile = new File(getExternalFilesDir(null).getAbsoluteFile(), fileName);
        Uri videoUri = Uri.fromFile(videoFile);

        // Build the media item for the local file
        MediaItem emptyItem = MediaItem.EMPTY;
        ClippingBuilder clippingBuilder = new ClippingBuilder();
        DrmConfigurationBuilder drmBuilder = new DrmConfigurationBuilder();
        List streamKeys = Collections.EMPTY_LIST;
        RegularList subtitles = RegularList.EMPTY;
        RequestMetadata requestMetadata = RequestMetadata.EMPTY;
        // A license address is only allowed together with a scheme, and a DRM configuration is
        // only attached below when the builder has a scheme.
        Assertions.checkState(drmBuilder.licenseUri == null || drmBuilder.scheme != null);
        // Uri.fromFile always returns a Uri for a file, so the local configuration is always built
        // here.
        LocalConfiguration localConfiguration = videoUri != null
                ? new LocalConfiguration(videoUri, null,
                        drmBuilder.scheme != null ? new DrmConfiguration(drmBuilder) : null, null,
                        streamKeys, null, subtitles, null)
                : null;
        // The live settings are passed as the constants shown, unchanged.
        MediaItem mediaItem = new MediaItem("", new ClippingProperties(clippingBuilder), localConfiguration,
                new LiveConfiguration(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L,
                        -3.4028235E38F, -3.4028235E38F),
                MediaMetadata.EMPTY, requestMetadata);

        if (player != null) {
            RegularList mediaItems = MediaItemUtil.of(mediaItem);
            player.awaitConstruction();
            PlayerImpl impl = player.impl;
            impl.verifyApplicationThread();
            ArrayList mediaSources = new ArrayList<>();
            for (int i = 0; i < mediaItems.size; i++) {
                MediaItem item = (MediaItem) mediaItems.get(i);
                mediaSources.add(impl.mediaSourceFactory.createMediaSource(item));
            }
            impl.verifyApplicationThread();
            impl.getCurrentWindowIndexInternal(impl.playbackInfo);
            impl.getCurrentPosition();
            // Counts one more pending operation that the internal player must acknowledge for the
            // masked state set below.
            impl.pendingOperationAcks++;

            // Drop the previous playlist and its shuffle positions
            ArrayList snapshots = impl.holderSnapshots;
            if (!snapshots.isEmpty()) {
                int size = snapshots.size();
                // Every old snapshot is removed, from the end so earlier indices do not shift
                // during removal.
                for (int i = size - 1; i >= 0; i--) {
                    snapshots.remove(i);
                }
                ShuffleOrder oldOrder = impl.shuffleOrder;
                int[] shuffled = oldOrder.shuffled;
                // Rebuilds the shuffle order without the removed indices and shifts the rest down
                // by size. For shuffled [2,0,3,1] and size 2: 2 becomes 0, 0 is dropped, 3 becomes
                // 1 and 1 is dropped, giving [0,1]. Negative entries are kept unchanged.
                int[] remaining = new int[shuffled.length - size];
                int removed = 0;
                for (int i = 0; i < shuffled.length; i++) {
                    int index = shuffled[i];
                    if (index >= 0 && index < size) {
                        removed++;
                    } else {
                        int target = i - removed;
                        if (index >= 0) {
                            index -= size;
                        }
                        remaining[target] = index;
                    }
                }
                // The new random source is seeded from the old one, so the shuffle sequence
                // continues deterministically from it.
                impl.shuffleOrder = new ShuffleOrder(remaining, new Random(oldOrder.random.nextLong()));
            }

            ArrayList entries = new ArrayList<>();
            for (int i = 0; i < mediaSources.size(); i++) {
                PlaylistEntry entry = new PlaylistEntry((MediaSource) mediaSources.get(i), impl.useLazyPreparation);
                entries.add(entry);
                // Each snapshot is inserted at the same index as its entry, so the timeline window
                // order matches the order of entries.
                snapshots.add(i, new PlaylistWindow(entry.uid, entry.mediaSource.timeline));
            }
            impl.shuffleOrder = impl.shuffleOrder.cloneAndInsert(entries.size());
            Timeline timeline = new Timeline(snapshots, impl.shuffleOrder);
            boolean timelineEmpty = timeline.isEmpty();
            int windowCount = timeline.windowCount;
            if (!timelineEmpty && -1 >= windowCount) {
                throw new IllegalSeekPositionException();
            }
            int startIndex = timeline.getFirstWindowIndex(impl.shuffleModeEnabled);
            PlaybackState maskedState = impl.maskTimelineAndPosition(impl.playbackInfo, timeline,
                    impl.getPeriodPositionUs(timeline, startIndex, -9223372036854775807L));
            int playbackState = maskedState.playbackState;
            // When a start window exists and the masked state is not 1, the state becomes 2 if
            // that window is in range and 4 otherwise. With one item, windowCount is 1 and
            // startIndex 0, so the state is 2.
            if (startIndex != -1 && playbackState != 1) {
                if (!timeline.isEmpty() && startIndex < windowCount) {
                    playbackState = 2;
                } else {
                    playbackState = 4;
                }
            }
            PlaybackState newState = maskedState.copyWithPlaybackState(playbackState);
            long startPositionUs = Util.msToUs(-9223372036854775807L);
            ShuffleOrder shuffleOrder = impl.shuffleOrder;
            // The actual list swap runs on the internal player's thread through this message,
            // while the masked state below is what the application thread sees until that
            // finishes.
            impl.internalPlayer.handler.obtainMessage(17,
                    new MediaListUpdate(entries, shuffleOrder, startIndex, startPositionUs)).sendToTarget();
            impl.updatePlaybackInfo(newState, 0, 1,
                    !impl.playbackInfo.periodId.periodUid.equals(newState.periodId.periodUid)
                            && !impl.playbackInfo.timeline.isEmpty(),
                    4, impl.getCurrentPositionUsInternal(newState), -1, false);

            // Preparing after the list is set, with play-when-ready on, starts playback as soon as
            // the file is ready.
            player.prepare();
            player.setPlayWhenReady(true);
            // Repeat all
            player.setRepeatMode(2);
            // Zoom to fill the view
            playerView.setResizeMode(4);
            // Registers this activity's callbacks; onDestroy removes it again before dropping the
            // player.
            player.addListener(this);
            return;
        }

        // Reached only when no player exists, showing the same view set that onPlayerError shows.
        progressLayout.setVisibility(View.VISIBLE);
        playerLayout.setVisibility(View.GONE);
        saveButton.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);
    }

    @Override
    public final void onPlayerError(PlaybackError error) {
        progressLayout.setVisibility(View.VISIBLE);
        playerLayout.setVisibility(View.GONE);
        saveButton.setVisibility(View.GONE);
    }

    public final void showDownloadSuccessDialog() {

        // Skipped while finishing, so no dialog is attached to a closing activity.
        if (!isFinishing()) {
            new AlertDialog.Builder(this)
                    .setIcon(R.drawable.ic_download)
                    .setTitle("Download successful")
                    .setMessage("The Wallpaper have been successfully saved!")
                    .setNegativeButton(R.string.ok, null)
                    .create()
                    .show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this and the
        // fullscreen flags come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_video);
        exitDialog = new Dialog(this);
        titleView = findViewById(R.id.titleView);
        saveButton = findViewById(R.id.saveButton);

        backButton = findViewById(R.id.backButton);
        progressBar = findViewById(R.id.progressBar);

        progressLayout = findViewById(R.id.progressLayout);
        playerLayout = findViewById(R.id.playerLayout);
        cancelButton = findViewById(R.id.cancelButton);
        closeButton = findViewById(R.id.closeButton);
        playerView = findViewById(R.id.playerView);

        PlayerBuilder playerBuilder = new PlayerBuilder(this);
        // A builder may build only once: the flag is checked and set before the player is
        // constructed from it.
        Assertions.checkState(!playerBuilder.buildCalled);
        playerBuilder.buildCalled = true;
        player = new Player(playerBuilder);

        // The view must be found above before the player is attached to it.
        playerView.setPlayer(player);

        cancelButton.setOnClickListener(new ButtonClickListener(this, 2));

        closeButton.setOnClickListener(new ButtonClickListener(this, 3));

        saveButton.setOnClickListener(new ButtonClickListener(this, 4));

        backButton.setOnClickListener(new ButtonClickListener(this, 5));

        exitDialog.setContentView(R.layout.dialog_exit);
        ImageButton rewardButton = exitDialog.findViewById(R.id.rewardButton);
        Button exitButton = exitDialog.findViewById(R.id.exitButton);
        TextView title = exitDialog.findViewById(R.id.title);
        TextView exitMessage = exitDialog.findViewById(R.id.exitMessage);

        rewardButton.setOnClickListener(new ButtonClickListener(this, 0));

        title.setText(R.string.exitAdvert);
        exitMessage.setText(R.string.exitMessage);
        exitButton.setText(R.string.exit);

        exitButton.setOnClickListener(new ButtonClickListener(this, 1));

        // The exit dialog can only be closed through its own buttons.
        exitDialog.setCancelable(false);

        // Copies the dialog's current window attributes and widens them to full width. It is then
        // shown at the bottom over a transparent background.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(exitDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

        exitDialog.getWindow().setAttributes(layoutParams);
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        exitDialog.getWindow().setGravity(Gravity.BOTTOM);

        dataManager = DataRepository.getInstance(this);

        adContainer = findViewById(R.id.adViewContainerNotification);

        // The config is read only when its table has at least one row, and each ad unit is loaded
        // only when its id is non-empty.
        if (((DaoSession) dataManager.payload).getAppConfigDao().count() != 0L) {
            appConfig = dataManager.getAppConfig();

            if (appConfig != null) {
                if (!appConfig.getInterstitialId().isEmpty()) {

                    String interstitialId = appConfig.getInterstitialId();

                    AdRequestBuilder adRequestBuilder = new AdRequestBuilder(13);
                    InterstitialAd.load(this, interstitialId, new AdRequestWrapper(adRequestBuilder),
                            new AdLoadListener());
                }

                if (!appConfig.getRewardedInterstitialAd().isEmpty()) {

                    String id = appConfig.getRewardedInterstitialAd();

                    AdRequestBuilder adRequestBuilder = new AdRequestBuilder(13);
                    RewardedInterstitialAd.load(this, id, new AdRequestWrapper(adRequestBuilder),
                            new RewardedAdCallback(this, 1));
                }

                if (!appConfig.getBannerId().isEmpty()) {
                    // Posting to the container defers the banner work until the container's
                    // message queue runs it, after the current layout setup.
                    adContainer.post(
                            new DelayedTask(12, this));
                }
            }
        }

        readWallpaperFromIntent();
        // Without the extra the screen is closing and has nothing to load.
        if (isFinishing()) return;

        loadVideo();
    }

    @Override
    public final void onDestroy() {
        if (player != null) {
            // Stop playback
            player.awaitConstruction();
            PlayerImpl impl = player.impl;
            impl.verifyApplicationThread();
            // Audio focus is updated for the stop before stopInternal runs, and the current cues
            // are replaced with an empty list at the current position.
            impl.audioFocusManager.updateAudioFocus(1, impl.getPlayWhenReady());
            impl.stopInternal(null);
            Object emptyCues = Cues.EMPTY;
            RegularList noCues = RegularList.EMPTY;
            long positionUs = impl.playbackInfo.positionUs;
            impl.currentCues = new Cues(positionUs, noCues);

            // Release the player
            player.awaitConstruction();
            PlayerImpl releasedImpl = player.impl;
            StringBuilder builder = new StringBuilder("Release ")
                    .append(Integer.toHexString(System.identityHashCode(releasedImpl)))
                    .append(" [ExoPlayerLib/2.19.1] [")
                    .append(Util.DEVICE_DEBUG_INFO).append("] [");
            HashSet registeredModules = PlayerRegistry.registeredModules;
            String modules;
            synchronized (PlayerRegistry.class) {
                modules = PlayerRegistry.registeredModulesString;
            }
            Assertions.logInfo("ExoPlayerImpl", builder.append(modules).append("]").toString());
            releasedImpl.verifyApplicationThread();
            int sdkInt = Util.SDK_INT;
            // The session-keeping audio track is only released on SDK levels below 21.
            if (sdkInt < 21) {
                AudioTrack audioTrack = releasedImpl.keepSessionIdAudioTrack;
                if (audioTrack != null) {
                    audioTrack.release();
                    releasedImpl.keepSessionIdAudioTrack = null;
                }
            }
            releasedImpl.becomingNoisyManager.disable();
            AudioFocusManager focusManager = releasedImpl.audioFocusManager;
            focusManager.playerControl = null;
            focusManager.abandonAudioFocus();
            PlayerHandler internalPlayer = releasedImpl.internalPlayer;
            boolean released;
            // The release message is sent and waited on under the internal player's lock, for at
            // most releaseTimeoutMs. If the playback thread is already gone or released, it counts
            // as released.
            synchronized (internalPlayer) {
                if (!internalPlayer.released && internalPlayer.playbackThread.getThread().isAlive()) {
                    internalPlayer.handler.sendEmptyMessage(7);
                    internalPlayer.waitUninterruptibly(new ReleaseAction(1, internalPlayer),
                            internalPlayer.releaseTimeoutMs);
                    released = internalPlayer.released;
                } else {
                    released = true;
                }
            }
            // A release that did not finish in time is reported to the listeners as an event
            // before they are released.
            if (!released) {
                releasedImpl.listeners.sendEvent(10, new EventCallback(11));
            }
            releasedImpl.listeners.release();
            releasedImpl.playbackInfoUpdateHandler.handler.removeCallbacksAndMessages(null);
            BandwidthMeter bandwidthMeter = releasedImpl.bandwidthMeter;
            AnalyticsCollector collector = releasedImpl.analyticsCollector;
            CopyOnWriteArrayList meterListeners =
                    (CopyOnWriteArrayList) ((BandwidthMeterImpl) bandwidthMeter).eventDispatcher.listeners;
            // Iterating a CopyOnWriteArrayList walks a snapshot, so removing the analytics
            // collector's entries during the loop is allowed.
            for (EventEntry entry : (CopyOnWriteArrayList<EventEntry>) meterListeners) {
                if (entry.listener == collector) {
                    entry.released = true;
                    meterListeners.remove(entry);
                }
            }
            PlaybackState lastState = releasedImpl.playbackInfo;
            // If playback was sleeping for offload, the position is re-estimated before the state
            // is frozen as idle.
            if (lastState.sleepingForOffload) {
                releasedImpl.playbackInfo = lastState.copyWithEstimatedPosition();
            }
            PlaybackState idleState = releasedImpl.playbackInfo.copyWithPlaybackState(1);
            releasedImpl.playbackInfo = idleState;
            PlaybackState loadingState = idleState.copyWithLoadingMediaPeriodId(idleState.periodId);
            releasedImpl.playbackInfo = loadingState;
            // Buffered position is pinned to the current position and the total buffered duration
            // to zero, so nothing buffered is reported after release.
            loadingState.bufferedPositionUs = loadingState.positionUs;
            releasedImpl.playbackInfo.totalBufferedDurationUs = 0L;
            AnalyticsCollector analyticsCollector = releasedImpl.analyticsCollector;
            HandlerWrapper analyticsHandler = analyticsCollector.handler;
            Assertions.checkNotNull(analyticsHandler);
            analyticsHandler.post(new DelayedTask(26, analyticsCollector));
            AudioManagerImpl trackSelector = (AudioManagerImpl) releasedImpl.trackSelector;
            Object lock = trackSelector.lock;
            // Spatializer cleanup runs only on SDK 32 and above, under the track selector's lock,
            // and only when both a listener and a handler were registered.
            synchronized (lock) {
                if (sdkInt >= 32) {
                    SpatializerHolder spatializerHolder = trackSelector.spatializer;
                    if (spatializerHolder != null) {
                        SpatializerListener listener = (SpatializerListener) spatializerHolder.listener;
                        if (listener != null && (Handler) spatializerHolder.handler != null) {
                            ((Spatializer) spatializerHolder.spatializer)
                                    .removeOnSpatializerStateChangedListener(listener);
                            ((Handler) spatializerHolder.handler).removeCallbacksAndMessages(null);
                            spatializerHolder.handler = null;
                            spatializerHolder.listener = null;
                        }
                    }
                }
            }
            trackSelector.invalidationListener = null;
            trackSelector.bandwidthMeter = null;
            // Surface callbacks are removed before the player's own surface is released and
            // cleared.
            releasedImpl.removeSurfaceCallbacks();
            Surface surface = releasedImpl.ownedSurface;
            if (surface != null) {
                surface.release();
                releasedImpl.ownedSurface = null;
            }
            releasedImpl.currentCues = Cues.EMPTY;

            player.removeListener(this);
            player = null;
        }
        if (adManager != null) {
            adManager.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Ads are paused before super.onPause, mirroring onResume, which resumes them after
        // super.onResume.
        if (adManager != null) {
            adManager.pause();
        }
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
            String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled. On a grant it starts the save; on a denial it shows a
        // dialog whose settings button is handled by DialogActionListener.
        if (requestCode
                == 1) {

            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0]
                    == PackageManager.PERMISSION_GRANTED) {
                downloadVideo();
            } else {

                // Skipped while finishing, so the dialog is never attached to a closing activity.
                if (!isFinishing()) {
                    new AlertDialog.Builder(this)
                            .setIcon(R.drawable.ic_alert)
                            .setTitle(R.string.allow_permission)
                            .setMessage(R.string.allow_description)
                            .setNegativeButton(R.string.setting, new DialogActionListener(3, this))
                            .create()
                            .show();
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adManager != null) {
            adManager.resume();
        }
    }

}
