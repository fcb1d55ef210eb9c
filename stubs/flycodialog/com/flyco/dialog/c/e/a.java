// Stand-in for FlycoDialog (com.flyco.dialog): the plain dialog base (centred unless the subclass sets the window's gravity), under the name the app's dialogs extend.
package com.flyco.dialog.c.e;

import android.content.Context;

import com.flyco.dialog.widget.base.BaseDialog;

public abstract class a<T extends a<T>> extends BaseDialog<T> {

    public a(Context context) {
        super(context);
    }

    public a(Context context, boolean isPopupStyle) {
        super(context, isPopupStyle);
    }
}
