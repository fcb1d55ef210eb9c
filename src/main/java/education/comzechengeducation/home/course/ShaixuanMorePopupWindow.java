/*
 * Builds a full-screen filter popup from a list of conditions and reports the user's choices
 * through OnFilterConfirmListener. Condition types 1, 4 and 5 show a keyword section, a purchased
 * toggle and a money-range section. The money section gets one chip per option, and each chip's
 * value is stored as "start-end" text. Tapping a chip fills the two money fields. Typing in those
 * fields clamps the number and reselects the matching chip through updateSelectedRange. Submit
 * puts the range in order, stores the submitted values for restoreSelections and calls the
 * listener. mTextChangeEnabled is the shared flag that stops the text handlers from reacting while
 * a chip fills the fields.
 */
package education.comzechengeducation.home.course;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import education.comzechengeducation.R;
import education.comzechengeducation.bean.question.QuestionConditionListBean;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.widget.AutoFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ShaixuanMorePopupWindow extends PopupWindow {
    @BindView(R.id.tv_bug)
    TextView mTvBug;
    @BindView(R.id.auto_flow_layout_money)
    AutoFlowLayout autoFlowLayoutMoney;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.mView)
    View mView;
    @BindView(R.id.background)
    View mBackgroundView;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.et_start_money)
    EditText mEtStartMoney;
    @BindView(R.id.et_end_money)
    EditText mEtEndMoney;
    @BindView(R.id.cl_keyword)
    ConstraintLayout mClKeyword;
    @BindView(R.id.mTextView1)
    TextView mTextView1;
    @BindView(R.id.cl_buy)
    ConstraintLayout mClBuy;
    @BindView(R.id.mTextView2)
    TextView mTextView2;
    @BindView(R.id.cl_money)
    ConstraintLayout mClMoney;
    @BindView(R.id.mTextView3)
    TextView mTextView3;
    //  上一次提交的值:关键词、已购筛选、金额范围
    private String mSearchKeyword;
    /**
     * These four are set together only on submit, and only when a listener is present; before the
     * first submit the strings are null and the flag is false.
     */
    private boolean mBugSelected;
    private String mStartMoneyValue;
    private String mEndMoneyValue;

    /**
     * Cap applied to both money fields as the user types; a larger number is replaced by this
     * value.
     */
    private static int maxMoney = 99999;

    private OnFilterConfirmListener mListener;
    private final Context mContext;
    /**
     * Starts as an empty list, so a null argument leaves every loop over the conditions with
     * nothing to do.
     */
    private ArrayList<QuestionConditionListBean> mConditions = new ArrayList<>();

    public ShaixuanMorePopupWindow(Context context, @Nullable ArrayList<QuestionConditionListBean> conditionListBeans, @NonNull OnFilterConfirmListener listener) {
        mContext = context;
        if (conditionListBeans != null) mConditions = conditionListBeans;
        mListener = listener;

        View view = LayoutInflater.from(context).inflate(R.layout.pop_more_shaixuan, null);
        // Binding must come before the loop below, which writes to the bound views; it is also
        // what wires the text-changed and click handlers.
        ButterKnife.bind(this, view);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));

        setContentView(view);
        setOutsideTouchable(true);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        // The type of each condition picks the section it fills. Other types are skipped, and a
        // section only becomes visible when a condition of its type is present.
        for (int i = 0; i < mConditions.size(); i++) {
            if (mConditions.get(i).getType() == 1) {
                //            检索
                mTextView1.setText(mConditions.get(i).getTitle());
                mClKeyword.setVisibility(View.VISIBLE);
            } else if (mConditions.get(i).getType() == 4) {
                //            已购数据
                mClBuy.setVisibility(View.VISIBLE);
                mTextView2.setText(mConditions.get(i).getTitle());
                mTvBug.setText(mConditions.get(i).getContent());
            } else if (mConditions.get(i).getType() == 5) {
                //            金额数据
                mClMoney.setVisibility(View.VISIBLE);
                mTextView3.setText(mConditions.get(i).getTitle());
                for (int j = 0; j < mConditions.get(i).getParamData().size(); j++) {
                    RelativeLayout mOnInRl = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_subject_shaixuan, null, false);
                    TextView titleView = mOnInRl.findViewById(R.id.mTextView);

                    //  设置大小，宽高
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
                    // Each chip is 44 dp tall and a quarter of the short screen side after 52 dp
                    // is taken off, so four fit on a row. For example, with a 1080 px side at 3 px
                    // per dp: (1080 - 156) / 4 = 231 px.
                    lp.height = DeviceUtil.dpToPxRoundedApp(44f);
                    lp.width = (DeviceUtil.getShortSidePixels(mContext) - DeviceUtil.dpToPxRoundedApp(52f)) / 4;
                    titleView.setLayoutParams(lp);
                    titleView.setText(mConditions.get(i).getParamData().get(j).getName());
                    // The option value is stored under the chip's own id as the key. The click
                    // handler reads it back with the same key and splits it at "-", so a value
                    // such as "100-500" yields start 100 and end 500.
                    mOnInRl.setTag(mOnInRl.getId(), mConditions.get(i).getParamData().get(j).getValue());
                    autoFlowLayoutMoney.addView(mOnInRl);
                }
            }

            autoFlowLayoutMoney.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
                @Override
                public void onItemClick(int index, View view, List<View> selectedViews) {
                    // Stops both text handlers while the fields are filled from the chip, so these
                    // setText calls neither clamp nor reselect chips. The flag is turned back on
                    // 100 ms later on the thread that created the Handler.
                    mTextChangeEnabled = false;
                    if (view.isSelected()) {
                        // For a selected chip tagged "100-500", 100 goes into the start field and
                        // 500 into the end field, both in bold, with the cursor at the end of the
                        // end field.
                        mEtStartMoney.setText(view.getTag(view.getId()).toString().split("-")[0]);
                        mEtEndMoney.setText(view.getTag(view.getId()).toString().split("-")[1]);
                        mEtStartMoney.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        mEtEndMoney.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        mEtEndMoney.setSelection(mEtEndMoney.getText().length());
                    } else {
                        // A deselected chip clears both fields and returns them to normal weight.
                        mEtStartMoney.setText("");
                        mEtEndMoney.setText("");
                        mEtStartMoney.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        mEtEndMoney.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mTextChangeEnabled = true;
                        }
                    }, 100);
                }
            });
        }
        // A touch that reaches the root view itself, rather than being taken by a child, dismisses
        // the popup. Returning false lets normal touch handling go on.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return false;
            }
        });

        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back dismisses the popup and consumes the key; every other key passes through.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * False only during the short window after a chip tap; both text handlers return at once while
     * it is false.
     */
    private boolean mTextChangeEnabled = true;

    /**
     * Joins both fields as "start-end", so typing 100 and 500 asks the flow layout to select the
     * chip valued "100-500".
     */
    private void updateSelectedRange() {
        autoFlowLayoutMoney.setSelectView(mEtStartMoney.getText().toString() + "-" + mEtEndMoney.getText().toString());

    }

    @OnTextChanged(R.id.et_end_money)
    public void OnTextEndChanged(CharSequence s) {
        // Empty text gives normal weight; any other text gives bold. A number above maxMoney, such
        // as 120000, is replaced by 99999 with the cursor moved to the end. That setText runs this
        // handler again with the capped value, which is then in range, so updateSelectedRange runs
        // for both passes.
        if (!mTextChangeEnabled) return;
        if (s.length() == 0) {
            mEtEndMoney.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            mEtEndMoney.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            if (maxMoney < Integer.valueOf(mEtEndMoney.getText().toString())) {
                mEtEndMoney.setText(String.valueOf(maxMoney));
                mEtEndMoney.setSelection(mEtEndMoney.getText().length());
            }

        }
        updateSelectedRange();
    }

    @OnTextChanged(R.id.et_start_money)
    public void OnTextStartChanged(CharSequence s) {
        // Same rules as OnTextEndChanged, applied to the start field.
        if (!mTextChangeEnabled) return;

        if (s.length() == 0) {
            mEtStartMoney.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            mEtStartMoney.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            if (maxMoney < Integer.valueOf(mEtStartMoney.getText().toString())) {
                mEtStartMoney.setText(String.valueOf(maxMoney));
                mEtStartMoney.setSelection(mEtStartMoney.getText().length());
            }

        }
        updateSelectedRange();

    }

    @OnClick({R.id.tv_reset, R.id.tv_bug, R.id.tv_submit})
    public void onclick(View view) {
        switch (view.getId()) {
            // Dismisses first. Then, only when a listener is set, it orders the range, records the
            // values for restoreSelections and reports them.
            case R.id.tv_submit:
                dismiss();
                if (mListener != null) {
                    if (!TextUtils.isEmpty(mEtStartMoney.getText().toString()) && !TextUtils.isEmpty(mEtEndMoney.getText().toString())) {
                        // When both fields hold numbers and start is larger, the two texts swap,
                        // so start 500 and end 100 become 100 and 500 before anything is stored or
                        // reported.
                        if (Integer.valueOf(mEtStartMoney.getText().toString()) > Integer.valueOf(mEtEndMoney.getText().toString())) {
                            String tempValue = mEtEndMoney.getText().toString();
                            String tempValue2 = mEtStartMoney.getText().toString();
                            mEtStartMoney.setText(tempValue);
                            mEtEndMoney.setText(tempValue2);
                            mEtEndMoney.setSelection(mEtEndMoney.getText().length());
                        }
                    }
                    mSearchKeyword = mEtSearch.getText().toString();
                    mBugSelected = mTvBug.isSelected();
                    mStartMoneyValue = mEtStartMoney.getText().toString();
                    mEndMoneyValue = mEtEndMoney.getText().toString();
                    // The range is always sent as "start-end", even when a side is empty, for
                    // example "-500" or "-". The toggle's text, taken from the condition content,
                    // is sent as bugName.
                    mListener.onConfirm(mEtSearch.getText().toString(), mTvBug.isSelected(), mTvBug.getText().toString(), mEtStartMoney.getText().toString() + "-" + mEtEndMoney.getText().toString());
                }
                break;
            case R.id.tv_reset:
                // Reset clears only what is on screen. The stored values stay as they were until
                // the next submit, and clearing the money fields runs the text handlers, which
                // reselect chips for "-".
                mEtSearch.setText("");
                mTvBug.setSelected(false);
                mEtStartMoney.setText("");
                mEtEndMoney.setText("");
                break;
            case R.id.tv_bug:
                // Flips the toggle; its selected state is read only on submit.
                mTvBug.setSelected(!mTvBug.isSelected());
                break;
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The popup fills the parent. The y argument sets the height of the top spacer view, not
        // an offset: y = 400 with a 60 px status bar gives a 340 px spacer, and the window itself
        // is shown at 0, 0.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //顶部占位高度
        ViewGroup.LayoutParams params = mView.getLayoutParams();
        params.height = y - StatusBarUtils.getStatusBarHeight();
        Log.e("高度测试", y + "+++++" + StatusBarUtils.getStatusBarHeight() + "++++++" + params.height);
        mView.setLayoutParams(params);
        super.showAtLocation(parent, gravity, 0, 0);

        //弹出动画
        mLinearLayout.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.dd_menu_in));
        mBackgroundView.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.dd_mask_in));
    }

    /**
     * Writes the last submitted values back into the sections present, so edits that were never
     * submitted are dropped. Setting the money fields goes through the text handlers, which
     * reselect the matching chip.
     */
    public void restoreSelections() {
        for (int i = 0; i < mConditions.size(); i++) {
            if (mConditions.get(i).getType() == 1) {
                //            检索
                mEtSearch.setText(mSearchKeyword);
            } else if (mConditions.get(i).getType() == 4) {
                //            已购数据
                mTvBug.setSelected(mBugSelected);
            } else if (mConditions.get(i).getType() == 5) {
                //            金额数据
                mEtStartMoney.setText(mStartMoneyValue);
                mEtEndMoney.setText(mEndMoneyValue);
            }
        }
    }

    /**
     * Receives the submitted filter; priceRange is the "start-end" text, which may have an empty
     * side.
     */
    public interface OnFilterConfirmListener {
        void onConfirm(String keyword, boolean bugSelected, String bugName, String priceRange);
    }
}
