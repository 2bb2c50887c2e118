/*
 * Gives callers the three DAOs over one database. Each DAO is built from a cloned DaoConfig, so
 * its identity cache belongs to this session alone. App creates one session, and
 * DataRepository.getInstance hands it out.
 */
package com.veltavo.black.wallpaper.model;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

// greenDAO session holding one DAO per entity.
public class DaoSession extends AbstractDaoSession {
    private final WallpDao wallpDao;
    private final CategoryDao categoryDao;
    private final AppConfigDao appConfigDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        wallpDao = new WallpDao(config(daoConfigMap, WallpDao.class, type), this);
        categoryDao = new CategoryDao(config(daoConfigMap, CategoryDao.class, type), this);
        appConfigDao = new AppConfigDao(config(daoConfigMap, AppConfigDao.class, type), this);
        // Maps each entity class to its DAO, so greenDAO's generic session calls can find it by
        // class.
        registerDao(Wallp.class, wallpDao);
        registerDao(Category.class, categoryDao);
        registerDao(AppConfig.class, appConfigDao);
    }

    // Each session gets its own copy of the DAO config, with its own identity scope.
    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> map, Class<? extends AbstractDao<?, ?>> dao, IdentityScopeType type) {
        // Cloning leaves the master's shared config untouched. map.get returns null for a DAO
        // class that DaoMaster never registered.
        DaoConfig config = map.get(dao).clone();
        config.initIdentityScope(type);
        return config;
    }

    public WallpDao getWallpDao() { return wallpDao; }
    public CategoryDao getCategoryDao() { return categoryDao; }
    public AppConfigDao getAppConfigDao() { return appConfigDao; }
}
