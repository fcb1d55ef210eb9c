// Stand-in for the preview-event listener of the PictureSelector version the app was written for (com.luck.picture.lib.interfaces), as the served v3.11.1's OnExternalPreviewEventListener.
package com.luck.picture.lib.interfaces;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public interface OnPreviewResultListener extends OnExternalPreviewEventListener {

    /** The images left after deleting in the preview. */
    void onPreviewResult(ArrayList<LocalMedia> result);

    /** A long press on an image; true if handled. */
    boolean onLongPress(Context context, LocalMedia media);

    @Override
    default boolean onLongPressDownload(Context context, LocalMedia media) {
        return onLongPress(context, media);
    }

    /**
     * v3.11.1 reports a deletion by position only. The app opens its previews without the delete
     * button, so this is never reached.
     */
    @Override
    default void onPreviewDelete(int position) {
    }
}
