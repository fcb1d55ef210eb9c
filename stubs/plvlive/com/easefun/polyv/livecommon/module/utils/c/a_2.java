// Stand-in for the live module's launch result (the module is not available).
package com.easefun.polyv.livecommon.module.utils.c;

public class a_2 {
    private final boolean success;
    private final String errorMessage;

    public a_2(boolean success, String errorMessage) {
        this.success = success;
        this.errorMessage = errorMessage;
    }

    public String b() {
        return errorMessage;
    }

    public boolean c() {
        return success;
    }
}
