// Stand-in for FlycoDialog (com.flyco.dialog): the centred dialog base, under the name the app's dialogs extend.
package com.flyco.dialog.c.e;

import android.content.Context;

import com.flyco.dialog.widget.base.BaseDialog;

public abstract class a_2<T extends a_2<T>> extends BaseDialog<T> {

    public a_2(Context context) {
        super(context);
    }

    public a_2(Context context, boolean isPopupStyle) {
        super(context, isPopupStyle);
    }
}
