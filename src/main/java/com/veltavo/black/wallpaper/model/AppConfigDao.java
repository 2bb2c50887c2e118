/*
 * Maps AppConfig objects to rows of the AppConfig table for greenDAO. bindValues writes an entity
 * into a statement, readEntity rebuilds one from a cursor, and the key methods let AbstractDao
 * track the row id. Four things must stay in step: the Properties ordinals, createTable's column
 * order, the bind indexes and the cursor offsets. DaoMaster creates and drops the table, and
 * DaoSession builds one instance per session.
 */
package com.veltavo.black.wallpaper.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

// greenDAO DAO for table "AppConfig"; the image list goes through StringListConverter.
public class AppConfigDao extends AbstractDao<AppConfig, Long> {
    public static final String TABLENAME = "AppConfig";

    // Column metadata; greenDAO's DaoConfig reads this nested class by reflection.
    public static class Properties {
        /**
         * Ordinal 0 is the primary key column _id, marked by the true flag.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Version = new Property(1, int.class, "version", false, "VERSION");
        public static final Property BannerId = new Property(2, String.class, "bannerId", false, "BANNER_ID");
        public static final Property InterstitialId = new Property(3, String.class, "interstitialId", false, "INTERSTITIAL_ID");
        public static final Property RewardedInterstitialAd = new Property(4, String.class, "rewardedInterstitialAd", false, "REWARDED_INTERSTITIAL_AD");
        public static final Property VideoId = new Property(5, String.class, "videoId", false, "VIDEO_ID");
        /**
         * Declared as String because the column holds the converted text, not the list.
         */
        public static final Property Image = new Property(6, String.class, "image", false, "IMAGE");
    }

    /**
     * The converter has no fields, so one instance serves every call.
     */
    private final StringListConverter imageConverter = new StringListConverter();

    public AppConfigDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // Column order matches the Properties ordinals, _id first and IMAGE last. VERSION is NOT
        // NULL to match the primitive int; every other column allows NULL.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"AppConfig\" ("
                + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"VERSION\" INTEGER NOT NULL ,\"BANNER_ID\" TEXT,"
                + "\"INTERSTITIAL_ID\" TEXT,\"REWARDED_INTERSTITIAL_AD\" TEXT,\"VIDEO_ID\" TEXT,\"IMAGE\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AppConfig\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppConfig entity) {
        // Clearing first means each null field below stays unbound and is written as SQL NULL.
        stmt.clearBindings();
        // Bind indexes are 1-based, one above each ordinal: id at 1 up to image at 7. A null id
        // lets AUTOINCREMENT choose the key.
        if (entity.getId() != null) stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getVersion());
        if (entity.getBannerId() != null) stmt.bindString(3, entity.getBannerId());
        if (entity.getInterstitialId() != null) stmt.bindString(4, entity.getInterstitialId());
        if (entity.getRewardedInterstitialAd() != null) stmt.bindString(5, entity.getRewardedInterstitialAd());
        if (entity.getVideoId() != null) stmt.bindString(6, entity.getVideoId());
        // The list is flattened to text; e.g. the list a.jpg, b.jpg binds as those two names
        // joined by a newline.
        if (entity.getImage() != null) stmt.bindString(7, imageConverter.convertToDatabaseValue(entity.getImage()));
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AppConfig entity) {
        // Wraps the raw SQLite statement so both statement kinds share one binding path.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so the key is at offset and
        // VERSION at offset + 1. A NULL key reads as null, not 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public AppConfig readEntity(Cursor cursor, int offset) {
        // Fills an empty entity through the three-argument overload, so the column mapping lives
        // in one place.
        AppConfig entity = new AppConfig();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AppConfig entity, int offset) {
        entity.setId(readKey(cursor, offset));
        entity.setVersion(cursor.getInt(offset + 1));
        entity.setBannerId(cursor.getString(offset + 2));
        entity.setInterstitialId(cursor.getString(offset + 3));
        entity.setRewardedInterstitialAd(cursor.getString(offset + 4));
        entity.setVideoId(cursor.getString(offset + 5));
        // Goes back through the converter: null stays null, an empty string becomes an empty list,
        // and any other text is split at each newline.
        entity.setImage(imageConverter.convertToEntityProperty(cursor.getString(offset + 6)));
    }

    @Override
    protected final Long updateKeyAfterInsert(AppConfig entity, long rowId) {
        // Copies the generated row id into the entity so later updates and deletes find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AppConfig entity) {
        // Safe for a null entity, and returns null for one not yet inserted.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(AppConfig entity) {
        // Unlike getKey, this reads entity directly, so entity must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO update stored rows of this entity in place.
        return true;
    }
}
