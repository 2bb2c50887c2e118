// Stand-in for ExoPlayer's ExoPlayerImpl (renderer not rebuilt): the player state the app's video screen reads and writes.
package playback;

import analytics.AnalyticsCollector;
import android.media.AudioTrack;
import android.os.Looper;
import android.util.Pair;
import android.view.Surface;
import bandwidth.BandwidthMeterImpl;
import bandwidth.EventEntry;
import java.util.ArrayList;
import java.util.Random;
import selection.AudioManagerImpl;
import source.ShuffleOrder;
import text.Cues;
import util.Assertions;
import util.HandlerWrapper;
import util.Util;

public class PlayerImpl {
    public HandlerWrapper playbackInfoUpdateHandler = new HandlerWrapper(Looper.getMainLooper());
    public ListenerSet listeners = new ListenerSet();
    public MediaSourceFactory mediaSourceFactory = new MediaSourceFactory();
    public ArrayList holderSnapshots = new ArrayList();
    public ShuffleOrder shuffleOrder = new ShuffleOrder(new int[0], new Random());
    public PlaybackState playbackInfo = new PlaybackState(new Timeline(holderSnapshots, shuffleOrder));
    public int pendingOperationAcks, repeatMode;
    public boolean useLazyPreparation = true, shuffleModeEnabled, playWhenReady;
    public AudioFocusManager audioFocusManager = new AudioFocusManager(this);
    public AudioFocusManager becomingNoisyManager = audioFocusManager; // its disable() stands in for the noisy-audio receiver
    public AnalyticsCollector analyticsCollector = new AnalyticsCollector();
    public BandwidthMeterImpl bandwidthMeter = new BandwidthMeterImpl();
    public AudioManagerImpl trackSelector;
    public PlayerHandler internalPlayer = new PlayerHandler(this);
    public AudioTrack keepSessionIdAudioTrack;
    public Surface ownedSurface;
    public Cues currentCues = Cues.EMPTY;

    public PlayerImpl(PlayerBuilder builder) {
        trackSelector = new AudioManagerImpl(builder.context);
        trackSelector.invalidationListener = internalPlayer;
        trackSelector.bandwidthMeter = bandwidthMeter;
        bandwidthMeter.eventDispatcher.listeners.add(new EventEntry(analyticsCollector));
    }

    // The player may only be used on the main thread.
    public void verifyApplicationThread() {
        Assertions.checkState(Looper.myLooper() == Looper.getMainLooper());
    }

    public int getCurrentWindowIndexInternal(PlaybackState state) {
        for (int i = 0; i < state.timeline.windowCount; i++) {
            if (((PlaylistWindow) state.timeline.windows.get(i)).uid == state.periodId.periodUid) return i;
        }
        return 0;
    }

    public long getCurrentPosition() {
        return getCurrentPositionUsInternal(playbackInfo) / 1000;
    }

    public long getCurrentPositionUsInternal(PlaybackState state) {
        return state.positionUs;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    // Back to idle; nothing is playing, so the error is not reported.
    public void stopInternal(PlaybackError error) {
        playbackInfo = playbackInfo.copyWithPlaybackState(1);
    }

    // (period uid, start position in us) of a window; null for an empty timeline.
    public Pair<Object, Long> getPeriodPositionUs(Timeline timeline, int index, long positionMs) {
        if (timeline.isEmpty()) return null;
        return Pair.create(((PlaylistWindow) timeline.windows.get(index)).uid,
                positionMs == -9223372036854775807L ? 0 : Util.msToUs(positionMs));
    }

    public PlaybackState maskTimelineAndPosition(PlaybackState state, Timeline timeline, Pair<Object, Long> position) {
        state = state.copy();
        state.timeline = timeline;
        if (position != null) {
            state.periodId = new MediaPeriodId(position.first);
            state.positionUs = state.bufferedPositionUs = position.second;
        }
        return state;
    }

    // Listeners hear only the playback thread's report (PlayerTask), not these masked states.
    public void updatePlaybackInfo(PlaybackState state, int timelineChangeReason, int playWhenReadyChangeReason,
            boolean positionDiscontinuity, int discontinuityReason, long discontinuityPositionUs,
            int oldMaskingIndex, boolean repeatCurrentItem) {
        playbackInfo = state;
    }

    // No SurfaceHolder or TextureView is ever attached to this stand-in.
    public void removeSurfaceCallbacks() {
    }
}
