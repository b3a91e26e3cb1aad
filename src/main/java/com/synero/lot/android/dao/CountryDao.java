/*
 * Stores country id and name pairs in the SQLite table country_name, following the same pattern as
 * the area store: one shared instance, and a database handle that openDB sets and close clears. No
 * other method works until openDB has been called, since each one dereferences that handle.
 * queryAll copies every row into CountryVO objects and closes its cursor. querylike opens a
 * substring-match cursor that querylikeAll converts to objects, leaving the caller to close it.
 */
package com.synero.lot.android.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.synero.lot.android.db.CountryOpenHelper;
import com.synero.lot.android.model.net.CountryVO;

import java.util.ArrayList;

/**
 * 国家名称
 */
public class CountryDao {
    /**
     * Set only by openDB and cleared by close; it is null whenever the database is not open.
     */
    private SQLiteDatabase db;
    CountryOpenHelper dbOpenHelper;
    private static CountryDao instance = null;

    /**
     * The constructor creates the helper but opens nothing.
     */
    private CountryDao(Context context) {
        dbOpenHelper = new CountryOpenHelper(context);
    }

    /**
     * The context given on the first call goes to CountryOpenHelper; any context passed later is
     * ignored because the instance already exists.
     */
    public static CountryDao getInstance(Context context) {
        if (instance == null) {
            synchronized (CountryDao.class) {
                // This second check inside the synchronized block keeps a thread that waited on
                // the lock from creating another instance.
                if (instance == null) {
                    instance = new CountryDao(context);
                }
            }
        }
        return instance;
    }

    /**
     * 获取SQLiteDatabase
     */
    public void openDB() {
        // Calling this again replaces the handle with a fresh writable one from the helper.
        db = dbOpenHelper.getWritableDatabase();
    }

    public SQLiteDatabase getDB() {
        return db;
    }

    /**
     * close the database
     */
    public void close() {
        if (db != null) {
            try {
                // A transaction left open is ended first, which rolls it back unless it was marked
                // successful.
                if (db.inTransaction()) {
                    db.endTransaction();
                }
                db.close();
            } catch (Throwable e) {
                // Errors are printed and swallowed so that db is still reset below.
                e.printStackTrace();
            }
            // Resetting the field means the next call after close needs openDB first.
            db = null;
        }
    }

    /**
     * 插入数据
     */
    public void insert(CountryVO country) {
        ContentValues values = new ContentValues();
        values.put("countryId", country.getCountryId());
        values.put("countryName", country.getCountryName());
        // A failed insert returns -1 here, and that return value is ignored.
        db.insert("country_name", null, values);
    }

    public ArrayList<CountryVO> queryAll() {
        ArrayList<CountryVO> itemStringArrayList = new ArrayList<>();
        String sql = "select * from country_name ";
        Cursor cursor = db.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            CountryVO countryVO = new CountryVO();
            String id = cursor.getString(cursor.getColumnIndex("countryId"));
            String itemString1 = cursor.getString(cursor.getColumnIndex("countryName"));
            countryVO.setCountryId(id);
            countryVO.setCountryName(itemString1);
            itemStringArrayList.add(countryVO);
        }
        // Every row has already been copied into the list, so the cursor can be closed before
        // returning.
        cursor.close();
        return itemStringArrayList;
    }

    public Cursor querylike(String search) {
        String sql = "select * from country_name where countryName like ?";
        // With search "fr" the bound argument is "%fr%", matching "fr" anywhere in countryName.
        // Binding keeps quotes from altering the statement, while % and _ in the input still act
        // as wildcards.
        return db.rawQuery(sql, new String[]{"%" + search + "%"});
    }


    /**
     * Walks the cursor from wherever it currently stands; passing a cursor that is already
     * exhausted gives an empty list. It does not close the cursor.
     */
    public ArrayList<CountryVO> querylikeAll(Cursor cursor) {
        ArrayList<CountryVO> itemStringArrayList = new ArrayList<>();
        while (cursor.moveToNext()) {
            CountryVO countryVO = new CountryVO();
            String id = cursor.getString(cursor.getColumnIndex("countryId"));
            String itemString1 = cursor.getString(cursor.getColumnIndex("countryName"));
            countryVO.setCountryId(id);
            countryVO.setCountryName(itemString1);
            itemStringArrayList.add(countryVO);
        }
        return itemStringArrayList;
    }

    //可以使用c.close()函数来关闭创建的cursor
    public Cursor queryCuror() {
        String sql = "select * from country_name";
        // The returned cursor belongs to the caller, who must close it.
        return db.rawQuery(sql, null);
    }

    public void deleteTable() {
        // Clears all rows; the table and its columns stay in place for later inserts.
        String sql = "delete from country_name";
        db.execSQL(sql);
    }
}
