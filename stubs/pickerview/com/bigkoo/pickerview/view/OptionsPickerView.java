// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview.view): a dialog with one list per level and a confirm button.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's scrolling wheels, each level here is a ListView whose items are tapped, and
 * the picker is always a Dialog, placed at the bottom when it is not set as a dialog, while the
 * library lays a non-dialog picker over the activity's own views.
 */
public class OptionsPickerView<T> {

    private static final int VISIBLE_ITEMS = 5;

    private final OptionsPickerBuilder mOptions;
    private final Dialog mDialog;
    private final ListView[] mWheels = new ListView[3];
    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;
    private final int[] mSelected = new int[3];

    public OptionsPickerView(OptionsPickerBuilder options) {
        mOptions = options;
        mDialog = new Dialog(options.mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** One level. */
    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    /** Up to three linked levels: options2.get(i) belongs to options1.get(i), and so on. */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
        mSelected[0] = mSelected[1] = mSelected[2] = 0;
        mDialog.setContentView(buildContent());
        refreshWheels();
    }

    /** Shows the picker; confirming hands the chosen indexes to the listener. */
    public void show() {
        Window window = mDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(mOptions.mBgColor));
        window.setGravity(mOptions.mIsDialog ? Gravity.CENTER : Gravity.BOTTOM);
        mDialog.show();
        if (!mOptions.mIsDialog) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private View buildContent() {
        LinearLayout root = new LinearLayout(mOptions.mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(mOptions.mBgColor);

        LinearLayout bar = new LinearLayout(mOptions.mContext);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button(mOptions.mCancelText, mOptions.mCancelColor);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        TextView submit = button(mOptions.mSubmitText, mOptions.mSubmitColor);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (mOptions.mListener != null) {
                    mOptions.mListener.onOptionsSelect(mSelected[0], mSelected[1], mSelected[2], null);
                }
            }
        });
        View space = new View(mOptions.mContext);
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(mOptions.mContext);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        int itemHeight = dp(40);
        int levels = mOptions3 != null ? 3 : mOptions2 != null ? 2 : 1;
        for (int level = 0; level < 3; level++) {
            mWheels[level] = null;
            if (level >= levels) {
                continue;
            }
            final int wheelLevel = level;
            ListView wheel = new ListView(mOptions.mContext);
            wheel.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            wheel.setDivider(new ColorDrawable(mOptions.mDividerColor));
            wheel.setDividerHeight(1);
            wheel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mSelected[wheelLevel] = position;
                    for (int next = wheelLevel + 1; next < 3; next++) {
                        mSelected[next] = 0;
                    }
                    refreshWheels();
                }
            });
            mWheels[level] = wheel;
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, itemHeight * VISIBLE_ITEMS, 1));
        }
        root.addView(wheels);
        return root;
    }

    private void refreshWheels() {
        fill(0, mOptions1);
        if (mOptions2 != null) {
            fill(1, mSelected[0] < mOptions2.size() ? mOptions2.get(mSelected[0]) : null);
        }
        if (mOptions3 != null) {
            List<List<T>> areas = mSelected[0] < mOptions3.size() ? mOptions3.get(mSelected[0]) : null;
            fill(2, areas != null && mSelected[1] < areas.size() ? areas.get(mSelected[1]) : null);
        }
    }

    private void fill(int level, List<T> items) {
        ListView wheel = mWheels[level];
        if (wheel == null) {
            return;
        }
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                texts.add(item instanceof com.contrarywind.interfaces.IPickerViewData ? ((com.contrarywind.interfaces.IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            }
        }
        final int selected = mSelected[level];
        wheel.setAdapter(new ArrayAdapter<String>(mOptions.mContext, 0, texts) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
                text.setText(getItem(position));
                text.setGravity(Gravity.CENTER);
                text.setMinHeight(dp(40));
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, mOptions.mContentTextSize);
                text.setTextColor(position == selected ? mOptions.mTextColorCenter : mOptions.mTextColorOut);
                return text;
            }
        });
        if (!texts.isEmpty()) {
            wheel.setItemChecked(selected, true);
            wheel.setSelection(Math.max(0, selected - VISIBLE_ITEMS / 2));
        }
    }

    private TextView button(String text, int color) {
        TextView button = new TextView(mOptions.mContext);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setPadding(dp(16), dp(12), dp(16), dp(12));
        return button;
    }

    private int dp(int dp) {
        return (int) (dp * mOptions.mContext.getResources().getDisplayMetrics().density);
    }
}
