// Stand-in for ExoPlayer's ExoPlayerImplInternal (renderer not rebuilt): the playback thread keeps the playlist, checks the item's file and releases.
package playback;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import java.io.File;
import source.ReleaseAction;

public class PlayerHandler implements Handler.Callback {
    public PlayerImpl impl;
    public boolean released;
    public Looper playbackThread; // the playback HandlerThread's looper
    public Handler handler;
    public long releaseTimeoutMs = 500;
    public MediaListUpdate playlist;

    public PlayerHandler(PlayerImpl impl) {
        this.impl = impl;
        HandlerThread thread = new HandlerThread("ExoPlayer:Playback");
        thread.start();
        playbackThread = thread.getLooper();
        handler = new Handler(playbackThread, this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0: // prepare: ready only if the current item's file exists; reported on the main thread
                boolean found = false;
                if (playlist != null && playlist.windowIndex >= 0) {
                    PlaylistEntry entry = (PlaylistEntry) playlist.entries.get(playlist.windowIndex);
                    MediaItem item = (MediaItem) entry.mediaSource.timeline.windows.get(0);
                    found = new File(item.localConfiguration.uri.getPath()).exists();
                }
                impl.playbackInfoUpdateHandler.post(new PlayerTask(found ? 3 : 10, impl));
                return true;
            case 17: // a new playlist
                playlist = (MediaListUpdate) msg.obj;
                return true;
            case 7: // release
                synchronized (this) {
                    released = true;
                    notifyAll();
                }
                playbackThread.quit();
                return true;
        }
        return false;
    }

    // Waits (the caller holds this lock) until done or timeoutMs have passed, ignoring interrupts.
    public synchronized void waitUninterruptibly(ReleaseAction done, long timeoutMs) {
        boolean interrupted = false;
        long end = System.currentTimeMillis() + timeoutMs;
        for (long left = timeoutMs; !done.isDone() && left > 0; left = end - System.currentTimeMillis()) {
            try {
                wait(left);
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) Thread.currentThread().interrupt();
    }
}
