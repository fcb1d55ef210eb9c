// Stand-in for the live SDK's response envelope (the SDK is not available).
package com.plv.foundationsdk.net;

public class PLVResponseBean<T> {
    private final int code;
    private final String message;
    private final T data;

    public PLVResponseBean(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
