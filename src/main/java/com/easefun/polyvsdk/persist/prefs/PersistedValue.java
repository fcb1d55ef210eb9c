/*
 * Keeps one value of type T under a file name and key. It is loaded lazily from a replaceable
 * PersistedStore on first read and written through on every set. The default store serializes the
 * value with Gson into private SharedPreferences from the SDK's application context. The type used
 * for deserializing is either passed in or resolved from the subclass's generic superclass.
 */
package com.easefun.polyvsdk.persist.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.log.PolyvCommonLog;
import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 持久化值
 *
 * @param <T> 存储的值类型
 */
public abstract class PersistedValue<T> {

    private static final String DEFAULT_FILE = "plv_auto_save_kv";

    private final String        fileName;
    private final String        key;
    private final Type          type;

    /**
     * Call setStore before the first getValue, because a loaded value is cached and never reread
     * from a newly set store.
     */
    private PersistedStore<T>   store = new SharedPrefsStore<>();

    private T                   value;
    /**
     * Once true, value is taken as the stored state, so a null or failed load is not retried. Both
     * getValue and setValue set it.
     */
    private boolean             loaded = false;


    protected PersistedValue(String key) {
        this(DEFAULT_FILE, key);
    }

    protected PersistedValue(String fileName, String key) {
        this.fileName = fileName;
        this.key = key;
        // Resolves T from the subclass, e.g. new PersistedValue<Integer>("k") {} yields Integer.
        type = resolveTypeArgument(getClass());
    }

    public PersistedValue(String fileName, String key, Type type) {
        this.fileName = fileName;
        this.key = key;
        this.type = type;
    }

    /**
     * 替换默认的存储具现
     *
     * @param store
     */
    public void setStore(PersistedStore<T> store) {
        this.store = store;
    }


    @Nullable
    public T getValue() {
        if (!loaded) {
            loaded = true;
            // The store is read only once, and a null result is cached as well.
            value = store.load(fileName, key, type);
        }
        return value;
    }

    public void setValue(@Nullable T value) {
        // Marking the value as loaded stops a later getValue from overwriting this value with the
        // store's copy.
        loaded = true;
        this.value = value;
        persist(value);
    }

    private void persist(T value) {
        store.save(fileName, key, value);
    }

    private static Type resolveTypeArgument(Class<?> clazz) {
        Type genericSuperclass = clazz.getGenericSuperclass();
        if (genericSuperclass instanceof ParameterizedType) {
            return ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0];
        }
        return null;
    }


    /**
     * 定义一个持久化存储
     *
     * @param <T> 存储的值类型
     */
    public interface PersistedStore<T> {

        /**
         * 保存
         *
         * @param fileName 持久化文件名
         * @param key      存储key
         * @param value          存储值
         */
        void save(String fileName, String key, T value);

        /**
         * 获取
         *
         * @param fileName    持久化文件名
         * @param key         存储key
         * @param elementType 存储值类型
         *
         * @return 存储值
         */
        T load(String fileName, String key, Type elementType);

    }

    private static class SharedPrefsStore<T> implements PersistedStore<T> {

        @Override
        public void save(String fileName, String key, T value) {
            // Gson writes null as the string "null", which load parses back to null.
            String json = new Gson().toJson(value);
            SharedPreferences prefs = getPrefs(fileName);
            // Without an application context nothing is saved, though the in-memory copy kept by
            // setValue remains.
            if (prefs == null) {
                return;
            }
            prefs.edit().putString(key, json).apply();
        }

        @Override
        public T load(String fileName, String key, Type elementType) {
            SharedPreferences prefs = getPrefs(fileName);
            if (prefs == null) {
                return null;
            }
            String json = prefs.getString(key, "");
            // Stored JSON that does not match elementType is logged and returned as null instead
            // of throwing.
            try {
                return new Gson().fromJson(json, elementType);
            } catch (Exception e) {
                PolyvCommonLog.exception(e);
            }
            return null;
        }

        @Nullable
        private static SharedPreferences getPrefs(String fileName) {
            // Until the SDK holds an application context, this returns null, so save does nothing
            // and load returns null.
            if (PolyvSDKClient.getApplicationContext() == null) return null;
            return PolyvSDKClient.getApplicationContext()
                    .getSharedPreferences(fileName, Context.MODE_PRIVATE);
        }

    }

}
