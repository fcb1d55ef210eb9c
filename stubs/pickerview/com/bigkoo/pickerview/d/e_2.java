// Stand-in for Android-PickerView's OnOptionsSelectListener (com.bigkoo.pickerview.d), under its short name: the confirmed choice, one index per level.
package com.bigkoo.pickerview.d;

import android.view.View;

public interface e_2 {

    void a(int options1, int options2, int options3, View v);
}
