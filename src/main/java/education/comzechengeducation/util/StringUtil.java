/*
 * Null-safe emptiness check built on Android's TextUtils.isEmpty.
 */
package education.comzechengeducation.util;

import android.text.TextUtils;

/**
 * 字符串工具类
 */
public class StringUtil {

    public static boolean isNullOrEmpty(String string) {
        return string == null || TextUtils.isEmpty(string);
    }
}
