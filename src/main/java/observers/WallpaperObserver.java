package observers;

import com.veltavo.black.wallpaper.activity.SplashActivity;
import com.veltavo.black.wallpaper.model.AppConfig;
import com.veltavo.black.wallpaper.model.AppConfigDao;
import com.veltavo.black.wallpaper.model.DaoSession;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import screens.PageHost;

/**
 * Request answers: 16 the splash screen's config; every other kind a page for its PageHost
 * (15 category list next page, 18 Popular, 19 New next page, 20 the categories).
 */
public final class WallpaperObserver implements Callback {

    public final int kind;
    public final Object target;

    public WallpaperObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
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
            case 16:
                SplashActivity activity = (SplashActivity) this.target;
                // The config replaces the stored one; without it the app starts all the same.
                if (body != null) {
                    AppConfigDao dao = ((DaoSession) activity.appHelper.payload).getAppConfigDao();
                    dao.deleteAll();
                    dao.insert((AppConfig) body);
                }
                activity.startActivity(activity.mainIntent);
                activity.finish();
                return;
            default:
                ((PageHost) this.target).onPage((List) body);
                return;
        }
    }
}
