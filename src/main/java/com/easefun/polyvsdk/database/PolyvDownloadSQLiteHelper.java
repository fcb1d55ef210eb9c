/*
 * Keeps download records in one SQLite table and uses the triple vid, bitrate and fileType as the
 * key for every update and delete. getInstance hands out one process-wide helper built on the
 * application context, and release drops it so the next call opens a new one. insert writes every
 * field of a PolyvDownloadInfo, and each update method changes one or two columns of the rows
 * matching the key. read turns a cursor row back into a PolyvDownloadInfo, including progress and
 * sort key. Lookups by vid alone return the oldest matching row.
 */
package com.easefun.polyvsdk.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.easefun.polyvsdk.bean.PolyvDownloadInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 下载列表数据库：每个 vid、码率、文件类型一条记录
 */
public class PolyvDownloadSQLiteHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "downloadlist.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE = "downloadlist";
    /**
     * Used by delete, isAdd and every update: all three parts must match, so the same vid at
     * another bitrate or file type is a separate row.
     */
    private static final String KEY_WHERE = "vid=? and bitrate=? and fileType=?";
    /**
     * Read and written only under the class lock, in getInstance and in release.
     */
    private static PolyvDownloadSQLiteHelper instance;

    public static synchronized PolyvDownloadSQLiteHelper getInstance(Context context) {
        if (instance == null) {
            // Built on the application context so the shared helper does not hold the caller's
            // activity.
            instance = new PolyvDownloadSQLiteHelper(context.getApplicationContext());
        }
        return instance;
    }

    private PolyvDownloadSQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column names must match the strings used in insert and read, so a rename has to change
        // all three places. percent, total, status, newdown and isInvalid default to 0. sortedKeys
        // has no default and may stay NULL.
        db.execSQL("create table if not exists " + TABLE + " (_id integer primary key autoincrement,"
                + " vid varchar(20), title varchar(100), duration varchar(20), filesize int, bitrate int,"
                + " fileType int, percent int default 0, total int default 0, status int default 0,"
                + " newdown int default 0, kechengImage varchar(200), firstImage varchar(200),"
                + " kechengtitle varchar(100), kechengid int, isInvalid int default 0, endTime varchar(20),"
                + " sortedKeys int)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private static String[] keyOf(PolyvDownloadInfo info) {
        // Bitrate and fileType go in as strings because selection arguments are strings. SQLite
        // converts them for comparison with the int columns because those columns have integer
        // affinity.
        return new String[]{info.getVid(), String.valueOf(info.getBitrate()), String.valueOf(info.getFileType())};
    }

    public void insert(PolyvDownloadInfo info) {
        ContentValues values = new ContentValues();
        values.put("vid", info.getVid());
        values.put("title", info.getTitle());
        values.put("duration", info.getDuration());
        values.put("filesize", info.getFilesize());
        values.put("bitrate", info.getBitrate());
        values.put("fileType", info.getFileType());
        values.put("percent", info.getPercent());
        values.put("total", info.getTotal());
        values.put("status", info.getStatus());
        values.put("newdown", info.getNewdown());
        values.put("kechengImage", info.getKechengImage());
        values.put("firstImage", info.getFirstImage());
        values.put("kechengtitle", info.getKechengtitle());
        values.put("kechengid", info.getKechengid());
        values.put("isInvalid", info.getIsInvalid());
        values.put("endTime", info.getEndTime());
        // A null sortedKeys is stored as SQL NULL, which read turns back into null.
        values.put("sortedKeys", info.getSortedKeys());
        // No key check is made here, so repeated calls add more rows with the same key. isAdd is
        // the way to test whether one already exists.
        getWritableDatabase().insert(TABLE, null, values);
    }

    public void delete(PolyvDownloadInfo info) {
        // Removes every row matching the key, so any duplicates go together.
        getWritableDatabase().delete(TABLE, KEY_WHERE, keyOf(info));
    }

    /**
     * 是否已在下载列表
     */
    public boolean isAdd(PolyvDownloadInfo info) {
        // Only _id is fetched because just the count matters. try-with-resources closes the cursor
        // on every path.
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"_id"}, KEY_WHERE, keyOf(info), null, null, null)) {
            return cursor.getCount() > 0;
        }
    }

    /**
     * 下载进度：已下载和总字节数
     */
    public void update(PolyvDownloadInfo info, long percent, long total) {
        ContentValues values = new ContentValues();
        // Stored as given. The media controller's download check treats a non-zero total equal to
        // percent as finished.
        values.put("percent", percent);
        values.put("total", total);
        getWritableDatabase().update(TABLE, values, KEY_WHERE, keyOf(info));
    }

    /**
     * 新下载标记，0 为已看过
     */
    public void update(PolyvDownloadInfo info, int newdown) {
        // Chosen by argument type: a call with two int arguments still resolves to the progress
        // overload above, because both ints widen to long.
        ContentValues values = new ContentValues();
        values.put("newdown", newdown);
        getWritableDatabase().update(TABLE, values, KEY_WHERE, keyOf(info));
    }

    /**
     * 观看位置(毫秒)，存在 status
     */
    public void updatetime(PolyvDownloadInfo info, int position) {
        ContentValues values = new ContentValues();
        // The position goes into the status column, so read returns it through getStatus.
        values.put("status", position);
        getWritableDatabase().update(TABLE, values, KEY_WHERE, keyOf(info));
    }

    /**
     * 1 为已失效（课程已无权限）
     */
    public void upisInvalid(PolyvDownloadInfo info, int isInvalid) {
        ContentValues values = new ContentValues();
        values.put("isInvalid", isInvalid);
        getWritableDatabase().update(TABLE, values, KEY_WHERE, keyOf(info));
    }

    /**
     * 到期日，"yyyy-MM-dd"
     */
    public void updateEndTime(PolyvDownloadInfo info, String endTime) {
        ContentValues values = new ContentValues();
        values.put("endTime", endTime);
        getWritableDatabase().update(TABLE, values, KEY_WHERE, keyOf(info));
    }

    /**
     * 到期时间(毫秒)，按 "yyyy-MM-dd" 存；null 不改
     */
    public void updateEndTime(PolyvDownloadInfo info, Long endTime) {
        if (endTime != null) {
            // The milliseconds are formatted in the device's default time zone, so the same
            // instant can be stored as a different day on another device. Locale.CHINA fixes only
            // how digits are written.
            updateEndTime(info, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(endTime)));
        }
    }

    /**
     * vid 的第一条记录，没有为 null
     */
    public PolyvDownloadInfo getPolyvDownloadInfo(String vid) {
        // Matches vid alone, ordered by _id with limit 1. When a vid has rows for several bitrates
        // or file types, the earliest inserted one is returned.
        try (Cursor cursor = getReadableDatabase().query(TABLE, null, "vid=?", new String[]{vid}, null, null, "_id", "1")) {
            return cursor.moveToFirst() ? read(cursor) : null;
        }
    }

    /**
     * 全部记录，按加入顺序
     */
    public List<PolyvDownloadInfo> getAll() {
        List<PolyvDownloadInfo> infos = new ArrayList<>();
        // Ordered by _id, which follows insertion order; sortedKeys plays no part here.
        try (Cursor cursor = getReadableDatabase().query(TABLE, null, null, null, null, null, "_id")) {
            while (cursor.moveToNext()) {
                infos.add(read(cursor));
            }
        }
        return infos;
    }

    /**
     * 关闭数据库，下次 getInstance 重新打开
     */
    public void release() {
        // The shared reference is cleared only if it still points at this helper, so releasing an
        // old helper late cannot drop a newer one.
        synchronized (PolyvDownloadSQLiteHelper.class) {
            if (instance == this) {
                instance = null;
            }
        }
        // close runs outside the lock; a getInstance call that arrives after the reference is
        // cleared builds a fresh helper while this one closes.
        close();
    }

    private static PolyvDownloadInfo read(Cursor cursor) {
        // Arguments follow the fourteen-argument constructor, with fileType sixth and kechengImage
        // in the vinImage slot. percent and total are not constructor arguments, so they are set
        // afterwards.
        PolyvDownloadInfo info = new PolyvDownloadInfo(
                cursor.getString(cursor.getColumnIndexOrThrow("vid")),
                cursor.getString(cursor.getColumnIndexOrThrow("duration")),
                cursor.getLong(cursor.getColumnIndexOrThrow("filesize")),
                cursor.getInt(cursor.getColumnIndexOrThrow("bitrate")),
                cursor.getString(cursor.getColumnIndexOrThrow("title")),
                cursor.getInt(cursor.getColumnIndexOrThrow("fileType")),
                cursor.getString(cursor.getColumnIndexOrThrow("kechengtitle")),
                cursor.getString(cursor.getColumnIndexOrThrow("firstImage")),
                cursor.getInt(cursor.getColumnIndexOrThrow("newdown")),
                cursor.getInt(cursor.getColumnIndexOrThrow("status")),
                cursor.getString(cursor.getColumnIndexOrThrow("kechengImage")),
                cursor.getInt(cursor.getColumnIndexOrThrow("kechengid")),
                cursor.getInt(cursor.getColumnIndexOrThrow("isInvalid")),
                cursor.getString(cursor.getColumnIndexOrThrow("endTime")));
        info.setPercent(cursor.getLong(cursor.getColumnIndexOrThrow("percent")));
        info.setTotal(cursor.getLong(cursor.getColumnIndexOrThrow("total")));
        int sortedKeys = cursor.getColumnIndexOrThrow("sortedKeys");
        // isNull is checked first because getInt on a NULL column can give 0, which would turn a
        // missing sort key into a real one.
        info.setSortedKeys(cursor.isNull(sortedKeys) ? null : cursor.getInt(sortedKeys));
        return info;
    }
}
