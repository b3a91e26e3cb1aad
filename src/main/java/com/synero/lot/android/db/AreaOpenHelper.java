/*
 * Opens area.db at version 1 with one table, area_name, holding an autoincrement _id and the text
 * columns areaId and areaName; onCreate builds it and onUpgrade rebuilds it.
 */
package com.synero.lot.android.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Local cache of the areas listed by AreaSecActivity: table area_name with the columns AreaDao
 * reads and writes.
 */
public class AreaOpenHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "area.db";
    private static final int DB_VERSION = 1;

    public AreaOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists area_name ("
                + "_id integer primary key autoincrement, "
                + "areaId text, "
                + "areaName text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table first, so every cached row is lost and onCreate
        // starts it again empty.
        db.execSQL("drop table if exists area_name");
        onCreate(db);
    }
}
