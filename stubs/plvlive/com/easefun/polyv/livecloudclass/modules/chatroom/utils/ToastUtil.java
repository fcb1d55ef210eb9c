// Stand-in for the live room module's toast helper (the module is not available).
package com.easefun.polyv.livecloudclass.modules.chatroom.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
