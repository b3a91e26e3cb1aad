/*
 * Opens country.db at version 1 with one table, country_name, holding an autoincrement _id and the
 * text columns countryId and countryName; SQLiteOpenHelper calls onCreate when the file is new.
 */
package com.synero.lot.android.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Local cache of the countries listed by CountrySecActivity: table country_name with the columns
 * CountryDao reads and writes.
 */
public class CountryOpenHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "country.db";
    private static final int DB_VERSION = 1;

    public CountryOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists country_name ("
                + "_id integer primary key autoincrement, "
                + "countryId text, "
                + "countryName text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A raised DB_VERSION drops the table and all its cached rows before onCreate builds it
        // again empty.
        db.execSQL("drop table if exists country_name");
        onCreate(db);
    }
}
