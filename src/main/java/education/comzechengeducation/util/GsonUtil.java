/*
 * Converts between JSON and objects through one shared Gson instance. Both parsers return null
 * without parsing when the input is null or empty, so callers must handle a null result.
 */
package education.comzechengeducation.util;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class GsonUtil {

    private static Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> classOfT){
        if(TextUtils.isEmpty(json)){
            return null;
        }
        return gson.fromJson(json, classOfT);
    }

    public static <T> ArrayList<T> fromJsonList(String json, Type type) {
        if(TextUtils.isEmpty(json)){
            return null;
        }
        return gson.fromJson(json, type);
    }

    public static <T> String toJson(T src){
        return gson.toJson(src);
    }
}
