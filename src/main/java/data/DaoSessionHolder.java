package data;

import com.veltavo.black.wallpaper.model.DaoSession;

// Shared holder of the app's greenDAO session.
public class DaoSessionHolder {
    public static DaoSessionHolder instance;
    public DaoSession daoSession;
}
