package api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit service for the whole app, built on first use from the base URL that App reads
 * from its settings. Its answers come on the main thread.
 */
public final class ApiClientHolder {

    public static String baseUrl;
    public static WallpaperApi service;

    public static synchronized WallpaperApi getService() {
        if (service == null) {
            service = new Retrofit.Builder().baseUrl(baseUrl).callbackExecutor(new MainThreadExecutor())
                    .addConverterFactory(GsonConverterFactory.create()).build().create(WallpaperApi.class);
        }
        return service;
    }
}
