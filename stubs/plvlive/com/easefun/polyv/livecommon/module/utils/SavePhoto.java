// Stand-in for the live module's picture saver (the module is not available): puts the bitmap in the system gallery and shows the message.
package com.easefun.polyv.livecommon.module.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.Toast;

public class SavePhoto {
    public static void saveBitmap(Context context, Bitmap bitmap, String message) {
        if (bitmap == null) {
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "screenshot_" + System.currentTimeMillis(), null);
        Toast.makeText(context, uri != null ? message : "保存失败", Toast.LENGTH_SHORT).show();
    }
}
