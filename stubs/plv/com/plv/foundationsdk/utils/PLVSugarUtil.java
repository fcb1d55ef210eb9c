// Stand-in for the live SDK's small function types (the SDK is not available).
package com.plv.foundationsdk.utils;

public class PLVSugarUtil {

    public interface Consumer<T> {
        void accept(T t);
    }

    public interface Callback {
        void onCallback();
    }
}
