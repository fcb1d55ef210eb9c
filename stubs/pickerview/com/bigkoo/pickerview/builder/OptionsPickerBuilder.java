// Stand-in for Android-PickerView's OptionsPickerBuilder (com.bigkoo.pickerview.builder): the looks of an option picker.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {

    public final Context mContext;
    public final OnOptionsSelectListener mListener;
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

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    /** Text of the confirm button. */
    public OptionsPickerBuilder setSubmitText(String submitText) {
        mSubmitText = submitText;
        return this;
    }

    /** True shows the picker as a centred dialog, false at the bottom of the screen. */
    public OptionsPickerBuilder isDialog(boolean isDialog) {
        mIsDialog = isDialog;
        return this;
    }

    /** Colour of the lines between items. */
    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        mDividerColor = dividerColor;
        return this;
    }

    /** Colour of the cancel button. */
    public OptionsPickerBuilder setCancelColor(int cancelColor) {
        mCancelColor = cancelColor;
        return this;
    }

    /** Colour of the confirm button. */
    public OptionsPickerBuilder setSubmitColor(int submitColor) {
        mSubmitColor = submitColor;
        return this;
    }

    /** Colour of the chosen item's text. */
    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        mTextColorCenter = textColorCenter;
        return this;
    }

    /** Background colour. */
    public OptionsPickerBuilder setBgColor(int bgColor) {
        mBgColor = bgColor;
        return this;
    }

    /** Item text size, in sp. */
    public OptionsPickerBuilder setContentTextSize(int contentTextSize) {
        mContentTextSize = contentTextSize;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(this);
    }
}
