/*
 * Opens SQLite database "d" at version 1 and creates table "i" with an autoincrement _id key and
 * two text columns, "w" and "p". onCreate runs only when the database is first created. onUpgrade
 * is empty, so a higher version changes no schema.
 */
package com.galtanix.ecohappy.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        super(context, "d", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String id_key      = "_id";
        String package_key = "p";
        String url_key     = "w";
        // Builds: CREATE TABLE IF NOT EXISTS i (_id INTEGER primary key autoincrement,w text,p
        // text).
        String sql = new StringBuilder().append("CREATE TABLE IF NOT EXISTS ").append("i")
                                        .append(" (").append(id_key).append(" INTEGER primary key autoincrement,")
                                        .append(url_key).append(" text,").append(package_key).append(" text").append(")")
                                        .toString();
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
