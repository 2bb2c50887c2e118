/*
 * Registers the three DAO classes whose configs every session copies, and gives DevOpenHelper its
 * create and drop steps. A new entity needs its DAO in createAllTables, dropAllTables and the
 * constructor. DevOpenHelper answers a raised SCHEMA_VERSION by dropping and recreating every
 * table, so all stored rows are lost.
 */
package com.veltavo.black.wallpaper.model;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

// greenDAO entry point: schema version 1, creates/drops the tables and opens sessions.
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        WallpDao.createTable(db, ifNotExists);
        CategoryDao.createTable(db, ifNotExists);
        AppConfigDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        WallpDao.dropTable(db, ifExists);
        CategoryDao.dropTable(db, ifExists);
        AppConfigDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(WallpDao.class);
        registerDaoClass(CategoryDao.class);
        registerDaoClass(AppConfigDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope means the session caches the entities it loads, by key.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
