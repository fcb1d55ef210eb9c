// Stand-in for FlycoDialog (com.flyco.dialog): the bottom dialog base, under the name the app's dialogs extend.
package com.flyco.dialog.c.e;

import android.content.Context;

import com.flyco.dialog.widget.base.BottomBaseDialog;

public abstract class b_2<T extends b_2<T>> extends BottomBaseDialog<T> {

    public b_2(Context context) {
        super(context);
    }

    public b_2(Context context, boolean isPopupStyle) {
        super(context, isPopupStyle);
    }
}
