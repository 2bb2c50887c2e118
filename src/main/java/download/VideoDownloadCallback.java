package download;

import com.veltavo.black.wallpaper.activity.VideoActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import tasks.DelayedTask;

/**
 * Kind 23: the video download of VideoActivity. The body is written to path on the activity's
 * executor, then the player starts on the UI thread; a failed download shows the error layout.
 */
public final class VideoDownloadCallback implements Callback<ResponseBody>, Runnable {

    public final int kind;
    public final Object target;
    public final String path;
    public ResponseBody body;

    public VideoDownloadCallback(int kind, Object target, String path) {
        this.kind = kind;
        this.target = target;
        this.path = path;
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        VideoActivity activity = (VideoActivity) this.target;
        if (!response.isSuccessful()) {
            activity.onPlayerError(null);
            return;
        }
        body = response.body();
        activity.executor.execute(this);
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        ((VideoActivity) this.target).onPlayerError(null);
    }

    /**
     * A part-written file is removed, so the player reports the error and no later visit takes it
     * for a cached video.
     */
    @Override
    public final void run() {
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(path)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            new File(path).delete();
        }
        ((VideoActivity) this.target).runOnUiThread(new DelayedTask(13, this.target));
    }
}
