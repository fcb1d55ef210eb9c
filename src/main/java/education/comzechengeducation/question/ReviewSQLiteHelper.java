/*
 * Opens the local review database through the platform helper and, on first creation, defines the
 * reviewlist table, which holds question records with their answers, notes, counts and flags.
 * getInstance hands out one shared helper for the file review_db at schema version 1. The other
 * constructors only pass their arguments to the base class.
 */
package education.comzechengeducation.question;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class ReviewSQLiteHelper extends SQLiteOpenHelper {
    private static final String LOG_TAG ="ReviewSQLite";
    private static ReviewSQLiteHelper instance;

    public ReviewSQLiteHelper(@Nullable Context context, @Nullable String name,
                              @Nullable SQLiteDatabase.CursorFactory factory, int version) {
        super(context,name,factory,version);
    }

    /**
     * The base helper calls this when the database file does not yet exist and is first opened;
     * the if-not-exists clause keeps a repeat run from failing on an existing table.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists " +
                "reviewlist" + "(" +
                "analysis varchar(2000), " +
                "answer varchar(10), " +
                "answerNote varchar(2000), " +
                "noteEndDate varchar(100), " +
                "answerTime varchar(100), " +
                "isStar boolean , " +
                "examinationPoint varchar(100) , " +
                "fallibilityAnswer varchar(10) , " +
                "id varchar(50) , " +
                "imageUrl varchar(100) , " +
                "questionHouseId int , " +
                "questionTitle varchar(1000) , " +
                "questionType varchar(20) , " +
                "rightCount int," +
                "subject varchar(100)," +
                "totalCount int," +
                "userAnswer varchar(10)," +
                "source varchar(200)," +
                "analysisImgUrl varchar(100)," +
                "analysisAuxiliary varchar(2000)," +
                "count int," +
                "hasAccess boolean,status boolean,videoAnalysisChannelId varchar(100)," +
                "videoQuestionChannelId varchar(100),isAskQuestion boolean," +
                "examPointId int default 0," +
                "total int default 0," +
                "primary key (vid, bitrate, fileType))");
    }

    /**
     * Only logs: raising the version passed to getInstance would run this method but leave the
     * existing table unchanged, so new columns would not appear in databases created earlier.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i(LOG_TAG,"update Database------------->");
    }

    /**
     * Lazily creates the helper on the first call; later calls return that same object and ignore
     * their context argument, so the first caller's context is the one kept.
     */
    public static ReviewSQLiteHelper getInstance(Context context){
        if(instance == null)
            instance = new ReviewSQLiteHelper(context, "review_db", null,1);
        return instance;
    }

    public ReviewSQLiteHelper(@Nullable Context context, @Nullable String name, @Nullable SQLiteDatabase.CursorFactory factory, int version, @Nullable DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }

    /**
     * Usable only on API level 28 and above, where the platform accepts open parameters.
     */
    @RequiresApi(api = Build.VERSION_CODES.P)
    public ReviewSQLiteHelper(@Nullable Context context, @Nullable String name, int version, @NonNull SQLiteDatabase.OpenParams openParams) {
        super(context, name, version, openParams);
    }
}
