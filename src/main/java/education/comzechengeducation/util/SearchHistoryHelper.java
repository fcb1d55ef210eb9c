/*
 * Keeps search histories in AnyPref preferences as one JSON-serialized AdBean list per key, newest
 * first. Each add reads the whole list, removes entries with the same search text, puts the new
 * one at the front and writes the list back, so callers need not remove duplicates. Course and
 * full-text searches share one list through SEARCH_ALL_ENUM.
 */
package education.comzechengeducation.util;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.home.AdBean;

import java.util.ArrayList;

import net.nashlegend.anypref.AnyPref;

/**
 * 搜索历史: 每个key存一个AdBean列表(json)，新的在前，同一搜索词只留最新一条
 */
public class SearchHistoryHelper {

    /**
     * Each key string names one independent stored list.
     */
    public static String courseHistoryKey = "key_history_kecheng";
    public static String questionHistoryKey = "key_history_question";
    public static String errorQuestionKey = "key_error_question";
    /**
     * 全文搜索页保存的历史，和课程搜索历史同一个列表
     */
    public static String SEARCH_ALL_ENUM = courseHistoryKey;

    /**
     * An empty or cleared value yields a new empty list rather than null, so callers can add to it
     * directly.
     */
    public static ArrayList<AdBean> getHistoryBeans(String key) {
        String json = AnyPref.getPrefs(AnyPrefConfig.sample).getString(key, "");
        ArrayList<AdBean> list = TextUtils.isEmpty(json) ? null
                : GsonUtil.<AdBean>fromJsonList(json, new TypeToken<ArrayList<AdBean>>() {
        }.getType());
        return list == null ? new ArrayList<AdBean>() : list;
    }

    /**
     * 保存一条历史到最前面，去掉同一搜索词的旧记录
     */
    public static void addAdHistory(AdBean bean, String key) {
        ArrayList<AdBean> list = getHistoryBeans(key);
        // Walks backward so removing an index does not shift entries still to be checked.
        // TextUtils.equals also treats two null texts as equal.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(list.get(i).getSearchText(), bean.getSearchText())) {
                list.remove(i);
            }
        }
        // The list has no length cap, so it grows by one with each distinct search term.
        list.add(0, bean);
        // The whole list is serialized again each time and replaces the previous stored value.
        AnyPref.getPrefs(AnyPrefConfig.sample).putString(key, GsonUtil.toJson(list)).apply();
    }

    public static void saveHistory(AdBean bean, String key) {
        addAdHistory(bean, key);
    }

    public static void addHistory(String newHistory, String key) {
        addAdHistory(new AdBean(newHistory), key);
    }

    /**
     * 所有历史的搜索词，没有历史时为null
     */
    public static String[] getHistoryItems(String key) {
        ArrayList<AdBean> list = getHistoryBeans(key);
        // Returns null, not an empty array, so callers must check for null.
        if (list.isEmpty()) {
            return null;
        }
        String[] items = new String[list.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = list.get(i).getSearchText();
        }
        return items;
    }

    public static void clearHistory(String key) {
        // An empty value makes getHistoryBeans treat the key as having no history.
        AnyPref.getPrefs(AnyPrefConfig.sample).putString(key, "").apply();
    }
}
