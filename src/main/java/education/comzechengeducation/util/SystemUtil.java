/*
 * Static accessors for a fixed AES key constant and for the device model string taken from
 * Build.MODEL.
 */
package education.comzechengeducation.util;

import android.os.Build;

/**
 * 系统信息
 */
public class SystemUtil {

    /**
     * 密码加密(AES)用的16字节密钥
     */
    private static final String ENCRYPT_KEY = "zc9jbc5j70tW1r55";

    public static String getEncryptKey() {
        return ENCRYPT_KEY;
    }

    /**
     * 手机型号，如"MI 9"
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * Alias of getSystemModel, returning the same Build.MODEL value.
     */
    public static String getDeviceModel() {
        return getSystemModel();
    }
}
