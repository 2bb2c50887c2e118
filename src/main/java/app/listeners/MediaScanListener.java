/*
 * Logs the path of each file the media scanner has finished with, whatever the kind.
 */
package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public final int kind;

    public MediaScanListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Log.i("MediaScan", "Scanned " + path);
    }
}
