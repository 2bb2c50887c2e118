/*
 * Maps Category objects to the two-column Category table for greenDAO, under the same layout rules
 * as AppConfigDao. DataRepository clears this table and refills it from the categories request in
 * one transaction.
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

// greenDAO DAO for table "Category".
public class CategoryDao extends AbstractDao<Category, Long> {
    public static final String TABLENAME = "Category";

    // Column metadata; greenDAO's DaoConfig reads this nested class by reflection.
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Title = new Property(1, String.class, "title", false, "TITLE");
    }

    public CategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // Only _id and TITLE, in the Properties order.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"Category\" ("
                + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"TITLE\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Category\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Category entity) {
        stmt.clearBindings();
        // Index 1 is the id and 2 the title. A null id is left unbound, so SQLite assigns the next
        // AUTOINCREMENT key; an id that is set is inserted as given.
        if (entity.getId() != null) stmt.bindLong(1, entity.getId());
        if (entity.getTitle() != null) stmt.bindString(2, entity.getTitle());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Category entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key reads as null, not 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Category readEntity(Cursor cursor, int offset) {
        // Builds the entity straight from the columns at offset and offset + 1, without filling an
        // empty one.
        return new Category(readKey(cursor, offset), cursor.getString(offset + 1));
    }

    @Override
    public void readEntity(Cursor cursor, Category entity, int offset) {
        entity.setId(readKey(cursor, offset));
        entity.setTitle(cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(Category entity, long rowId) {
        // Copies the generated row id into the entity after insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Category entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Category entity) {
        // entity must not be null here, unlike in getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
