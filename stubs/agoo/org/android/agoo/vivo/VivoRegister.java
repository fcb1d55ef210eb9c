// Stand-in for the UMeng vivo push channel (org.android.agoo.vivo): no vendor push service here, so registering does nothing.
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {

    public static void register(Context context) {
    }
}
