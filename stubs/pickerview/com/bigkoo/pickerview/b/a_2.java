// Stand-in for Android-PickerView's OptionsPickerBuilder (com.bigkoo.pickerview.b), under its short name: the looks of an option picker.
package com.bigkoo.pickerview.b;

import android.content.Context;

import com.bigkoo.pickerview.d.e_2;
import com.bigkoo.pickerview.e.b_2;

public class a_2 {

    public final Context mContext;
    public final e_2 mListener;
    public String mSubmitText = "确定";
    public String mCancelText = "取消";
    public boolean mIsDialog;
    public int mDividerColor = 0xFFD5D5D5;
    public int mCancelColor = 0xFF057DFF;
    public int mSubmitColor = 0xFF057DFF;
    public int mTextColorCenter = 0xFF2A2A2A;
    public int mTextColorOut = 0xFFA8A8A8;
    public int mBgColor = 0xFFFFFFFF;
    public int mContentTextSize = 18;

    public a_2(Context context, e_2 listener) {
        mContext = context;
        mListener = listener;
    }

    /** Text of the confirm button. */
    public a_2 b(String submitText) {
        mSubmitText = submitText;
        return this;
    }

    /** True shows the picker as a centred dialog, false at the bottom of the screen. */
    public a_2 a(boolean isDialog) {
        mIsDialog = isDialog;
        return this;
    }

    /** Colour of the lines between items. */
    public a_2 e(int dividerColor) {
        mDividerColor = dividerColor;
        return this;
    }

    /** Colour of the cancel button. */
    public a_2 c(int cancelColor) {
        mCancelColor = cancelColor;
        return this;
    }

    /** Colour of the confirm button. */
    public a_2 i(int submitColor) {
        mSubmitColor = submitColor;
        return this;
    }

    /** Colour of the chosen item's text. */
    public a_2 j(int textColorCenter) {
        mTextColorCenter = textColorCenter;
        return this;
    }

    /** Background colour. */
    public a_2 l(int bgColor) {
        mBgColor = bgColor;
        return this;
    }

    /** Item text size, in sp. */
    public a_2 d(int contentTextSize) {
        mContentTextSize = contentTextSize;
        return this;
    }

    public <T> b_2<T> a() {
        return new b_2<>(this);
    }
}
