package results;

import com.veltavo.black.wallpaper.activity.SetWallpaperActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import screens.PageHost;

/**
 * Kind 20 follows the full image of SetWallpaperActivity (loaded: image child, error: retry
 * child); the other kinds take a page for their PageHost (19 category list, 25 New, 26 Color).
 */
public final class ResultObserver implements retrofit2.Callback, com.squareup.picasso.Callback {

    public final int kind;
    public final Object target;

    public ResultObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        ((PageHost) this.target).onPage(response.isSuccessful() ? (List) response.body() : null);
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        ((PageHost) this.target).onPage(null);
    }

    @Override
    public final void onSuccess() {
        ((SetWallpaperActivity) this.target).viewFlipper.setDisplayedChild(1);
    }

    @Override
    public final void onError() {
        ((SetWallpaperActivity) this.target).viewFlipper.setDisplayedChild(2);
    }
}
