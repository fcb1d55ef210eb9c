// Stand-in for UMeng Push (com.umeng.message): the answer to a device registration.
package com.umeng.message.api;

public interface UPushRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String code, String desc);
}
