/*
 * Extends MutableLiveData so that each value set on the main thread is also written to a
 * PersistedValue, and a null in-memory value is answered from that store. The value type comes
 * from the subclass's generic superclass, so subclasses must name T concretely, e.g. new
 * PersistedLiveData<Integer>("k") {}.
 */
package com.easefun.polyvsdk.persist.live;

import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.easefun.polyvsdk.persist.prefs.PersistedValue;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 持久化LiveData，为==null时获取历史缓存的value
 *
 * @param <T> 存储的值类型
 */
public abstract class PersistedLiveData<T> extends MutableLiveData<T> {

    /**
     * This holds null when the concrete class's direct superclass is not parameterized, and that
     * null is then handed to the store as the type.
     */
    private final Type type = resolveTypeArgument(getClass());
    private static final String DEFAULT_FILE = "plv_auto_save_live_data";

    private final PersistedValue<T> store;


    protected PersistedLiveData(String key) {
        store = new PersistedValue<T>(DEFAULT_FILE, key, type) {};
    }

    public final PersistedValue<T> getStore() {
        return store;
    }

    @Nullable
    @Override
    public T getValue() {
        T value = super.getValue();
        if (value != null) {
            return value;
        }
        // While nothing non-null has been set, e.g. right after process start, the value is read
        // from the store.
        return store.getValue();
    }

    @Override
    public void setValue(T value) {
        // Off the main thread the value is posted instead. LiveData then delivers it back to this
        // method on the main thread, where it is persisted.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            postValue(value);
            return;
        }

        // The store is written before observers are notified, so an observer reading
        // getStore().getValue() already sees the new value.
        store.setValue(value);
        super.setValue(value);
    }

    private static Type resolveTypeArgument(Class<?> clazz) {
        Type genericSuperclass = clazz.getGenericSuperclass();
        if (genericSuperclass instanceof ParameterizedType) {
            return ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0];
        }
        return null;
    }

}
