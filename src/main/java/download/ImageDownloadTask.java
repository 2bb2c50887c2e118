/*
 * Fetches an image through the shared API service on a background thread. It then either hands the
 * bytes to WallpaperManager or writes them to public Pictures storage. doInBackground reports the
 * outcome as a string, and onPostExecute turns that into a toast on the target's activity. Before
 * the toast, it dismisses SetWallpaperActivity's progress dialog, or, for a save, asks the media
 * scanner to index the new file.
 */
package download;

import android.app.Activity;
import android.app.WallpaperManager;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import api.ApiClientHolder;
import app.listeners.MediaScanListener;
import app.util.DataRepository;

import com.veltavo.black.wallpaper.R;
import com.veltavo.black.wallpaper.activity.SetWallpaperActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Downloads an image off the UI thread. Kind 1 sets it as the device wallpaper for a
 * SetWallpaperActivity; kind 2 saves it as Pictures/BlackWallpaper/name.jpg for a
 * DataRepository 28 (params: url, name).
 */
public final class ImageDownloadTask extends AsyncTask<String, Void, String> {

    public final int kind;
    /**
     * For kind 1 this is a SetWallpaperActivity; for any other kind it is a DataRepository whose
     * payload is a WeakReference to the activity, which may be gone by the time onPostExecute
     * runs.
     */
    public final Object target;

    public ImageDownloadTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returns the saved file's path (kind 2) or "" (kind 1) on success, null on failure.
     */
    @Override
    public final String doInBackground(String... params) {
        try {
            Response<ResponseBody> response = ApiClientHolder.getService().download(params[0]).execute();
            // A non-2xx answer counts as a failure, the same as an IOException, and yields null.
            if (!response.isSuccessful()) {
                return null;
            }
            // The whole image is held in memory, so both setStream and the file write get the same
            // bytes.
            byte[] bytes = response.body().bytes();
            switch (this.kind) {
                case 1:
                    WallpaperManager.getInstance((SetWallpaperActivity) this.target).setStream(new ByteArrayInputStream(bytes));
                    // An empty string rather than null marks success when there is no file path to
                    // report.
                    return "";
                default:
                    File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "BlackWallpaper");
                    // The result of mkdirs is not checked; if the folder cannot be made, the
                    // FileOutputStream throws and the task returns null.
                    dir.mkdirs();
                    // Saving under the same name twice overwrites the earlier file.
                    File file = new File(dir, params[1] + ".jpg");
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        out.write(bytes);
                    }
                    return file.getPath();
            }
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public final void onPostExecute(String result) {
        Activity activity;
        switch (this.kind) {
            case 1:
                SetWallpaperActivity set = (SetWallpaperActivity) this.target;
                activity = set;
                if (set.progressDialog != null && set.progressDialog.isShowing()) {
                    set.progressDialog.dismiss();
                }
                break;
            default:
                activity = (Activity) ((WeakReference) ((DataRepository) this.target).payload).get();
                if (activity == null) {
                    // The activity has been collected, so neither the scan nor the toast is
                    // attempted.
                    return;
                }
                if (result != null) {
                    MediaScannerConnection.scanFile(activity, new String[]{result}, null, new MediaScanListener(1));
                }
                break;
        }
        // Failure comes first: null gives download_failed for either kind, and otherwise the kind
        // picks the success text.
        int message = result == null ? R.string.download_failed : this.kind == 1 ? R.string.wallpaper_set : R.string.wallpaper_saved;
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
