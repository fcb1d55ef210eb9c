/*
 * Opens download_info.db at version 1 and creates the download_info table the first time the
 * database is opened.
 */
package com.mibeto.download.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 下载信息数据库：表 download_info，每个下载文件一行
 */
public class DownloadDbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "download_info.db";
    private static final int DATABASE_VERSION = 1;

    public DownloadDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The table has no primary key or unique constraint, so inserting the same id twice keeps
        // both rows.
        db.execSQL("CREATE TABLE download_info (id TEXT, downloadUrl TEXT, filePath TEXT, size INTEGER,"
                + " downloadLocation INTEGER, downloadStatus INTEGER)");
    }

    /**
     * Raising DATABASE_VERSION calls this on existing databases, and this body leaves the table
     * unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
