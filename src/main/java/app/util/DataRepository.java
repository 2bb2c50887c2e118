package app.util;

import android.content.Context;

import com.veltavo.black.wallpaper.activity.SearchActivity;
import com.veltavo.black.wallpaper.local.App;
import com.veltavo.black.wallpaper.model.AppConfig;
import com.veltavo.black.wallpaper.model.CategoryDao;
import com.veltavo.black.wallpaper.model.DaoSession;

import java.util.List;

import download.ImageDownloadTask;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import screens.PageHost;

/**
 * kind picks the role: 0 the shared store (payload App's DaoSession), 28 the image saver (payload
 * a WeakReference to its activity), 15 the search screen's category refresh and 18 Popular's next
 * page (request answers).
 */
public final class DataRepository implements Callback {

    public static DataRepository instance;
    public final int kind;
    public Object payload;

    public DataRepository(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    public static DataRepository getInstance(Context context) {
        DaoSession session = ((App) context.getApplicationContext()).database;
        if (instance == null || instance.payload != session) {
            instance = new DataRepository(0, session);
        }
        return instance;
    }

    /**
     * The stored config, or null before the first one arrives.
     */
    public final AppConfig getAppConfig() {
        List configs = ((DaoSession) payload).getAppConfigDao().loadAll();
        return configs.isEmpty() ? null : (AppConfig) configs.get(0);
    }

    /**
     * Saves the image at url as Pictures/BlackWallpaper/name.jpg, off the UI thread.
     */
    public final void downloadWallpaper(Context context, String url, String name) {
        new ImageDownloadTask(2, this).execute(url, name);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        deliver(response.isSuccessful() ? response.body() : null);
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        deliver(null);
    }

    public final void deliver(Object body) {
        switch (this.kind) {
            case 15:
                SearchActivity activity = (SearchActivity) this.payload;
                if (body == null) {
                    activity.viewFlipper.setDisplayedChild(2);
                    return;
                }
                // The new categories replace the stored ones, and the version is saved so the next
                // visit with the same config asks no more.
                CategoryDao dao = activity.appCache.daoSession.getCategoryDao();
                dao.deleteAll();
                dao.insertInTx((List) body);
                activity.versionEditor.putInt("black_version", activity.appConfig.getVersion());
                activity.versionEditor.apply();
                activity.viewFlipper.setDisplayedChild(1);
                return;
            default:
                ((PageHost) this.payload).onPage((List) body);
                return;
        }
    }
}
