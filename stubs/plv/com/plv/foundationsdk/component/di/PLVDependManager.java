// Stand-in for the live SDK's dependency store (the SDK is not available): one instance per asked class, made with its no-argument constructor.
package com.plv.foundationsdk.component.di;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PLVDependManager {
    private static final PLVDependManager INSTANCE = new PLVDependManager();
    private final Map<Object, Store> stores = new HashMap<>();
    private final Map<Class<?>, Object> instances = new HashMap<>();

    public static PLVDependManager getInstance() {
        return INSTANCE;
    }

    /** The store of an owner (a fragment or an activity); made on first use. */
    public synchronized Store switchStore(Object owner) {
        Store store = stores.get(owner);
        if (store == null) {
            store = new Store();
            stores.put(owner, store);
        }
        return store;
    }

    public synchronized <T> T get(Class<T> type) {
        Object instance = instances.get(type);
        if (instance == null) {
            try {
                instance = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot make " + type.getName(), e);
            }
            instances.put(type, instance);
        }
        return type.cast(instance);
    }

    public static class Store {
        private final List<Object> modules = new ArrayList<>();

        public Store addModule(Object module) {
            if (!modules.contains(module)) {
                modules.add(module);
            }
            return this;
        }
    }
}
