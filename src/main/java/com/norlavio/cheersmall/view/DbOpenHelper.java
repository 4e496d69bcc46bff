/*
 * SQLite helper for the database file my_provider.db, whose onCreate builds the themedata table
 * holding a title, link and local image path for each row.
 */
package com.norlavio.cheersmall.view;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库操作助手操作
 */

public class DbOpenHelper extends SQLiteOpenHelper
{

    private static DbOpenHelper helper;

    public DbOpenHelper(Context context,String name, SQLiteDatabase.CursorFactory
            factory, int version)
    {
        super(context, name, factory, version);
    }


    /**
     * Synchronized lazy singleton: the first caller's context and version 1 are fixed for the
     * process, and later contexts are ignored.
     */
    public static synchronized DbOpenHelper getInstance(Context context) {
        if (null == helper) {
            helper = new DbOpenHelper(context,"my_provider.db",null,1);
        }
        return helper;
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // An integer primary key named _id aliases SQLite's rowid, so ids are assigned
        // automatically when omitted.
        db.execSQL("create table themedata ("
                + "_id integer primary key, "
                + "title Text, "
                + "link Text,"
                + "imageLocalUrl Text)");
    }


    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }
}
