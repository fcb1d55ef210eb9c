/*
 * Bottom sheet that lets the user pick single subjects or the whole course and shows the resulting
 * price. setData fills the stored subject and discount lists and builds one chip per subject from
 * index 1 on, with each chip's price stored as a view tag; index 0 supplies the whole-course
 * price. The AutoFlowLayout click listener set up in onCreateView reads the chosen chips, totals
 * their tags and applies the discount entry whose subject count equals the number chosen. Picking
 * chips drops the whole-course highlight, and picking the whole course clears the chips. Submit
 * turns the chosen chip names back into subject ids and passes them to the listener.
 */
package education.comzechengeducation.widget.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import education.comzechengeducation.R;
import education.comzechengeducation.bean.home.SubjectDiscountData;
import education.comzechengeducation.bean.home.TrainDetailsData;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.PriceUtil;
import education.comzechengeducation.widget.AutoFlowLayout;
import education.comzechengeducation.widget.FastClickUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * des:选择科目或整期,共用
 */
public class SelectSubjectDialog extends com.flyco.dialog.widget.base.BottomBaseDialog<SelectSubjectDialog> {

    @BindView(R.id.mRelativeLayout)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.tv_course_subject)
    TextView mTvCourseSubject;
    @BindView(R.id.tv_course_subject_discount)
    TextView mTvCourseSubjectDiscount;
    @BindView(R.id.tv_course_price)
    TextView mTvCoursePrice;
    @BindView(R.id.tv_course_subject_service)
    TextView mTvCourseSubjectService;
    @BindView(R.id.tv_all_course)
    TextView mTvAllCourse;
    @BindView(R.id.tv_label)
    TextView mTvLabel;
    @BindView(R.id.iv_select)
    ImageView mIvSelect;
    @BindView(R.id.mAutoFlowLayout)
    AutoFlowLayout mAutoFlowLayout;
    /**
     * Receives the comma-joined subject id string on submit; when it is null the callback is
     * skipped.
     */
    public OnButtonClickListener listener;
    /**
     * Filled once by setData; index 0 is the whole-course entry, and submit searches every entry,
     * index 0 included, by name.
     */
    private ArrayList<TrainDetailsData> subjectList = new ArrayList<>();//学科得List
    /**
     * Each entry pairs a subject count with a discount amount and a label text.
     */
    private ArrayList<SubjectDiscountData> subjectDiscountDataList = new ArrayList<>();//报科立减标准List
    /**
     * Replaced by the list the flow layout passes on each chip tap; submit reads it, so it stays
     * empty until the first tap.
     */
    private List<View> mCheckedViewList=new ArrayList<>();//选中的科目view


    public SelectSubjectDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {

        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_subject, null);
        // Binds the annotated fields to this view; every other method uses these fields, so none
        // of them may run before this.
        ButterKnife.bind(this, inflate);
        getWindow().setDimAmount(0.8f);
        // OR-ing keeps the existing paint flags and adds the strike-through used for the
        // undiscounted total.
        mTvCourseSubjectDiscount.getPaint().setFlags(mTvCourseSubjectDiscount.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线

        //获取报全科宽度
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // Runs 100 ms later so the all-course text has been laid out, since its width and
                // height read 0 before layout; the label is shifted right by that width and the
                // tick icon to its bottom-right corner.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvLabel.getLayoutParams();
                layoutParams.setMargins(mTvAllCourse.getWidth(), DeviceUtil.dpToPxRoundedApp(2.0f), 0, 0);
                mTvLabel.setLayoutParams(layoutParams);
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mIvSelect.getLayoutParams();
                layoutParams1.setMargins(mTvAllCourse.getWidth(), mTvAllCourse.getHeight(), 0, 0);
                mIvSelect.setLayoutParams(layoutParams1);

            }
        }, 100);


        // Called on each chip tap with the current selection: two or more chips get a combined,
        // possibly discounted price, and one chip gets its own price.
        mAutoFlowLayout.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view, List<View> mSelectList) {

                // Keeps a reference to the list the layout passed, for the submit handler.
                mCheckedViewList =mSelectList;

                //设置价格
                if (mSelectList.size() >= 2) {

                    String subjectNameStr=null;
                    BigDecimal totalPrice=null;
                    for (int a = 0; a < mSelectList.size(); a++) {
                        // Each chip is a ViewGroup whose first child is the name TextView, and its
                        // price string is the tag that setData stored under the chip's own id.
                        TextView textView = (TextView) ((ViewGroup) mSelectList.get(a)).getChildAt(0);

                        if (a==0){
                             subjectNameStr=textView.getText().toString();
                             totalPrice=new BigDecimal(mSelectList.get(a).getTag(mSelectList.get(a).getId()).toString());
                        }else {
                            // Names are prepended, so list entries A, B, C give "C+B+A".
                            subjectNameStr=textView.getText().toString()+"+"+subjectNameStr;
                            // BigDecimal keeps the sum exact; for example, tags "99.5" and "149.5"
                            // total 249.0.
                            totalPrice =totalPrice.add(new BigDecimal(mSelectList.get(a).getTag(mSelectList.get(a).getId()).toString()))  ;
                        }

                    }
                    mTvCourseSubject.setText(subjectNameStr);
                    mTvCourseSubjectDiscount.setVisibility(View.VISIBLE);
                    mTvCourseSubjectService.setVisibility(View.VISIBLE);

                    // Stays false when no discount entry has this subject count, and the block
                    // after the loop then hides the discount rows.
                    boolean isMatching=false;
                    //开始匹配报科立减可选标准
                    for (int a = 0; a < subjectDiscountDataList.size(); a++) {

                        // An entry matches on subject count, and the text and discount are read
                        // from that matched entry. For example, a 249.00 total less 30 shows
                        // 219.00.
                        if (subjectDiscountDataList.get(a).getSubjectCount() == mSelectList.size()) {
                            // The total is printed through floatValue, so a total of 249.00 shows
                            // as "¥249.0".
                            mTvCourseSubjectDiscount.setText("¥"+totalPrice.floatValue());
                            String msg = subjectDiscountDataList.get(a).getActiveName() + subjectDiscountDataList.get(a).getSubjectDiscountMoney() + "元";
                            mTvCourseSubjectService.setText(msg);
                            //设置课程价格
                            PriceUtil.setPriceTextWithStatus(mTvCoursePrice,totalPrice .subtract(new BigDecimal( subjectDiscountDataList.get(a).getSubjectDiscountMoney())).floatValue(), false,true);
                            // If several entries share this count, the last one's text and price
                            // are the ones left showing.
                            isMatching=true;
                        }

                    }
                    if (!isMatching){
                        mTvCourseSubjectDiscount.setVisibility(View.GONE);
                        mTvCourseSubjectService.setVisibility(View.GONE);
                        // Without a match, the plain total is the price shown.
                        PriceUtil.setPriceTextWithStatus(mTvCoursePrice, totalPrice.floatValue(), false,true);
                    }

                    // Choosing chips takes the highlight off the whole-course row.
                    mRelativeLayout.setSelected(false);


                } else {

                    // Covers zero or one chip; with none chosen the loop does not run, and the
                    // subject name and price keep their previous text.
                    for (int a = 0; a < mSelectList.size(); a++) {
                        TextView textView = (TextView) ((ViewGroup) mSelectList.get(a)).getChildAt(0);
                        mTvCourseSubject.setText(textView.getText().toString());
                        // A single chip shows its tag price with no discount lookup, since
                        // discounts are only checked for two or more chips.
                        PriceUtil.setPriceTextWithStatus(mTvCoursePrice, Float.parseFloat(mSelectList.get(a).getTag(mSelectList.get(a).getId()).toString()), false,true);


                    }

                    mRelativeLayout.setSelected(false);
                    mTvCourseSubjectService.setVisibility(View.GONE);
                    mTvCourseSubjectDiscount.setVisibility(View.GONE);

                }
            }
        });


        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }

    /**
     * Handles close, submit and whole-course taps, which the binding class routes here.
     */
    @OnClick({R.id.iv_close, R.id.tv_submit, R.id.tv_all_course})
    public void onclick(View v) {

        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_submit:

                // Goes on only when FastClickUtils.isFastClick() returns true; otherwise the tap
                // is dropped and the dialog stays open.
                if (!FastClickUtils.isFastClick()) {
                    return;
                }
                dismiss();

                // Stays "" when no chip was recorded, and the listener then gets the empty string.
                String subjectId="";
                if (!mCheckedViewList.isEmpty()){

                    for (int a = 0; a < mCheckedViewList.size(); a++) {
                        TextView textView = (TextView) ((ViewGroup) mCheckedViewList.get(a)).getChildAt(0);
                        for (int b = 0; b < subjectList.size(); b++) {
                            // Ids are found by display name, and every entry with an equal name
                            // adds its id; prepending gives "3,1" when id 1 is found before id 3.
                            if (textView.getText().toString().equals(subjectList.get(b).getName())){

                                if (TextUtils.isEmpty(subjectId)){
                                    subjectId=subjectList.get(b).getId()+"";
                                }else {
                                    subjectId=subjectList.get(b).getId()+","+subjectId;
                                }
                            }
                        }
                    }


                }

                if (listener != null) {
                    listener.onConfirmClick(subjectId);
                }

                break;
            case R.id.tv_all_course:
                // Whole-course mode: highlights the row, clears the chip selection and shows the
                // index 0 price with the service note.
                mRelativeLayout.setSelected(true);
                // 清空选择状态
                mAutoFlowLayout.clearSelectView();
                mTvCourseSubjectService.setText("报全科享受完整配套服务");
                mTvCourseSubject.setText(mTvAllCourse.getText());
                mTvCourseSubjectDiscount.setVisibility(View.GONE);
                mTvCourseSubjectService.setVisibility(View.VISIBLE);
                // Uses earlyCash when activityPriceType is 1 or more, otherwise priceCash; setData
                // must have supplied at least one entry, or get(0) throws.
                PriceUtil.setPriceTextWithStatus(mTvCoursePrice, subjectList.get(0).getActivityPriceType()>=1?subjectList.get(0).getEarlyCash():subjectList.get(0).getPriceCash(), false,true);
                break;


        }
    }


    /**
     * Copies the given lists into the stored ones and builds the chips; the views must already be
     * bound by onCreateView. The coursePrice argument is written into the course-name view.
     */
    public void setData(ArrayList<TrainDetailsData> subjectList, ArrayList<SubjectDiscountData> subjectDiscountDataList, String coursePrice) {


        // Returns early once the stored subject list holds data, so a repeat call adds no second
        // set of chips. If it is still empty, a later call appends again.
        if (!this.subjectList.isEmpty()) return;


        this.subjectList.addAll(subjectList);
        this.subjectDiscountDataList.addAll(subjectDiscountDataList);

        //设置课程名称
        mTvCourseName.setText(coursePrice);

        // Set to true when any entry from index 1 on reports isBuy(); it decides below whether a
        // chip is preselected or the whole-course row is shown.
        boolean isHaveNoBuySubject=false;
        for (int a = 1; a < subjectList.size(); a++) {

            if(subjectList.get(a).isBuy()){
                isHaveNoBuySubject=true;
            }

        }


        String firstNoBuySubjectName="";
        for (int a = 1; a < subjectList.size(); a++) {

            // One chip for each entry from index 1; each stores its price (earlyCash when
            // activityPriceType is 1 or more, else priceCash) as a tag under its own id, and the
            // click listener reads that tag back.
            final ConstraintLayout inflate = (ConstraintLayout) LayoutInflater.from(mContext).inflate(R.layout.item_select_subject, null, false);
            TextView textView = (TextView) inflate.findViewById(R.id.tv_subject_name);
            // Submit later matches this name text against subjectList to recover the id.
            textView.setText(subjectList.get(a).getName());


            //设置价格
            inflate.setTag(inflate.getId(), subjectList.get(a).getActivityPriceType()>=1?subjectList.get(a).getEarlyCash():subjectList.get(a).getPriceCash());




            // Bought subjects get a grey-lined background and 0.6 alpha.
            if (subjectList.get(a).isBuy()){

                textView.setBackgroundResource(R.drawable.bg_white_line_eee);
                //设置透明度
                inflate.setAlpha(0.6f);

            }


            //设置选中项
            if (!subjectList.get(a).isBuy()){
                // Only the first entry not bought is picked, and only when isHaveNoBuySubject is
                // true.
                if (TextUtils.isEmpty(firstNoBuySubjectName)&&isHaveNoBuySubject){
                    firstNoBuySubjectName=subjectList.get(a).getName();
                    inflate.setSelected(true);

                    final String selectName = firstNoBuySubjectName;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Posted 50 ms later so it runs after the chips are added; the null
                            // check skips the call once unbind has cleared the field.
                            if (null != mAutoFlowLayout)
                            mAutoFlowLayout.setSelectViewName(selectName);
                        }
                    }, 50);
                }

            }

            inflate.setSelected(false);


            mAutoFlowLayout.addView(inflate);

        }


         mRelativeLayout.setSelected(!isHaveNoBuySubject);
        mAutoFlowLayout.mIsSubjectCourse(true);
        //设置选中状态
        if (!isHaveNoBuySubject){
            // When no entry from index 1 on reports isBuy(), the dialog opens in whole-course mode
            // with the index 0 price.
            mRelativeLayout.setSelected(true);
            mTvCourseSubjectService.setText("报全科享受完整配套服务");
            mTvCourseSubject.setText(mTvAllCourse.getText());
            mTvCourseSubjectDiscount.setVisibility(View.GONE);
            PriceUtil.setPriceTextWithStatus(mTvCoursePrice, subjectList.get(0).getActivityPriceType()>=1?subjectList.get(0).getEarlyCash():subjectList.get(0).getPriceCash(), false,true);
        }

    }


    /**
     * 提交监听
     */
    public interface OnButtonClickListener {
        /**
         * Receives the ids joined by commas, or "" when no chip was chosen.
         */
        void onConfirmClick(String subjectIdStr);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }
}
