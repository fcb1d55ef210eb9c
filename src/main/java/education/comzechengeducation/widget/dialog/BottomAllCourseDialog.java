/*
 * Shows a bottom sheet of course filters for one entry of a label list and hands the chosen
 * filters to a listener. The constructor takes that entry's query parameter list and a copy of its
 * saved values. Each parameter becomes one RecyclerView row, and its type picks the section shown:
 * keyword box (1), choice chips (2 and 3, which differ only in the flag passed to mIsMany), toggle
 * (4) or money range (5). While binding, rows restore saved values from mSelectValueMap, and their
 * listeners write into dialog fields such as mSelectMap, searchConetnt, selectType, startMoney and
 * endMoney. Submit reads those fields, builds SaveHasMap entries and a money string, calls the
 * listener and dismisses. Reset clears the same fields and rebinds every row.
 */
package education.comzechengeducation.widget.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.R;
import education.comzechengeducation.bean.home.AppFindClassLabelDataList;
import education.comzechengeducation.bean.home.SaveHasMap;
import education.comzechengeducation.bean.question.ParamData;
import education.comzechengeducation.bean.question.QuestionConditionListBean;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.InputFilters;
import education.comzechengeducation.util.StringUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.widget.AutoFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 说明：所有分类筛选
 */
public class BottomAllCourseDialog extends com.flyco.dialog.widget.base.BottomBaseDialog<BottomAllCourseDialog> {

    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.mLinearLayout1)
    LinearLayout mLinearLayout1;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.image_close)
    ImageView mImageClose;

    /**
     * One entry per row. The constructor sets it to the list held by the chosen label entry, and
     * the adapter reads that same list.
     */
    private ArrayList<QuestionConditionListBean> mQueryParamDataList = new ArrayList<>();

    /**
     * Set through OnGeneralFilterSelect(listener). Submit returns early while it is null.
     */
    private OnGeneralFilterSelect mListener;
    private MyAdapter adapter;
    /**
     * Maps a row position to the display text of the chips selected in that row, names joined with
     * 、 and newest first. Only type 2 and 3 rows fill it, and on submit its keys decide which
     * SaveHasMap entries are built.
     */
    private HashMap<Integer, String> mSelectMap = new HashMap<>();
    /**
     * Maps a parameter key to its stored value string. It is seeded from the label entry and read
     * by rows while they bind. Type 1, 4 and 5 rows remove their keys once restored, so each value
     * is restored only once; type 2 and 3 rows keep their entry current as chips are clicked.
     */
    private HashMap<String, String> mSelectValueMap = new HashMap<>();
    private Context mContext;
    /**
     * On/off state of the type 4 row, sent to the listener as isSelectType.
     */
    private boolean selectType = false;
    /**
     * Gate for the money box watchers. It is false while a chip click writes both boxes, so
     * capping and setSelectView skip those writes, and it turns true again 100 ms later.
     */
    private boolean isSelectMoney = true;
    private ArrayList<AppFindClassLabelDataList> mAppFindClassLabelDataList;
    private int initialHeight = 0;
    /**
     * Values gathered from the rows for submit. searchConetnt is limited to 10 characters at
     * submit time.
     */
    private String searchConetnt = "", selectTypeContent = "", startMoney = "", endMoney = "";
    /**
     * Position of the label entry inside mAppFindClassLabelDataList, passed back unchanged to the
     * listener.
     */
    private int mIndex;

    public interface OnGeneralFilterSelect {

        void OnGeneralFilterSelect(ArrayList<AppFindClassLabelDataList> classLabelDataList, ArrayList<SaveHasMap> mSaveHasMapList, String searchConetnt, boolean isSelectType, String selectTypeContent, String selectMoney, int index);

        void OnGeneralFilterSortSelect(int selectSort);

        void OnGeneralDismissSelect();
    }

    /**
     * Throws from ArrayList.get when index is outside the list. The saved values are copied with
     * putAll into this dialog's own map, so later puts and removes here leave the label entry's
     * map as it was.
     */
    public BottomAllCourseDialog(Context context, @NonNull ArrayList<AppFindClassLabelDataList> mAppFindClassLabelDataList, int index) {
        super(context);
        mContext = context;
        this.mAppFindClassLabelDataList = mAppFindClassLabelDataList;
        this.mQueryParamDataList = mAppFindClassLabelDataList.get(index).getQueryParamDataList();
        mSelectValueMap.clear();
        mSelectValueMap.putAll(mAppFindClassLabelDataList.get(index).getmSelectValueMap());
        this.mIndex = index;

    }

    /**
     * Registers the host callbacks. Call it before the dialog is shown, because the close image
     * and back key paths call mListener without checking it.
     */
    public void OnGeneralFilterSelect(OnGeneralFilterSelect mListener) {
        this.mListener = mListener;

    }

    /**
     * Called by the base dialog to build its content. The ButterKnife-bound views are usable only
     * after this has run.
     */
    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_general_filter_shaixuan, null);
        // ADJUST_RESIZE makes the window resize when the soft keyboard opens over the keyword or
        // money boxes.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().setDimAmount(0.8f);
        ButterKnife.bind(this, inflate);
        // With cancel and outside touch both off, the dialog closes only through the close image,
        // the back key listener below, or submit.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new MyAdapter(mContext);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Any type 6 parameter anywhere in the list hides mLinearLayout1; the loop keeps going
        // after the first match.
        for (int i = 0; i < mQueryParamDataList.size(); i++) {
            if (mQueryParamDataList.get(i).getType() == 6) {
                // 不显示排序
                mLinearLayout1.setVisibility(View.GONE);
            }
        }
        // Touching the close image dismisses the dialog and tells the host through
        // OnGeneralDismissSelect.
        mImageClose.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                mListener.OnGeneralDismissSelect();
                return false;
            }
        });
        // The root view catches the back key, dismisses and notifies the host, and returns true so
        // the key is consumed. Other keys pass through.
        inflate.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    mListener.OnGeneralDismissSelect();
                    return true;
                }
                return false;
            }
        });
        return inflate;
    }

    @OnClick({R.id.tv_reset, R.id.tv_submit})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:
                // Empties both maps and every gathered value, then installs a fresh adapter. With
                // mSelectValueMap empty, every row rebinds with nothing to restore.
                mSelectMap.clear();
                mSelectValueMap.clear();
                selectType = false;
                isSelectMoney = true;
                searchConetnt = "";
                selectTypeContent = "";
                startMoney = "";
                endMoney = "";
                mRecyclerView.setAdapter(new MyAdapter(mContext));
                break;
            case R.id.tv_submit:
                if (mListener == null) {
                    return;
                }
                // The keyword watcher only warns when the text passes 10 characters; this check is
                // what stops such text from being submitted.
                if (searchConetnt.length() > 10) {
                    ToastUtil.showToast("搜索关键字不能超过10个字符哦");
                    return;
                }
                // Pairs each selected row position, highest first, with that row's own keyId and
                // its value from mSelectValueMap.
                Object[] objects = mSelectMap.keySet().toArray();
                Arrays.sort(objects, Collections.<Object>reverseOrder()); // 逆序
                Object[] objects1 = mSelectValueMap.keySet().toArray();
                ArrayList<SaveHasMap> mSaveHasMapList = new ArrayList<>();
                // Example: mSelectMap {0: "A、", 2: "B、"} sorts to [2, 0], so row 2's entry is
                // added first.
                for (int i = 0; i < objects.length; i++) {
                    int row = Integer.valueOf(objects[i].toString());
                    String keyId = mQueryParamDataList.get(row).getKeyId();
                    mSaveHasMapList.add(new SaveHasMap(row, mSelectMap.get(objects[i]), keyId, mSelectValueMap.get(keyId)));
                }
                String selectMoney;
                // Builds "start-end" with the smaller number first. Start "500" and end "100" give
                // "100-500"; only end "200" gives "-200"; only start "50" gives "50-"; neither
                // gives "-". Integer.valueOf drops leading zeros, so "007" becomes "7".
                if (StringUtil.isNullOrEmpty(startMoney) && StringUtil.isNullOrEmpty(endMoney)) {
                    selectMoney = "-";
                } else if (!StringUtil.isNullOrEmpty(startMoney) && !StringUtil.isNullOrEmpty(endMoney)) {
                    if (Integer.valueOf(startMoney) > Integer.valueOf(endMoney)) {
                        selectMoney = Integer.valueOf(endMoney) + "-" + Integer.valueOf(startMoney);
                    } else {
                        selectMoney = Integer.valueOf(startMoney) + "-" + Integer.valueOf(endMoney);
                    }
                } else if (StringUtil.isNullOrEmpty(startMoney)) {
                    selectMoney = "-" + Integer.valueOf(endMoney);
                } else {
                    selectMoney = Integer.valueOf(startMoney) + "-";
                }
                // The label list goes back as it was given. The selections travel in
                // mSaveHasMapList and the other arguments.
                mListener.OnGeneralFilterSelect(mAppFindClassLabelDataList, mSaveHasMapList, searchConetnt, selectType, selectTypeContent, selectMoney, mIndex);
                dismiss();
                break;
        }

    }

    /**
     * Nothing is prepared before showing; all setup happens in onCreateView.
     */
    @Override
    public void setUiBeforShow() {
    }

    /**
     * Upper limit for either money box. Typing a larger number replaces the text with this value.
     */
    private static int MAXNUMBER = 99999;

    /**
     * Builds one row per query parameter. Every row inflates the same layout, and binding makes
     * only the section that matches the parameter's type visible and wires its listeners to the
     * dialog fields.
     */
    class MyAdapter extends RecyclerView.Adapter<MyHolder> {

        private Context mContent;
        private int selectIndex = -1;

        MyAdapter(Context mContent) {
            this.mContent = mContent;
        }

        @Override
        public int getItemCount() {
            return mQueryParamDataList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull final MyHolder holder, final int position) {
            // The type is read again in each branch; a type outside 1 to 5 leaves the row with no
            // section made visible here.
            if (mQueryParamDataList.get(position).getType() == 1) {
                // 关键词搜索框
                holder.mTextView1.setText(mQueryParamDataList.get(position).getTitle());
                holder.mClKeyword.setVisibility(View.VISIBLE);
                holder.mEtSearch.setFilters(InputFilters.filters);
                // A saved keyword is shown and copied into searchConetnt, then removed from the
                // map so a later bind of this row does not write it over the text again.
                if (!StringUtil.isNullOrEmpty(mSelectValueMap.get(mQueryParamDataList.get(position).getKeyId()))) {
                    holder.mEtSearch.setText(mSelectValueMap.get(mQueryParamDataList.get(position).getKeyId()));
                    searchConetnt = mSelectValueMap.get(mQueryParamDataList.get(position).getKeyId());
                    mSelectValueMap.remove(mQueryParamDataList.get(position).getKeyId());
                }
                holder.mEtSearch.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Every edit refreshes searchConetnt. More than 10 characters only shows a
                        // warning here; submit is where such text is blocked.
                        searchConetnt = holder.mEtSearch.getText().toString();

                        if (searchConetnt.length() > 10) {
                            ToastUtil.showToast("搜索关键字不能超过10个字符哦");
                        }
                    }
                });
            } else if (mQueryParamDataList.get(position).getType() == 3 || mQueryParamDataList.get(position).getType() == 2) {
                holder.mLlCheckBox.setVisibility(View.VISIBLE);
                //处理筛选出来的value值
                Object[] objects1 = mSelectValueMap.keySet().toArray();
                ArrayList<String> strings = new ArrayList<>();
                // Collects the saved values for this row's key. For example, "a,b," loses its
                // trailing comma and splits into a and b.
                for (int i = 0; i < objects1.length; i++) {
                    if (objects1[i].toString().equals(mQueryParamDataList.get(position).getKeyId())) {
                        String selectConent = "";
                        if (mSelectValueMap.get(objects1[i]).endsWith(",")) { //有逗号
                            selectConent = mSelectValueMap.get(objects1[i]).substring(0, mSelectValueMap.get(objects1[i]).length() - 1);
                        } else {
                            selectConent = mSelectValueMap.get(objects1[i]);
                        }
                        for (int j = 0; j < selectConent.split(",").length; j++) {
                            strings.add(selectConent.split(",")[j]);
                        }
                    }
                }
                String selectText = "";
                for (int i = 0; i < mQueryParamDataList.get(position).getParamData().size(); i++) {
                    RelativeLayout mRelativeLayout = (RelativeLayout) LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.item_subject_shaixuan, null, false);
                    TextView textView = mRelativeLayout.findViewById(R.id.mTextView);
                    RelativeLayout.LayoutParams _LayoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
                    _LayoutParams.height = DeviceUtil.dpToPxRoundedApp(40.0f);
                    // Three chips fit per line: width is (short screen side − 52dp) / 3. For
                    // example, a 1080 px side with 52dp at 156 px gives 308 px. Height is 40dp.
                    _LayoutParams.width = (DeviceUtil.getShortSidePixels(BaseApplication.getAppInstance()) - DeviceUtil.dpToPxRoundedApp(52.0f)) / 3;
                    textView.setLayoutParams(_LayoutParams);
                    textView.setText(mQueryParamDataList.get(position).getParamData().get(i).getName());
                    // The chip's value is stored under the chip's own id and read back with
                    // getTag(getId()) in the click handlers.
                    mRelativeLayout.setTag(mRelativeLayout.getId(), mQueryParamDataList.get(position).getParamData().get(i).getValue());
                    mRelativeLayout.setSelected(false);
                    // A chip whose value is among the saved ones starts selected, and its name
                    // goes in front of selectText. Saved values A then B therefore leave "B、A、" in
                    // mSelectMap for this row.
                    for (int j = 0; j < strings.size(); j++) {
                        if (mQueryParamDataList.get(position).getParamData().get(i).getValue().equals(strings.get(j))) {
                            mRelativeLayout.setSelected(true);
                            selectText = textView.getText().toString() + "、" + selectText;
                            if (TextUtils.isEmpty(selectText)) {
                                mSelectMap.remove(position);
                            } else {
                                mSelectMap.put(position, selectText);
                            }
                        }
                    }
                    holder.autoFlowLayout.addView(mRelativeLayout);
                }
                // Type 3 passes true as the first mIsMany argument; type 2 passes false.
                holder.autoFlowLayout.mIsMany(mQueryParamDataList.get(position).getType() == 3 ? true : false, false);
                holder.mTvTitle.setText(mQueryParamDataList.get(position).getTitle());
                holder.autoFlowLayout.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
                    @Override
                    public void onItemClick(int i, View itemView, List<View> selectView) {
                        // Rebuilds both strings from every currently selected chip by putting each
                        // in front. Chips named A and B with values 1 and 2 give "B、A、" and
                        // "2,1,". The trailing comma matches the one the bind code strips when
                        // restoring.
                        String selectText = "";
                        String selectConent = "";
                        for (int j = 0; j < selectView.size(); j++) {
                            selectText = ((TextView) ((ViewGroup) selectView.get(j)).getChildAt(0)).getText().toString() + "、" + selectText;
                            selectConent = selectView.get(j).getTag(selectView.get(j).getId()).toString() + "," + selectConent;
                        }
                        // An empty selection drops the row from both maps, so submit sends nothing
                        // for it.
                        if (TextUtils.isEmpty(selectText)) {
                            mSelectMap.remove(position);
                            mSelectValueMap.remove(mQueryParamDataList.get(position).getKeyId());
                        } else {
                            mSelectMap.put(position, selectText);
                            mSelectValueMap.put(mQueryParamDataList.get(position).getKeyId(), selectConent);
                        }
                        if (mListener != null) {

                            Object[] objects = mSelectMap.keySet().toArray();
                            Arrays.sort(objects, Collections.<Object>reverseOrder()); // 逆序
                            Object[] objects1 = mSelectValueMap.keySet().toArray();
                            ArrayList<SaveHasMap> mSaveHasMapList = new ArrayList<>();
                            for (int k = 0; k < objects.length; k++) {
                                mSaveHasMapList.add(new SaveHasMap(Integer.valueOf(objects[k].toString()), mSelectMap.get(objects[k]), objects1[k].toString(), mSelectValueMap.get(objects1[k])));
                            }
                        }
                    }
                });

            } else if (mQueryParamDataList.get(position).getType() == 4) {
                // The saved string is read with Boolean.valueOf, so only "true" in any letter case
                // turns the toggle on. The key is then removed, so the value is restored only
                // once.
                if (!StringUtil.isNullOrEmpty(mSelectValueMap.get(mQueryParamDataList.get(position).getKeyId()))) {
                    holder.mTvBug.setSelected(Boolean.valueOf(mSelectValueMap.get(mQueryParamDataList.get(position).getKeyId())));
                    selectType = holder.mTvBug.isSelected();
                    if (holder.mTvBug.isSelected()) {
                        selectTypeContent = mQueryParamDataList.get(position).getContent();
                    }
                    mSelectValueMap.remove(mQueryParamDataList.get(position).getKeyId());
                }
                holder.mClBuy.setVisibility(View.VISIBLE);
                holder.mTextView2.setText(mQueryParamDataList.get(position).getTitle());
                holder.mTvBug.setText(mQueryParamDataList.get(position).getContent());
                holder.mClBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each click flips the toggle and copies its state to selectType.
                        // selectTypeContent is set to the row's content on every click, whether
                        // the toggle ends up on or off.
                        holder.mTvBug.setSelected(!holder.mTvBug.isSelected());
                        selectType = holder.mTvBug.isSelected();
                        selectTypeContent = mQueryParamDataList.get(position).getContent();
                    }
                });
            } else if (mQueryParamDataList.get(position).getType() == 5) {
                // 开始金额&结束金额
                holder.mClMoney.setVisibility(View.VISIBLE);
                holder.mTextView3.setText(mQueryParamDataList.get(position).getTitle());

                // Saved start and end amounts come from the separate startKey and endKey entries
                // and are restored once each.
                if (!StringUtil.isNullOrEmpty(mSelectValueMap.get(mQueryParamDataList.get(position).getStartKey()))) {
                    holder.mEtStartMoney.setText(mSelectValueMap.get(mQueryParamDataList.get(position).getStartKey()));
                    startMoney = holder.mEtStartMoney.getText().toString();
                    mSelectValueMap.remove(mQueryParamDataList.get(position).getStartKey());
                }
                if (!StringUtil.isNullOrEmpty(mSelectValueMap.get(mQueryParamDataList.get(position).getEndKey()))) {
                    holder.mEtEndMoney.setText(mSelectValueMap.get(mQueryParamDataList.get(position).getEndKey()));
                    endMoney = holder.mEtEndMoney.getText().toString();
                    mSelectValueMap.remove(mQueryParamDataList.get(position).getEndKey());
                }

                // Adds one preset chip per param entry. The listeners below are attached again on
                // each pass of this loop.
                for (int i = 0; i < mQueryParamDataList.get(position).getParamData().size(); i++) {
                    RelativeLayout mRelativeLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_subject_shaixuan, null, false);
                    TextView textView = mRelativeLayout.findViewById(R.id.mTextView);
                    RelativeLayout.LayoutParams _LayoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
                    _LayoutParams.height = DeviceUtil.dpToPxRoundedApp(40.0f);
                    _LayoutParams.width = (DeviceUtil.getShortSidePixels(mContext) - DeviceUtil.dpToPxRoundedApp(52.0f)) / 3;
                    textView.setLayoutParams(_LayoutParams);
                    textView.setText(mQueryParamDataList.get(position).getParamData().get(i).getName());
                    mRelativeLayout.setTag(mRelativeLayout.getId(), mQueryParamDataList.get(position).getParamData().get(i).getValue());
                    holder.autoFlowLayoutMoney.addView(mRelativeLayout);

                    //默认回显选中状态
                    String startText = holder.mEtStartMoney.getText().toString();
                    String endText = holder.mEtEndMoney.getText().toString();
                    // A preset chip starts selected when both boxes are filled and "start-end"
                    // equals its value. For example, boxes 100 and 500 select the chip whose value
                    // is "100-500".
                    if (!StringUtil.isNullOrEmpty(startText) && !StringUtil.isNullOrEmpty(endText) && (startText + "-" + endText).equals(mQueryParamDataList.get(position).getParamData().get(i).getValue())) {
                        mRelativeLayout.setSelected(true);
                    }

                    // 选中参数回填到输入框,并获取选中值
                    holder.autoFlowLayoutMoney.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
                        @Override
                        public void onItemClick(int i, View itemView, List<View> selectView) {
                            // Closes the gate so the box watchers skip capping and setSelectView
                            // for the writes below. afterTextChanged is not gated, so startMoney
                            // and endMoney still follow the new text.
                            isSelectMoney = false;
                            if (itemView.isSelected()) {
                                // A selected chip's value is split at "-": "100-500" puts 100 in
                                // the start box and 500 in the end box. This requires text on both
                                // sides of the "-".
                                holder.mEtStartMoney.setText(itemView.getTag(itemView.getId()).toString().split("-")[0]);
                                holder.mEtEndMoney.setText(itemView.getTag(itemView.getId()).toString().split("-")[1]);
                                holder.mEtStartMoney.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                holder.mEtEndMoney.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                holder.mEtEndMoney.setSelection(holder.mEtEndMoney.getText().length());
                            } else {
                                // Deselecting the chip empties both boxes and returns them to
                                // normal weight.
                                holder.mEtStartMoney.setText("");
                                holder.mEtEndMoney.setText("");
                                holder.mEtStartMoney.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                                holder.mEtEndMoney.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                            }
                            //关键 延迟
                            new Handler().postDelayed(new Runnable() {
                                // Runs 100 ms after the click on the clicking thread's looper.
                                // setText calls the watchers synchronously, so they have all seen
                                // the gate closed before it reopens.
                                @Override
                                public void run() {
                                    isSelectMoney = true;
                                }
                            }, 100);
                        }
                    });

                    // 开始金额输入框
                    holder.mEtStartMoney.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            // Skips bold styling, capping and setSelectView while a chip click is
                            // filling the boxes.
                            if (!isSelectMoney) {
                                return;
                            }
                            holder.mEtStartMoney.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            // 超出数字最大值顶替最大值
                            if (!StringUtil.isNullOrEmpty(holder.mEtStartMoney.getText().toString()) && MAXNUMBER < Integer.valueOf(holder.mEtStartMoney.getText().toString())) {
                                // Typing 123456 goes over 99999, so the text becomes "99999" with
                                // the cursor at the end. That setText runs this watcher again,
                                // which finds 99999 not above the limit and stops.
                                holder.mEtStartMoney.setText(String.valueOf(MAXNUMBER));
                                holder.mEtStartMoney.setSelection(holder.mEtStartMoney.getText().length());
                            }
                            // 输入状态下取消高亮显示
                            holder.autoFlowLayoutMoney.setSelectView(holder.mEtStartMoney.getText().toString() + "-" + holder.mEtEndMoney.getText().toString());
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            // Runs on every change, including chip-driven ones, so startMoney
                            // stays in step with the box.
                            startMoney = holder.mEtStartMoney.getText().toString();
                        }
                    });
                    // 结束金额输入框
                    holder.mEtEndMoney.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            // Same gate as the start box; the check applies to the end box's own
                            // text.
                            if (!isSelectMoney) {
                                return;
                            }
                            holder.mEtEndMoney.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            // 超出数字最大值顶替最大值
                            if (!StringUtil.isNullOrEmpty(holder.mEtEndMoney.getText().toString()) && MAXNUMBER < Integer.valueOf(holder.mEtEndMoney.getText().toString())) {
                                // Same limit as the start box: a value above 99999 is replaced and
                                // the cursor moved to the end, and the re-entered watcher stops
                                // there.
                                holder.mEtEndMoney.setText(String.valueOf(MAXNUMBER));
                                holder.mEtEndMoney.setSelection(holder.mEtEndMoney.getText().length());
                            }
                            // 输入状态下取消高亮显示
                            holder.autoFlowLayoutMoney.setSelectView(holder.mEtStartMoney.getText().toString() + "-" + holder.mEtEndMoney.getText().toString());
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            // Not gated either, so endMoney also follows chip-driven writes.
                            endMoney = holder.mEtEndMoney.getText().toString();
                        }
                    });
                }
            }
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Every row uses general_filter_more whatever its type, so each holder carries the
            // views of all sections.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.general_filter_more, viewGroup, false);
            return new MyHolder(view);
        }
    }


    /**
     * Holds the views of every row section. The fields are package-visible because
     * BottomAllCourseDialog$MyHolder_ViewBinding assigns them directly.
     */
    class MyHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.auto_flow_layout_shouke)
        AutoFlowLayout autoFlowLayout;

        @BindView(R.id.recyclerview)
        RecyclerView mRecyclerView;
        @BindView(R.id.ll_check_box)
        LinearLayout mLlCheckBox;

        @BindView(R.id.cl_keyword)
        ConstraintLayout mClKeyword;
        @BindView(R.id.mTextView1)
        TextView mTextView1;
        @BindView(R.id.et_search)
        EditText mEtSearch;

        @BindView(R.id.cl_buy)
        ConstraintLayout mClBuy;
        @BindView(R.id.mTextView2)
        TextView mTextView2;
        @BindView(R.id.tv_bug)
        TextView mTvBug;

        @BindView(R.id.cl_money)
        ConstraintLayout mClMoney;
        @BindView(R.id.mTextView3)
        TextView mTextView3;
        @BindView(R.id.auto_flow_layout_money)
        AutoFlowLayout autoFlowLayoutMoney;
        @BindView(R.id.et_start_money)
        EditText mEtStartMoney;
        @BindView(R.id.et_end_money)
        EditText mEtEndMoney;


        MyHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the fields above; an id missing from the row layout makes this throw.
            ButterKnife.bind(this, itemView);
        }
    }
}
