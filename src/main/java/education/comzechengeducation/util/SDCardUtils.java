/*
 * Static helpers for storage paths and for free or total space. The size methods read a StatFs and
 * multiply the block count by the block size, using the long getters from API 18 and the int
 * getters before it.
 */
package education.comzechengeducation.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import education.comzechengeducation.BaseApplication;

import java.io.File;

public class SDCardUtils {
    /**
     * Throwing here also blocks instantiation through reflection.
     */
    private SDCardUtils() {
        /* cannot be instantiated */
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * app的缓存文件位置
     */
    public static String getCacheDirPath(Context context) {
        // The trailing separator lets callers append a file name directly.
        return context.getCacheDir().getAbsolutePath() + File.separator;
    }

    /**
     * app的大数据文件
     */
    public static String getFilesDirPath(Context context) {
        return context.getFilesDir().getAbsolutePath() + File.separator;
    }

    /**
     * 系统根目录的路径
     */
    public static String getRootDirPath() {
        // Environment.getRootDirectory is the Android system partition root, not external storage.
        return Environment.getRootDirectory().getAbsolutePath();
    }

    /**
     * 获取sd卡剩余空间,返回值以byte为单位
     */
    public static long getExternalAvailableSize() {
        // Declared long so that even the int values from the old getters are multiplied in 64
        // bits: 4,096-byte blocks × 1,000,000 gives 4,096,000,000, past the int range.
        long blockSize;
        long availableBlocks;
        // Returns −1 when external storage is not mounted, so callers must treat a negative value
        // as unknown rather than as zero space.
        if (isExternalStorageMounted()) {
            String dir;
            // From API 10 the stat is taken on the app's own Pictures folder under external files;
            // the volume that folder sits on decides the figure.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1) {
                File sdDir = BaseApplication.getAppInstance()
                        .getExternalFilesDir(Environment.DIRECTORY_PICTURES);

                dir = sdDir.getAbsolutePath();
            } else {
                dir = Environment.getExternalStorageDirectory().getAbsolutePath();
            }
            final StatFs sf = new StatFs(dir + File.separator);

            //获取block的大小
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                blockSize = sf.getBlockSize();  //block size单位为字节
                //获取可用block的数量
                availableBlocks = sf.getAvailableBlocks();
            } else {
                blockSize = sf.getBlockSizeLong();  //block size单位为字节
                //获取可用block的数量
                availableBlocks = sf.getAvailableBlocksLong();
            }
            //返回值单位为字节
            return availableBlocks * blockSize;
        }
        return -1;
    }

    /**
     * SD卡可用时返回系统根目录,否则返回null
     */
    public static File getRootDirectory() {
        // Mount state only gates the result; the directory itself is the same system root as
        // getRootDirPath.
        if (isExternalStorageMounted()) {
            return Environment.getRootDirectory();
        } else {
            return null;
        }
    }

    /**
     * 判断SDCard是否可用
     */
    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }


    /**
     * 获取剩余空间,返回值以byte为单位
     */
    public static long getDataAvailableSize() {
        long blockSize;
        long availableBlocks;
        // Measures the internal data partition, so it works whether or not external storage is
        // mounted.
        final StatFs stat = new StatFs(Environment.getDataDirectory().getPath());

        //获取block的大小
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = stat.getBlockSize();  //block size单位为字节
            //获取可用block的数量
            availableBlocks = stat.getAvailableBlocks();
        } else {
            blockSize = stat.getBlockSizeLong();  //block size单位为字节
            //获取可用block的数量
            availableBlocks = stat.getAvailableBlocksLong();
        }
        //返回值单位为字节
        return availableBlocks * blockSize;
    }

    /**
     * 获取内部存储总空间,这里的返回值以byte作为单位
     */
    public static long getDataTotalSize() {
        long blockSize;
        long totalBlocks;
        final StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Same API 18 split as above, but reading total block counts instead of available ones.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = stat.getBlockSize();  //block size单位为字节
            //获取总的block的数量
            totalBlocks = stat.getBlockCount();
        } else {
            blockSize = stat.getBlockSizeLong();  //block size单位为字节
            //获取总的block的数量
            totalBlocks = stat.getBlockCountLong();
        }
        //返回值单位为字节
        return totalBlocks * blockSize;
    }
}
