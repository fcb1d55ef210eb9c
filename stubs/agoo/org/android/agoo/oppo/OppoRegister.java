// Stand-in for the UMeng OPPO push channel (org.android.agoo.oppo): no vendor push service here, so registering does nothing.
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {

    public static void register(Context context, String appId, String appKey) {
    }
}
