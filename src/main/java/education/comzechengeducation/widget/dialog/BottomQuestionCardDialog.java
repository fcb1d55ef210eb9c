/*
 * Shows a bottom sheet of numbered question cells in a five-column grid, one cell per
 * QuestionCardList entry. Each cell is colored by its card type, the stored answer pattern and the
 * light, eye or night theme. Callers must call setData, and optionally colseNightMode and
 * setOnQuestionCardClickListener, before showing the dialog, because onCreateView reads mTitlt,
 * mIndex and the night flag while it builds the view. onCreateView binds the views, picks the
 * legend rows, paints the fixed colors and scrolls to the current question; MyAdapter then paints
 * each cell and reports taps through the listener. The close icon, the outer area and back all
 * dismiss the dialog.
 */
package education.comzechengeducation.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import education.comzechengeducation.R;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.question.QuestionCardList;
import education.comzechengeducation.util.BottomBar;
import education.comzechengeducation.widget.RoundView;

import java.util.ArrayList;

import net.nashlegend.anypref.AnyPref;

public class BottomQuestionCardDialog extends com.flyco.dialog.widget.base.BottomBaseDialog<BottomQuestionCardDialog> {
    @BindView(R.id.mTextView)
    TextView mTextView;
    @BindView(R.id.mView)
    View mView;
    @BindView(R.id.mView1)
    RoundView mView1;
    @BindView(R.id.mTextView1)
    TextView mTextView1;
    /**
     * Receives the zero-based position of a tapped cell; while it is null, tapping a cell does
     * nothing and the dialog stays open.
     */
    private setOnQuestionCardClickListener listener;
    @BindView(R.id.mView2)
    RoundView mView2;
    @BindView(R.id.mTextView2)
    TextView mTextView2;
    @BindView(R.id.mView3)
    RoundView mView3;
    @BindView(R.id.mTextView3)
    TextView mTextView3;
    @BindView(R.id.mView4)
    RoundView mView4;
    @BindView(R.id.mTextView4)
    TextView mTextView4;
    @BindView(R.id.mView5)
    RoundView mView5;
    @BindView(R.id.mTextView5)
    TextView mTextView5;
    @BindView(R.id.mView6)
    RoundView mView6;
    @BindView(R.id.mView7)
    RoundView mView7;
    @BindView(R.id.mView8)
    RoundView mView8;
    @BindView(R.id.mView9)
    RoundView mView9;
    @BindView(R.id.mView10)
    RoundView mView10;
    @BindView(R.id.mConstraintLayout)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.mLinearLayout1)
    LinearLayout mLinearLayout1;
    /**
     * Overlay that is tinted by getFilterColor in the eye theme and set to transparent in the
     * other light cases; the night branch does not touch it.
     */
    @BindView(R.id.view_eye)
    ImageView EyeView;


    /**
     * Zero-based position of the current question; its cell is drawn in the highlight colors and
     * is scrolled into view on creation.
     */
    private int mIndex;
    /**
     * Title passed to setData. When it equals "查看答案", the KAOSHI and BEITI layouts are skipped and
     * the full right/wrong view is shown. It is compared with equals, so it must be set before
     * onCreateView and before any cell binds.
     */
    private String mTitlt;
    /**
     * Backs every grid cell. setData replaces it by reference, so the adapter reads whatever list
     * the caller handed over.
     */
    private ArrayList<QuestionCardList> mData = new ArrayList<>();
    private int mHouseId;
    @BindView(R.id.rl_answered)
    LinearLayout mRlAnswered;
    private MyAdapter adapter;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_wrong_answer)
    LinearLayout mRlWrongAnswer;
    @BindView(R.id.rl_not_answer)
    LinearLayout mRlNotAnswered;
    @BindView(R.id.rl_answer)
    LinearLayout mRlAnswer;
    /**
     * When true, the light palette is used even if the stored theme is Night, and the eye overlay
     * is left transparent.
     */
    private boolean isColseNightMode;

    public BottomQuestionCardDialog(Context context) {
        super(context);
    }

    /**
     * 颜色更改
     */
    private void setThemeBackGroundColor() {
        // The theme is read on each call with an empty default, so a missing preference takes the
        // light branch.
        String theme = AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mQuestionTheme, "");
        // The light branch covers every theme except Night, and Night too once
        // colseNightMode(true) was called; for example, Night with the flag false falls to the
        // night palette below.
        if (!theme.equals("Night") || isColseNightMode) {
            mLinearLayout.setBackgroundResource(R.drawable.bg_gray_short_top_18);
            mConstraintLayout.setBackgroundResource(R.drawable.bg_white_6);
            mLinearLayout1.setBackgroundResource(R.drawable.bg_white_6);
            mView.setBackgroundResource(R.drawable.bg_enroll_state);
            mView1.setBackgroundResource(R.color.colorEBEFF4);
            mView2.setBackgroundResource(R.color.colorC8CDD7);
            mView3.setBackgroundResource(R.color.color5b91ff_10);
            mView4.setBackgroundResource(R.color.color5B91FF);
            mView5.setBackgroundResource(R.color.colorFF3C1A_10);
            mView6.setBackgroundResource(R.color.colorFF3C1A);
            mView7.setBackgroundResource(R.color.colorEBEFF4);
            mView8.setBackgroundResource(R.color.color333333);
            mView9.setBackgroundResource(R.color.color333333);
            mView10.setBackgroundResource(R.color.white);
            mTextView.setTextColor(mContext.getResources().getColor(R.color.color333333));
            mTextView1.setTextColor(mContext.getResources().getColor(R.color.color333333));
            mTextView2.setTextColor(mContext.getResources().getColor(R.color.color333333));
            mTextView3.setTextColor(mContext.getResources().getColor(R.color.color333333));
            mTextView4.setTextColor(mContext.getResources().getColor(R.color.color333333));
            mTextView5.setTextColor(mContext.getResources().getColor(R.color.color333333));
            // Only the Eye theme with the flag off gets the warm mask; getFilterColor(30) gives
            // argb(67, 128, 116, 37).
            if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mQuestionTheme, "").equals("Eye")&& !isColseNightMode) {
                EyeView.setBackgroundColor(getFilterColor(30));//设置遮罩颜色以及透明度
            } else EyeView.setBackgroundResource(android.R.color.transparent);
        }else {
            // Night palette for the same views: dark backgrounds and translucent white text, while
            // the red and blue strong colors stay the same as in the light palette.
            mLinearLayout.setBackgroundResource(R.drawable.bg_gray_short_top_18_night);
            mConstraintLayout.setBackgroundResource(R.drawable.bg_answer_model_night);
            mLinearLayout1.setBackgroundResource(R.drawable.bg_answer_model_night);
            mView.setBackgroundResource(R.drawable.bg_enroll_state_night);
            mView1.setBackgroundResource(R.color.color3A414D);
            mView2.setBackgroundResource(R.color.white20);
            mView3.setBackgroundResource(R.color.color5b91ff_20);
            mView4.setBackgroundResource(R.color.color5B91FF);
            mView5.setBackgroundResource(R.color.colorFF3C1A_20);
            mView6.setBackgroundResource(R.color.colorFF3C1A);
            mView7.setBackgroundResource(R.color.color3A414D);
            mView8.setBackgroundResource(R.color.white60);
            mView9.setBackgroundResource(R.color.white60);
            mView10.setBackgroundResource(R.color.color12151A);
            mTextView.setTextColor(mContext.getResources().getColor(R.color.white60));
            mTextView1.setTextColor(mContext.getResources().getColor(R.color.white60));
            mTextView2.setTextColor(mContext.getResources().getColor(R.color.white60));
            mTextView3.setTextColor(mContext.getResources().getColor(R.color.white60));
            mTextView4.setTextColor(mContext.getResources().getColor(R.color.white60));
            mTextView5.setTextColor(mContext.getResources().getColor(R.color.white60));

        }


    }
    /**
     * Takes effect only for painting done afterwards, so it must be called before show() for the
     * fixed colors; cell colors read the flag again on each bind.
     */
    public void colseNightMode(boolean colseNightMode) {
        isColseNightMode = colseNightMode;
    }
    /**
     * 护眼模式
     * 包含透明度（0-255）和颜色值（0-255）
     * 我们希望的颜色：透明度180   R 200   G 180  B 60
     *
     * @param mAlpha 取值 10-80
     */
    public int getFilterColor(int mAlpha) {
        int alpha = 0;
        int red = 0;
        int green = 0;
        int blue = 0;
        // Input is clamped, so getFilterColor(0) acts like getFilterColor(10) and
        // getFilterColor(200) like getFilterColor(80).
        if (mAlpha < 10) mAlpha = 10;
        if (mAlpha > 80) mAlpha = 80;

        //透明度α
        alpha = (int) (180.0f * ((float) mAlpha / 80));
        //颜色的基准
        red = (int) (200.0f - 190.0f * ((float) mAlpha / 80));
        // Each channel moves linearly with mAlpha/80: at 80 the result is argb(180, 10, 10, 0), at
        // 10 it is argb(22, 176, 158, 52), and the int casts truncate, so 22.5 becomes 22.
        green = (int) (180.0f - 170.0f * ((float) mAlpha / 80));
        blue = (int) (60.0f - 60.0f * ((float) mAlpha / 80));

        return Color.argb(alpha, red, green, blue);
    }

    /**
     * Nothing is prepared here; all setup happens in onCreateView.
     */
    @Override
    public void setUiBeforShow() {

    }
    @Override
    public View onCreateView() {
        // Sets the sheet's height scale to 0.8 through the base dialog; the window dim below is
        // also set to 0.8.
        heightScale(0.8f);
        View inflate = View.inflate(mContext, R.layout.dialog_bottom_question_card, null);

        getWindow().setDimAmount(0.8f);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Must come before any use of the @BindView fields below, which are null until it runs.
        ButterKnife.bind(this, inflate);
        //网格布局
        GridLayoutManager manager = new GridLayoutManager(mContext, 5);
        mRecyclerView.setLayoutManager(manager);
        adapter = new MyAdapter(mContext);
        mRecyclerView.setAdapter(adapter);
        // Stops the grid from passing its scrolling to a nested-scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        // Setting even a null click listener marks the panel clickable, so taps on it are consumed
        // by the panel rather than passed to a view behind it.
        mLinearLayout.setOnClickListener(null);
        //考试模式
        if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mQuestionAnswerPattern, "").equals("KAOSHI") && !mTitlt.equals("查看答案")) {
            mRlWrongAnswer.setVisibility(View.GONE);
            mRlAnswer.setVisibility(View.GONE);
        } else if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mQuestionAnswerPattern, "").equals("BEITI") && !mTitlt.equals("查看答案")) {
            mTextView3.setText("曾经答错");
            mRlAnswer.setVisibility(View.GONE);
            mRlAnswered.setVisibility(View.GONE);
            mRlNotAnswered.setVisibility(View.GONE);
        } else {
            mTextView3.setText("答错");
            mRlAnswered.setVisibility(View.GONE);
        }
        // Runs after binding and the visibility choices, so every view it colors already exists.
        setThemeBackGroundColor();
        // Scrolls the grid so the current question's cell is in view.
        mRecyclerView.smoothScrollToPosition(mIndex);
        return inflate;
    }


    /**
     * The close icon and the area bound as mRelativeLayout only dismiss the dialog; the listener
     * is not called.
     */
    @OnClick({R.id.iv_close, R.id.mRelativeLayout})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
            case R.id.mRelativeLayout:
                dismiss();
                break;
        }
    }

    /**
     * Must run before show(). The list is stored by reference, not copied, and a null list would
     * make getItemCount throw.
     */
    public void setData(int mIndex, ArrayList<QuestionCardList> mData, String mTitle) {
        this.mIndex = mIndex;
        this.mData = mData;
        this.mTitlt = mTitle;
    }

    public void setOnQuestionCardClickListener(setOnQuestionCardClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each finger-down anywhere in the dialog, the navigation bar is hidden again; the
        // event is still passed on, so normal handling continues.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (BottomBar.hasNavigationBar(mContext)) {
                // The cast assumes the dialog was built with an Activity whenever the device has a
                // navigation bar.
                BottomBar.hideNavigationBar((Activity) mContext);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    @Override
    public void onBackPressed() {
        // Dismisses without calling super, then hides the navigation bar the same way touches do.
        dismiss();
        if (BottomBar.hasNavigationBar(mContext)) {
            BottomBar.hideNavigationBar((Activity) mContext);
        }
    }
    /**
     * Holds the numbered text view of one grid cell, inflated from item_question_card.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_question_card)
        TextView mTvQuestionCard;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class MyAdapter extends RecyclerView.Adapter<MyHolder> {
        private Context mContent;
        private int mPosition = -1;

        MyAdapter(Context mContent) {
            this.mContent = mContent;
        }
        @Override
        public int getItemCount() {
            // The cell count follows mData, so an empty list shows an empty grid.
            return mData.size();
        }
        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            // Labels are one-based while positions stay zero-based: position 0 shows 1.
            holder.mTvQuestionCard.setText((position + 1) + "");
            // Theme and pattern are read again for every bound cell, so a changed preference shows
            // up on the next rebind.
            String theme = AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mQuestionTheme, "");
            if (!theme.equals("Night") || isColseNightMode) {

                // In BEITI, unless viewing answers, only type -1 stands out in red; every other
                // type, including 1, gets the plain cell colors.
                if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mQuestionAnswerPattern, "").equals("BEITI") && !mTitlt.equals("查看答案")) {
                    if (mData.get(position).getQuestionCardType() == -1) {
                        holder.mTvQuestionCard.setBackgroundResource(R.color.colorFF3C1A_10);
                        holder.mTvQuestionCard.setTextColor(mContent.getResources().getColor(R.color.colorFF3C1A));
                    } else {
                        holder.mTvQuestionCard.setBackgroundResource(R.color.colorF5F7FA);
                        holder.mTvQuestionCard.setTextColor(mContent.getResources().getColor(R.color.color333333));
                    }
                } else {
                    /**
                     * 答错模式
                     */
                    if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mQuestionAnswerPattern, "").equals("KAOSHI") && mData.get(position).getQuestionCardType() == -1) {
                        holder.mTvQuestionCard.setBackgroundResource(R.color.colorFF3C1A_10);
                        holder.mTvQuestionCard.setTextColor(mContent.getResources().getColor(R.color.colorFF3C1A));
                        /**
                         * 答对模式
                         */
                    } else if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mQuestionAnswerPattern, "").equals("KAOSHI") && mData.get(position).getQuestionCardType() == 1) {
                        holder.mTvQuestionCard.setBackgroundResource(R.color.color5b91ff_10);
                        holder.mTvQuestionCard.setTextColor(mContent.getResources().getColor(R.color.color5B91FF));

                        /**
                         * 考试模式
                         */
                    } else if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mQuestionAnswerPattern, "").equals("KAOSHI") && (mData.get(position).getQuestionCardType() == -1 || mData.get(position).getQuestionCardType() == 1)) {
                        holder.mTvQuestionCard.setBackgroundResource(R.color.colorF5F7FA);
                        holder.mTvQuestionCard.setTextColor(mContent.getResources().getColor(R.color.colorC8CDD7));
                    } else {
                        /**
                         * 未做题模式
                         */
                        holder.mTvQuestionCard.setBackgroundResource(R.color.colorF5F7FA);
                        holder.mTvQuestionCard.setTextColor(mContent.getResources().getColor(R.color.color333333));
                    }
                }
                // Applied last, so the current cell's highlight overrides whichever type color was
                // set above.
                if (position == mIndex) {
                    holder.mTvQuestionCard.setBackgroundResource(R.color.color333333);
                    holder.mTvQuestionCard.setTextColor(mContent.getResources().getColor(R.color.white));
                }
            }else {
                // The night rules mirror the light ones, using 20% tints and dark cell
                // backgrounds.
                if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mQuestionAnswerPattern, "").equals("BEITI") && !mTitlt.equals("查看答案")) {
                    if (mData.get(position).getQuestionCardType() == -1) {
                        holder.mTvQuestionCard.setBackgroundResource(R.color.colorFF3C1A_20);
                        holder.mTvQuestionCard.setTextColor(mContent.getResources().getColor(R.color.colorFF3C1A));
                    } else {
                        holder.mTvQuestionCard.setBackgroundResource(R.color.color3A414D);
                        holder.mTvQuestionCard.setTextColor(mContent.getResources().getColor(R.color.white60));
                    }
                } else {
                    /**
                     * 答错模式
                     */
                    if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mQuestionAnswerPattern, "").equals("KAOSHI") && mData.get(position).getQuestionCardType() == -1) {
                        holder.mTvQuestionCard.setBackgroundResource(R.color.colorFF3C1A_20);
                        holder.mTvQuestionCard.setTextColor(mContent.getResources().getColor(R.color.colorFF3C1A));
                        /**
                         * 答对模式
                         */
                    } else if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mQuestionAnswerPattern, "").equals("KAOSHI") && mData.get(position).getQuestionCardType() == 1) {
                        holder.mTvQuestionCard.setBackgroundResource(R.color.color5b91ff_20);
                        holder.mTvQuestionCard.setTextColor(mContent.getResources().getColor(R.color.color5B91FF));

                        /**
                         * 考试模式
                         */
                    } else if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mQuestionAnswerPattern, "").equals("KAOSHI") && (mData.get(position).getQuestionCardType() == -1 || mData.get(position).getQuestionCardType() == 1)) {
                        holder.mTvQuestionCard.setBackgroundResource(R.color.color3A414D);
                        holder.mTvQuestionCard.setTextColor(mContent.getResources().getColor(R.color.white20));
                    } else {
                        /**
                         * 未做题模式
                         */
                        holder.mTvQuestionCard.setBackgroundResource(R.color.color3A414D);
                        holder.mTvQuestionCard.setTextColor(mContent.getResources().getColor(R.color.white60));
                    }
                }

                // Highlights the current cell in night colors, again overriding the type color.
                if (position == mIndex) {
                    holder.mTvQuestionCard.setBackgroundResource(R.color.white60);
                    holder.mTvQuestionCard.setTextColor(mContent.getResources().getColor(R.color.color12151A));
                }
            }


            /**
             * 点击跳转Item
             */
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener the tap is ignored. Otherwise the dialog is dismissed first
                    // and the zero-based position is reported after that.
                    if (listener == null) return;
                    dismiss();
                    listener.onQuestionCardItemClick(position);
                }
            });
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Inflated against the parent but not attached, so the cell gets the grid's layout
            // params.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_question_card, viewGroup, false);
            return new MyHolder(view);
        }
    }

    /**
     * Callback for cell taps; position is zero-based, one less than the cell's label.
     */
    public interface setOnQuestionCardClickListener {
        void onQuestionCardItemClick(int position);
    }
}
