/*
 * JSON helpers in two styles. One style uses Gson to convert between strings or JsonObject trees
 * and typed objects. The other uses org.json to pull a single field out of a response object. The
 * field lookups catch parse errors and fall back to an empty string, false or a possibly partial
 * list, so callers cannot tell a missing field from malformed input. The plain Gson wrappers
 * instead let JsonSyntaxException reach the caller.
 */
package education.comzechengeducation.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    private static Gson gson = new Gson();


    /**
     * A null json yields null, because Gson returns null for null input.
     */
    public static <T> T fromJson(String json, Class<T> classOfT) throws JsonSyntaxException {
        return gson.fromJson(json, classOfT);
    }

    public static <T> String toJson(T object) {
        return gson.toJson(object);
    }

    /**
     * Parses in two passes: first into raw JsonObject trees, then each tree into classOfT. Any
     * exception, such as non-array input or the null that Gson returns for an empty string, stops
     * the loop, and items already converted remain in the returned list.
     */
    public static <T> ArrayList<T> parseJsonList(String result, Class<T> classOfT) {
        ArrayList<T> list = new ArrayList<>();
        try {
            Type userListType = new TypeToken<ArrayList<JsonObject>>() {
            }.getType();
            ArrayList<JsonObject> jsonObjects;
            jsonObjects = new Gson().fromJson(result, userListType);
            for (JsonObject jsonObject : jsonObjects) {
                list.add(new Gson().fromJson(jsonObject, classOfT));
            }
        } catch (Exception e) {
            Log.e(JsonUtils.class.getSimpleName(), e.getMessage());
        }
        return list;
    }

    /**
     * Each element goes through getString, so numbers and booleans come back as their text. A
     * malformed array returns whatever was collected before the error.
     */
    public static ArrayList<String> parseStringArray(String jsonArrayString) {
        ArrayList<String> strings = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(jsonArrayString);
            for (int i = 0; i < jsonArray.length(); i++) {
                strings.add(jsonArray.getString(i));
            }
        } catch (JSONException e) {
            Log.e(JsonUtils.class.getSimpleName(), e.getMessage());
        }
        return strings;
    }

    public static String getResultObj(String result) {
        return optStringField(result, "resultObj");
    }

    /**
     * optString returns an empty string for a missing key, and a nested object or array comes back
     * as its JSON text. This is how getResultObj hands a sub-object on for a second parse.
     */
    public static String optStringField(String result, String fieldName) {
        String value = "";
        try {
            JSONObject jsonObject = new JSONObject(result);
            value = jsonObject.optString(fieldName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    public static <T> T fromJsonObject(JsonObject json, Class<T> classOfT) throws JsonSyntaxException {
        return gson.fromJson(json, classOfT);
    }

    public static <T> T fromJsonType(String json, Type typeOfT) throws JsonSyntaxException {
        return gson.fromJson(json, typeOfT);
    }

    public static String getMessage(String json) {
        return optStringField(json, "message");
    }

    /**
     * Reads one level down, from the object stored under "data". If "data" is absent or is not an
     * object, the result stays empty.
     */
    public static String getDataField(String json, String field) {
        String value = "";
        try {
            JSONObject jsonObject = new JSONObject(json).optJSONObject("data");
            if (jsonObject != null) {
                value = jsonObject.optString(field);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * optBoolean also accepts the strings "true" and "false" in any case. A missing field or
     * invalid JSON gives false.
     */
    public static boolean optBooleanField(String result, String fieldName) {
        boolean value = false;
        try {
            JSONObject jsonObject = new JSONObject(result);
            value = jsonObject.optBoolean(fieldName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * readLine drops line terminators and nothing re-adds them, so a multi-line asset comes back
     * as one joined line. Text is decoded with the platform default charset. On an IOException the
     * text read so far is returned.
     */
    public static String readAssetFile(Context context, String fileName) {
        StringBuilder response = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(assetManager.open(fileName)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                response.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response.toString();
    }

    /**
     * Unlike getDataField, this returns the whole "data" value as text. Example: {"data":{"a":1}}
     * yields {"a":1}.
     */
    public static String getData(String json) {
        String value = "";
        try {
            JSONObject jsonObject = new JSONObject(json);
            value = jsonObject.optString("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Builds a new default Gson on each call, so the output matches toJson, which uses the shared
     * default instance.
     */
    public static String toJsonString(Object object) {
        return new Gson().toJson(object);

    }
}
