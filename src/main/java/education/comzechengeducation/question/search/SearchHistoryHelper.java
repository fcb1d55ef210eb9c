/*
 * Stores search histories in preferences as comma-separated strings, one string per key, with the
 * newest entry first. addHistory removes an earlier copy of the new entry and puts it at the
 * front. getHistoryItems splits the stored string and returns null when it is empty.
 */
package education.comzechengeducation.question.search;

import android.text.TextUtils;

import education.comzechengeducation.bean.AnyPrefConfig;

import net.nashlegend.anypref.AnyPref;

public class SearchHistoryHelper {

    /**
     * Preference keys; each one holds a separate history string.
     */
    static String courseHistoryKey = "key_history_kecheng";
    static String questionHistoryKey = "key_history_question";
    static String errorQuestionKey = "key_error_question";

    /**
     * 保存历史到sp
     */
    public static void addHistory(String newHistory, String key) {
        String historyStr = getHistory(key);
        //删除相同的搜索条目,后添加的在前
        for (int i = 0; i < (getHistoryItems(key) == null ? 0 : getHistoryItems(key).length); i++) {
            if ((newHistory).equals(getHistoryItems(key)[i])) {
                // The leading comma lets the first entry match ",entry," like the rest, and
                // substring(1) removes it again. Example: "b,a," with "a" gives ",b,a,", then
                // ",b,", then "b,".
                historyStr = ("," + historyStr).replace("," + newHistory + ",", ",").substring(1);
            }
        }

        if (TextUtils.isEmpty(historyStr)) {
            // Each entry ends with a comma, which the removal step above depends on.
            historyStr = newHistory + ",";
        } else {
            historyStr = newHistory + "," + historyStr;
        }

        AnyPref.getPrefs(AnyPrefConfig.sample)
                .putString(key, historyStr)
                .apply();
    }

    /**
     * 获取到所有的历史记录
     */
    public static String getHistory(String key) {
        return AnyPref.getPrefs(AnyPrefConfig.sample)
                .getString(key, "")
                .toString();
    }

    public static String[] getHistoryItems(String key) {
        String history = getHistory(key);
        // An empty history gives null, not an empty array.
        return (TextUtils.isEmpty(history)) ? null : history.split(",");
    }

    /**
     * 清空搜索历史
     */
    public static void clearHistory(String key) {

        AnyPref.getPrefs(AnyPrefConfig.sample)
                .putString(key, "")
                .apply();
    }
}
