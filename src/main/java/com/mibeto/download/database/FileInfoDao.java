/*
 * Keeps download records in the download_info table, keyed by id, through a writable database that
 * the constructor opens from DownloadDbHelper. save inserts a row or updates the existing one,
 * depending on hasRecord. getFileInfo reads a record back, but deletes it and returns null when
 * its file no longer exists on disk. updateStatus and delete change rows by id.
 */
package com.mibeto.download.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.mibeto.download.FileInfo;

import java.io.File;

/**
 * 下载信息 DAO 层操作
 */
public class FileInfoDao {

    private Context context;

    private SQLiteDatabase database;

    public FileInfoDao(Context context) {
        this.context = context;
        this.database = new DownloadDbHelper(context).getWritableDatabase();
    }

    /**
     * Runs one query for id and reports whether any row matched, closing the cursor before it
     * returns.
     */
    private boolean hasRecord(String id) {
        Cursor cursor = database.query("download_info", null, " id = ? ",
                new String[]{id}, null, null, null);
        boolean isExist = cursor.moveToNext();
        cursor.close();
        return isExist;
    }

    public void save(FileInfo fileInfo) {
        if (fileInfo == null) return;
        ContentValues values = new ContentValues();
        values.put("id", fileInfo.getId());
        values.put("downloadUrl", fileInfo.getDownloadUrl());
        values.put("filePath", fileInfo.getFilePath());
        values.put("size", fileInfo.getSize());
        values.put("downloadLocation", fileInfo.getDownloadLocation());
        values.put("downloadStatus", fileInfo.getDownloadStatus());
        // Checking for an existing row first means saving the same id twice updates that row in
        // place instead of inserting a second one.
        if (this.hasRecord(fileInfo.getId())) {
            this.database.update("download_info", values, "id = ?",
                    new String[]{fileInfo.getId()});
        } else {
            this.database.insert("download_info", null, values);
        }
    }

    public FileInfo getFileInfo(String id) {
        Cursor cursor = this.database.query("download_info", null, " id = ? ",
                new String[]{id}, null, null, null);
        FileInfo fileInfo = null;
        // If several rows matched, each pass overwrites fileInfo, so the last row wins; when no
        // row matches, null is returned.
        while (cursor.moveToNext()) {
            fileInfo = new FileInfo();
            // Columns are read by the same names that save writes, so a renamed column must change
            // in both methods.
            fileInfo.setId(cursor.getString(cursor.getColumnIndex("id")));
            fileInfo.setDownloadUrl(cursor.getString(cursor.getColumnIndex("downloadUrl")));
            fileInfo.setFilePath(cursor.getString(cursor.getColumnIndex("filePath")));
            fileInfo.setSize(cursor.getLong(cursor.getColumnIndex("size")));
            fileInfo.setDownloadLocation(cursor
                    .getLong(cursor.getColumnIndex("downloadLocation")));
            fileInfo.setDownloadStatus(cursor.getInt(cursor.getColumnIndex("downloadStatus")));
            // 验证文件路径的有效性
            File file = new File(fileInfo.getFilePath());
            // A record whose file has vanished from disk is removed, and null is returned, so
            // callers see it the same as a missing record.
            if (!file.exists()) {
                cursor.close();
                this.delete(id);
                return null;
            }
        }
        cursor.close();
        return fileInfo;
    }

    public void updateStatus(String id, int status) {
        // A null or empty id is ignored; an id with no row simply updates nothing.
        if (TextUtils.isEmpty(id)) return;
        ContentValues values = new ContentValues();
        values.put("downloadStatus", status);
        this.database.update("download_info", values, "id = ?", new String[]{id});
    }

    public void delete(String id) {
        if (hasRecord(id)) {
            this.database.delete("download_info", "id = ?", new String[]{id});
        }
    }
}
