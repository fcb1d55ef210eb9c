/*
 * Compresses a file's bytes with GZIP and returns the result as text. Both conversions use
 * ISO-8859-1, which maps each byte value 0 to 255 to exactly one char and back, so file bytes and
 * compressed bytes survive being held in a String. Failures are printed and become null, and each
 * following step passes that on: an unreadable file gives null bytes, bytesToString then fails on
 * them, and gzipCompress fails on the null string, so compressFile returns null.
 */
package education.comzechengeducation.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.zip.GZIPOutputStream;

public class ImageUtil {
    public static final String CHARSET = "ISO-8859-1";

    public static String compressFile(File file) {
        byte[] bytes = readFileBytes(file);
        return gzipCompress(bytesToString(bytes));
    }

    private static byte[] readFileBytes(File file) {
        byte[] bytes = null;
        try {
            FileInputStream fis = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream((int) file.length());
            byte[] buffer = new byte[1024];
            int len;
            while ((len = fis.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            bytes = bos.toByteArray();
            fis.close();
            bos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

    private static String bytesToString(byte[] bytes) {
        String content = null;
        try {
            content = new String(bytes, CHARSET);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    public static String gzipCompress(String string) {
        String compress = null;
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            GZIPOutputStream gzipOutputStream = new GZIPOutputStream(bos);
            gzipOutputStream.write(string.getBytes(CHARSET));
            gzipOutputStream.finish();
            gzipOutputStream.close();
            compress = bos.toString(CHARSET);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return compress;
    }
}
