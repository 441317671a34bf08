/*
 * Ties the step database to its DAO. The constructors wrap a raw or greenDAO database, register
 * StepCountBeanDao, and hand that config to every session made by newSession. The open helpers
 * create the table on first open; the dev helper rebuilds it on any version change.
 */
package com.galtanix.echoappy.bean.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.galtanix.ecohappy.bean.db.StepCountBeanDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * greenDAO master of the step database ("stepMoney.db"): its one table holds the steps per day.
 */
public class DaoMaster extends AbstractDaoMaster {

    /**
     * Raising this number makes the helper run onUpgrade on existing installs; with DevOpenHelper
     * that deletes every stored step.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        StepCountBeanDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        StepCountBeanDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Every DAO must be registered here, or sessions have no config for it.
        registerDaoClass(StepCountBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The default Session scope caches loaded entities per session, so the same row comes back
        // as the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the tables on first open.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Passes false because a fresh database has no tables yet.
            createAllTables(db, false);
        }
    }

    /**
     * Development helper: an upgrade drops every table and creates them again.
     */
    public static class DevOpenHelper extends OpenHelper {

        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Passes ifExists true so that a missing table does not make the drop fail.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
