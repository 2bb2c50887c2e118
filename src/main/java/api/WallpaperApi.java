/*
 * Retrofit declarations for the server's endpoints: the config, the category list, paged wallpaper
 * lists in new, popular or colour order, and a streamed download of any absolute URL.
 */
package api;

import com.veltavo.black.wallpaper.model.AppConfig;
import com.veltavo.black.wallpaper.model.Category;
import com.veltavo.black.wallpaper.model.Wallp;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The API server's requests. Wallpaper lists come a page at a time, in the order each tab shows.
 */
public interface WallpaperApi {

    @GET("config")
    Call<AppConfig> fetchData();

    @GET("categories")
    Call<List<Category>> getCategories();

    /**
     * Same new order as getNewPage, narrowed by the category query parameter; Retrofit adds
     * category and page after the fixed order parameter.
     */
    @GET("wallpapers?order=new")
    Call<List<Wallp>> getCategoryWallpapers(@Query("category") String categoryId, @Query("page") int page);

    @GET("wallpapers?order=popular")
    Call<List<Wallp>> getPopularPage(@Query("page") int page);

    @GET("wallpapers?order=new")
    Call<List<Wallp>> getNewPage(@Query("page") int page);

    @GET("wallpapers?order=color")
    Call<List<Wallp>> getColorPage(@Query("page") int page);

    @Streaming
    @GET
    Call<ResponseBody> download(@Url String url);
}
