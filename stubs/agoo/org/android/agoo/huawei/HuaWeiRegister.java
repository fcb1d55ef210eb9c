// Stand-in for the UMeng Huawei push channel (org.android.agoo.huawei): no vendor push service here, so registering does nothing.
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {

    public static void register(Application application) {
    }
}
