/*
 * Maps Wallp objects to rows of the Wallpaper table and back through the hooks that greenDAO's
 * AbstractDao calls for its inserts, updates, loads and queries. Column positions 0 to 3 are
 * shared by Properties, the CREATE TABLE text, the bind indexes and the cursor offsets. A new
 * column must therefore go in the same place in all four.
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

// greenDAO DAO for table "Wallpaper".
public class WallpDao extends AbstractDao<Wallp, Long> {
    public static final String TABLENAME = "Wallpaper";

    // Column metadata; greenDAO's DaoConfig reads this nested class by reflection.
    public static class Properties {
        /**
         * These ordinals must match the offsets readEntity adds to its cursor offset.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Image = new Property(1, String.class, "image", false, "IMAGE");
        public static final Property Image_m = new Property(2, String.class, "image_m", false, "IMAGE_M");
        public static final Property Thumb = new Property(3, String.class, "thumb", false, "THUMB");
    }

    public WallpDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Passing ifNotExists true lets this run on every database open without failing when the table
     * is already there.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"Wallpaper\" ("
                + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"IMAGE\" TEXT,\"IMAGE_M\" TEXT,\"THUMB\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Wallpaper\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Wallp entity) {
        // A reused statement may still hold the previous entity's values, so bindings are cleared
        // first. A null field is then left unbound and stored as NULL. Bind indexes are one higher
        // than the column ordinals because SQLite counts from 1. A null id lets AUTOINCREMENT pick
        // the key.
        stmt.clearBindings();
        if (entity.getId() != null) stmt.bindLong(1, entity.getId());
        if (entity.getImage() != null) stmt.bindString(2, entity.getImage());
        if (entity.getImage_m() != null) stmt.bindString(3, entity.getImage_m());
        if (entity.getThumb() != null) stmt.bindString(4, entity.getThumb());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Wallp entity) {
        // Wraps the platform statement so that both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id comes back as null rather than 0, which is what hasKey tests for.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Wallp readEntity(Cursor cursor, int offset) {
        // The offset is where this entity's columns start in the cursor, so the same code also
        // reads them when they follow other columns in a joined row.
        return new Wallp(readKey(cursor, offset), cursor.getString(offset + 1), cursor.getString(offset + 2), cursor.getString(offset + 3));
    }

    @Override
    public void readEntity(Cursor cursor, Wallp entity, int offset) {
        entity.setId(readKey(cursor, offset));
        entity.setImage(cursor.getString(offset + 1));
        entity.setImage_m(cursor.getString(offset + 2));
        entity.setThumb(cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(Wallp entity, long rowId) {
        // Writes the new row id back into the entity so a later update or delete finds the same
        // row; the first insert into an empty table gives id 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Wallp entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Wallp entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
