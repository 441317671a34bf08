/*
 * Maps RQX objects to rows for greenDAO. bindValues fills an insert or update statement from an
 * entity in column order, readEntity fills an entity from a cursor at the same positions, and
 * updateKeyAfterInsert copies the new row id back. The ordinals in Properties, the SQL in
 * createTable and the bind and read positions must stay in step; changing one alone shifts every
 * later column.
 */
package com.galtanix.ecohappy.bean.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.qq.e.comm.cfg.scda.RQX;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO DAO of the steps per day (entity RQX, table STEP_COUNT_BEAN). One row per day: date is
 * midnight of the day in milliseconds, the key is an auto-increment id.
 */
public class StepCountBeanDao extends AbstractDao<RQX, Long> {

    public static final String TABLENAME = "STEP_COUNT_BEAN";

    /**
     * Columns of the table, for queries such as where(Properties.Date.eq(date)).
     */
    public static class Properties {
        /**
         * A Property ordinal is the column position. Ordinal 2, DAY_OF_WEEK, is read at offset + 2
         * and bound at index 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, Long.class, "date", false, "DATE");
        public final static Property DayOfWeek = new Property(2, int.class, "dayOfWeek", false, "DAY_OF_WEEK");
        public final static Property Step = new Property(3, int.class, "step", false, "STEP");
        public final static Property Weight = new Property(4, float.class, "weight", false, "WEIGHT");
        public final static Property ImageId = new Property(5, int.class, "imageId", false, "IMAGE_ID");
    }

    public StepCountBeanDao(DaoConfig config) {
        super(config);
    }

    public StepCountBeanDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does
        // nothing instead of throwing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // DATE may be null to match the Long field. The int and float fields are NOT NULL because
        // primitives always hold a value.
        db.execSQL("CREATE TABLE " + constraint + "\"" + TABLENAME + "\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"DATE\" INTEGER," +
                "\"DAY_OF_WEEK\" INTEGER NOT NULL ," +
                "\"STEP\" INTEGER NOT NULL ," +
                "\"WEIGHT\" REAL NOT NULL ," +
                "\"IMAGE_ID\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RQX entity) {
        // Bindings are cleared first because greenDAO reuses the statement. Without this, an id or
        // date left null here would keep the previous entity's value.
        stmt.clearBindings();
        // A null id is left unbound, so SQLite gives the row a new AUTOINCREMENT key on insert.
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
        if (entity.date != null) {
            stmt.bindLong(2, entity.date);
        }
        stmt.bindLong(3, entity.dayOfWeek);
        stmt.bindLong(4, entity.step);
        // The float is widened to double for binding and read back with getFloat, so a stored
        // weight returns as the same float.
        stmt.bindDouble(5, entity.weight);
        stmt.bindLong(6, entity.imageId);
    }

    /**
     * These bindings must stay identical to the DatabaseStatement overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RQX entity) {
        stmt.clearBindings();
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
        if (entity.date != null) {
            stmt.bindLong(2, entity.date);
        }
        stmt.bindLong(3, entity.dayOfWeek);
        stmt.bindLong(4, entity.step);
        stmt.bindDouble(5, entity.weight);
        stmt.bindLong(6, entity.imageId);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the column at offset itself, so a null _id gives a null key rather than 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public RQX readEntity(Cursor cursor, int offset) {
        RQX entity = new RQX();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RQX entity, int offset) {
        // All reads are relative to offset, so the entity can also be read from a cursor whose
        // columns do not start at 0.
        entity.id = cursor.isNull(offset) ? null : cursor.getLong(offset);
        entity.date = cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
        entity.dayOfWeek = cursor.getInt(offset + 2);
        entity.step = cursor.getInt(offset + 3);
        entity.weight = cursor.getFloat(offset + 4);
        entity.imageId = cursor.getInt(offset + 5);
    }

    @Override
    protected final Long updateKeyAfterInsert(RQX entity, long rowId) {
        // Copying the row id into the entity lets a later update or delete of the same object find
        // its row.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(RQX entity) {
        return entity == null ? null : entity.id;
    }

    @Override
    public boolean hasKey(RQX entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets update() write a changed entity back by its key.
        return true;
    }
}
