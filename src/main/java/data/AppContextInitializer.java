package data;

import android.content.Context;

import com.veltavo.black.wallpaper.local.App;
import com.veltavo.black.wallpaper.model.DaoSession;
import com.veltavo.black.wallpaper.model.WallpDao;

// Gives access to App's greenDAO session and the favourites lookup.
public class AppContextInitializer {
    public static AppContextInitializer instance;
    public DaoSession daoSession;

    // Reused while App's session stays the same; a new App (as in each test) gets a fresh one.
    public static AppContextInitializer getInstance(Context context) {
        DaoSession session = ((App) context.getApplicationContext()).database;
        if (instance == null || instance.daoSession != session) {
            instance = new AppContextInitializer();
            instance.daoSession = session;
        }
        return instance;
    }

    // Number of saved wallpapers with this image URL (0 = not a favourite).
    public long countByImage(String image) {
        return daoSession.getWallpDao().queryBuilder().where(WallpDao.Properties.Image.eq(image)).count();
    }
}
