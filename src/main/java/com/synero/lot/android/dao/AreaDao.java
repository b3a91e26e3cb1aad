/*
 * Stores area id and name pairs in the SQLite table area_name, through one shared instance.
 * Callers must call openDB before any insert, query or delete, because those methods all use the
 * db field that openDB fills and close sets back to null. queryAll reads every row into RegionVO
 * objects and closes its own cursor. querylike returns an open cursor for a substring match, and
 * querylikeAll turns that cursor into RegionVOs; the caller still owns that cursor and must close
 * it.
 */
package com.synero.lot.android.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.synero.lot.android.db.AreaOpenHelper;
import com.synero.lot.android.model.net.RegionVO;

import java.util.ArrayList;

/**
 * 城市区域地址
 */
public class AreaDao {
    /**
     * Null until openDB runs and null again after close; every insert, query and delete
     * dereferences it.
     */
    private SQLiteDatabase db;
    AreaOpenHelper dbOpenHelper;
    private static AreaDao instance = null;

    /**
     * Only builds the helper; no database is opened until openDB.
     */
    private AreaDao(Context context) {
        dbOpenHelper = new AreaOpenHelper(context);
    }

    /**
     * The context from the first call is the only one handed to AreaOpenHelper; contexts passed on
     * later calls are not used.
     */
    public static AreaDao getInstance(Context context) {
        if (instance == null) {
            synchronized (AreaDao.class) {
                // Checked again under the lock so a thread that waited on the lock does not build
                // a second instance.
                if (instance == null) {
                    instance = new AreaDao(context);
                }
            }
        }
        return instance;
    }

    /**
     * 获取SQLiteDatabase
     */
    public void openDB() {
        // Each call reassigns db with a writable handle from the helper.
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
                // An open transaction is ended before closing; ending it without
                // setTransactionSuccessful rolls its changes back.
                if (db.inTransaction()) {
                    db.endTransaction();
                }
                db.close();
            } catch (Throwable e) {
                // A failure while ending or closing is only printed, so close does not throw and
                // still clears db below.
                e.printStackTrace();
            }
            // After this, the DAO needs openDB again before any other call.
            db = null;
        }
    }

    /**
     * 插入数据
     */
    public void insert(RegionVO region) {
        ContentValues values = new ContentValues();
        values.put("areaId", region.getAreaId());
        values.put("areaName", region.getAreaName());
        // The row id (or -1) that SQLiteDatabase.insert returns is not checked.
        db.insert("area_name", null, values);
    }

    public ArrayList<RegionVO> queryAll() {
        ArrayList<RegionVO> itemStringArrayList = new ArrayList<>();
        String sql = "select * from area_name ";
        Cursor cursor = db.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            RegionVO regionVO = new RegionVO();
            String id = cursor.getString(cursor.getColumnIndex("areaId"));
            String itemString1 = cursor.getString(cursor.getColumnIndex("areaName"));
            regionVO.setAreaId(id);
            regionVO.setAreaName(itemString1);
            itemStringArrayList.add(regionVO);
        }
        // The cursor is closed here because every row has already been copied into the list.
        cursor.close();
        return itemStringArrayList;
    }

    public Cursor querylike(String search) {
        String sql = "select * from area_name where areaName like ?";
        // The term is wrapped in % so it matches anywhere in the name: "an" becomes "%an%". It is
        // a bound argument, so quotes cannot change the SQL, but % or _ typed by the user still
        // act as wildcards.
        return db.rawQuery(sql, new String[]{"%" + search + "%"});
    }


    /**
     * Reads from the cursor's current position onward: a fresh cursor yields every row, but one
     * already read to the end yields an empty list. The cursor is left open.
     */
    public ArrayList<RegionVO> querylikeAll(Cursor cursor) {
        ArrayList<RegionVO> itemStringArrayList = new ArrayList<>();
        while (cursor.moveToNext()) {
            RegionVO regionVO = new RegionVO();
            String id = cursor.getString(cursor.getColumnIndex("areaId"));
            String itemString1 = cursor.getString(cursor.getColumnIndex("areaName"));
            regionVO.setAreaId(id);
            regionVO.setAreaName(itemString1);
            itemStringArrayList.add(regionVO);
        }
        return itemStringArrayList;
    }

    //可以使用c.close()函数来关闭创建的cursor
    public Cursor queryCuror() {
        String sql = "select * from area_name";
        // The caller owns the returned cursor and must close it.
        return db.rawQuery(sql, null);
    }

    public void deleteTable() {
        // A DELETE with no WHERE clause removes every row but keeps the table itself.
        String sql = "delete from area_name";
        db.execSQL(sql);
    }

}
