/*
 * Shows a full-screen drop-down filter panel whose rows are built from a list of
 * QuestionConditionListBean, with each row's type choosing its control: a keyword box (1), choice
 * chips (2 and 3), a check item (4), a numeric range with preset chips (5) or a nested sort list
 * (6). The popup owns shared state: selectedParams (key id to value, which callers can seed
 * through updateSelectedParams), selectedTitles (row position to display text), and fields for the
 * keyword, the check item and the range. Binding a row loads its seeded values into its controls,
 * and user edits write back into this state. Submit turns the state into SaveHasMap entries and a
 * range string for FilterListener, while reset or reseeding installs a new adapter so every row
 * binds again.
 */
package education.comzechengeducation.home.course;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.R;
import education.comzechengeducation.bean.home.SaveHasMap;
import education.comzechengeducation.bean.question.QuestionConditionListBean;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.InputFilters;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.util.StringUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.widget.AutoFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 通用筛选 item条目有多种情况 关键字搜索 价格范围 排序
 */

public class GeneralFilterPopupWindow extends PopupWindow {
    /**
     * Replaced by a fresh FilterAdapter on reset and in updateSelectedParams; this field keeps
     * only the first instance.
     */
    private FilterAdapter adapter;
    private final Context context;
    //数据源
    private ArrayList<QuestionConditionListBean> conditions = new ArrayList<>();
    //筛选title集合
    private HashMap<Integer, String> selectedTitles = new HashMap<>();
    //筛选params集合
    private HashMap<String, String> selectedParams = new HashMap<>();
    //最大钱数
    private static int maxMoney = 99999;
    /**
     * These views come from the popup layout itself and are bound in the constructor, not by the
     * row holder.
     */
    @BindView(R.id.background)
    View mBackgroundView;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.mView)
    View mView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mLinearLayout1)
    LinearLayout mLinearLayout1;
    //勾选项是否选中
    private boolean bugChecked = false;
    //关键字
    private String keyword = "";
    //勾选项内容
    private String bugContent = "";
    //数字范围
    private String startMoney = "";
    /**
     * The range fields hold raw input text, and submit is where they are parsed and ordered.
     */
    private String endMoney = "";
    //是否监听金额输入变化,点击flowlayout填充输入框时暂停监听
    private boolean listenMoneyChanges = true;
    /**
     * A null list leaves conditions as the empty list, so the panel shows no rows. The listener is
     * stored before any view is wired, because the touch, key and sort callbacks call it.
     */
    public GeneralFilterPopupWindow(final Context mContext, @Nullable ArrayList<QuestionConditionListBean> conditionListBeans, @NonNull FilterListener listener) {
        this.context = mContext;
        this.listener = listener;
        if (conditionListBeans != null) this.conditions = conditionListBeans;
        View view = LayoutInflater.from(context).inflate(R.layout.general_filter_shaixuan, null);
        ButterKnife.bind(this, view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new FilterAdapter(context);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        // 设置弹出窗体可获取焦点
        this.setFocusable(true);
        // 实例化一个透明的ColorDrawable
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // 设置弹出窗体的内容视图
        this.setContentView(view);
        this.setOutsideTouchable(true);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        // If any condition is a sort row (type 6), mLinearLayout1 is hidden for the whole panel.
        for (int i = 0; i < conditions.size(); i++) {
            if (conditions.get(i).getType() == 6) {
                mLinearLayout1.setVisibility(View.GONE);
            }
        }
        // Touches that reach the root view itself close the popup and notify the listener.
        // Returning false leaves the event unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                listener.OnGeneralDismissSelect();
                return false;
            }
        });
        // Back closes the popup the same way an outside touch does, and returning true consumes
        // the key so it is not handled again.
        view.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    listener.OnGeneralDismissSelect();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Reset clears every piece of shared state and then installs a new adapter, so every row is
     * recreated and bound from empty state. Submit checks the keyword length, builds the result
     * and then dismisses.
     */
    @OnClick({R.id.tv_reset, R.id.tv_submit})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:
                selectedTitles.clear();
                selectedParams.clear();
                bugChecked = false;
                listenMoneyChanges = true;
                keyword = "";
                bugContent = "";
                startMoney = "";
                endMoney = "";
                // Clearing the maps alone would not redraw the rows; the new adapter rebinds them
                // with empty inputs and unselected chips.
                mRecyclerView.setAdapter(new FilterAdapter(context));
                break;
            case R.id.tv_submit:
                if (null == listener) {
                    return;
                }
                // The same 10-character limit is only warned about while typing; here it blocks
                // submission. For example, an 11-character keyword shows the toast and the popup
                // stays open.
                if (keyword.length() > 10) {
                    ToastUtil.showToast("搜索关键字不能超过10个字符哦");
                    return;
                }
                // Titles are keyed by row position, and sorting in reverse puts higher positions
                // first. For example, keys 0, 2 and 5 yield entries in the order 5, 2, 0.
                Object[] arrayTitle = selectedTitles.keySet().toArray();
                Arrays.sort(arrayTitle, Collections.reverseOrder());
                Object[] array = selectedParams.keySet().toArray();
                ArrayList<SaveHasMap> saveHasMaps = new ArrayList<>();
                for (int i = 0; i < arrayTitle.length; i++) {
                    // Pairs each title key (sorted descending) with the param stored under the key
                    // id of the same row.
                    int titlePosition = Integer.valueOf(arrayTitle[i].toString());
                    // The row's key id is used to look up its param, because selectedParams is
                    // keyed by key id, not by position.
                    String paramKey = conditions.get(titlePosition).getKeyId();
                    SaveHasMap saveHasMap = new SaveHasMap(titlePosition, selectedTitles.get(arrayTitle[i]), paramKey, selectedParams.get(paramKey));
                    saveHasMaps.add(saveHasMap);
                }
                //处理下数字
                String moneyResult;
                // Builds the range string "start-end". Both empty gives "-", and only one filled
                // gives "-end" or "start-". If both are filled they are ordered, so start 500 and
                // end 100 give "100-500". Integer.valueOf also drops leading zeros, so "007"
                // becomes "7".
                if (StringUtil.isNullOrEmpty(startMoney) && StringUtil.isNullOrEmpty(endMoney)) {
                    moneyResult = "-";
                } else if (StringUtil.isNullOrEmpty(startMoney) || StringUtil.isNullOrEmpty(endMoney)) {
                    if (StringUtil.isNullOrEmpty(startMoney)) {
                        moneyResult = "-" + Integer.valueOf(endMoney);
                    } else {
                        moneyResult = Integer.valueOf(startMoney) + "-";
                    }
                } else {
                    if (Integer.valueOf(startMoney) > Integer.valueOf(endMoney)) {
                        moneyResult = Integer.valueOf(endMoney) + "-" + Integer.valueOf(startMoney);
                    } else {
                        moneyResult = Integer.valueOf(startMoney) + "-" + Integer.valueOf(endMoney);
                    }
                }
                // The range string is passed as the last (mlm) argument. The check item is passed
                // as the bugChecked flag plus its content text.
                listener.onFilterSubmit(saveHasMaps, keyword, bugChecked, bugContent, moneyResult);
                dismiss();
                break;
        }
    }

    /**
     * 显示popupWindow
     *
     * @param parent 依附的View
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The popup always fills the window at offset 0,0. The x argument is ignored, and y only
        // sizes the mView spacer above the panel.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
        // Subtracts the status bar height from y so the panel starts at that screen position. For
        // example, y = 300 with a 60 px status bar makes the spacer 240 px tall.
        layoutParams.height = y - StatusBarUtils.getStatusBarHeight();
        mView.setLayoutParams(layoutParams);
        // The animations are set after the popup is shown, so they apply to views already in the
        // window.
        super.showAtLocation(parent, gravity, 0, 0);
        mLinearLayout.setAnimation(AnimationUtils.loadAnimation(context, R.anim.dd_menu_in));
        mBackgroundView.setAnimation(AnimationUtils.loadAnimation(context, R.anim.dd_mask_in));
    }

    /**
     * One row layout contains the sections for every row type. onBindViewHolder makes only the
     * section that matches the condition's type visible.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mTextView1)
        TextView mTextView1;
        @BindView(R.id.et_search)
        EditText mEtSearch;
        @BindView(R.id.mTextView2)
        TextView mTextView2;
        @BindView(R.id.tv_bug)
        TextView mTvBug;
        @BindView(R.id.mTextView3)
        TextView mTextView3;
        @BindView(R.id.cl_buy)
        ConstraintLayout mClBuy;
        @BindView(R.id.cl_keyword)
        ConstraintLayout mClKeyword;
        @BindView(R.id.cl_money)
        ConstraintLayout mClMoney;
        @BindView(R.id.et_start_money)
        EditText mEtStartMoney;
        @BindView(R.id.et_end_money)
        EditText mEtEndMoney;
        @BindView(R.id.auto_flow_layout_money)
        AutoFlowLayout autoFlowLayoutMoney;

        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.ll_check_box)
        LinearLayout mLlCheckBox;
        @BindView(R.id.auto_flow_layout_shouke)
        AutoFlowLayout autoFlowLayout;
        @BindView(R.id.recyclerview)
        RecyclerView mRecyclerView;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The adapter shows one row per condition, in list order, and binds that row's section by its
     * type. Rows write directly into the popup's shared fields and maps, not into adapter state.
     */
    class FilterAdapter extends RecyclerView.Adapter<MyHolder> {
        private Context context;
        private int selectedPosition = -1;

        FilterAdapter(Context context) {
            this.context = context;
        }
        /**
         * Types 1, 4 and 5 consume their seeded selectedParams entry: they copy it into a control
         * and a field, then remove it. Types 2 and 3 leave their entry in place, because submit
         * reads those entries from the map.
         */
        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            if (conditions.get(position).getType() == 1) {
                holder.mTextView1.setText(conditions.get(position).getTitle());
                holder.mClKeyword.setVisibility(View.VISIBLE);
                holder.mEtSearch.setFilters(InputFilters.filters);
                // setText runs before the watcher is attached, so the restored value is copied
                // into keyword by hand. Removing the entry keeps a later rebind from overwriting
                // what the user typed.
                if (!StringUtil.isNullOrEmpty(selectedParams.get(conditions.get(position).getKeyId()))) {
                    holder.mEtSearch.setText(selectedParams.get(conditions.get(position).getKeyId()));
                    keyword = selectedParams.get(conditions.get(position).getKeyId());
                    selectedParams.remove(conditions.get(position).getKeyId());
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
                        // The keyword always mirrors the box's full text. Going over 10 characters
                        // only shows a toast here; submit enforces the limit.
                        keyword = holder.mEtSearch.getText().toString();
                        if (keyword.length() > 10) {
                            ToastUtil.showToast("搜索关键字不能超过10个字符哦");
                        }
                    }
                });

            } else if (conditions.get(position).getType() == 3 || conditions.get(position).getType() == 2) {
                // The seeded value for a choice row is a comma list that may end with a comma. For
                // example, "a,b," becomes "a,b" and then splits into the values a and b, which
                // mark matching chips as selected.
                holder.mLlCheckBox.setVisibility(View.VISIBLE);
                Object[] array = selectedParams.keySet().toArray();
                ArrayList<String> selectArrays = new ArrayList<>();
                for (int i = 0; i < array.length; i++) {
                    if (array[i].toString().equals(conditions.get(position).getKeyId())) {
                        String selectText;
                        if (selectedParams.get(array[i]).endsWith(",")) {
                            selectText = selectedParams.get(array[i]).substring(0, selectedParams.get(array[i]).length() - 1);
                        } else {
                            selectText = selectedParams.get(array[i]);
                        }
                        for (int k = 0; k < selectText.split(",").length; k++) {
                            selectArrays.add(selectText.split(",")[k]);
                        }
                    }
                }
                // singleTitle collects the names of the preselected chips, each new name put
                // before the earlier ones with "、" after it. For example, chips A then B give
                // "B、A、". The result is stored under this row's position so submit can report it.
                String singleTitle = "";
                for (int k = 0; k < conditions.get(position).getParamData().size(); k++) {
                    RelativeLayout layout = (RelativeLayout) LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.item_subject_shaixuan, null, false);
                    TextView textView = layout.findViewById(R.id.mTextView);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
                    layoutParams.height = DeviceUtil.dpToPxRoundedApp(40);
                    // Three chips fit per row: for example, a 1080 px short side minus 52 dp (156
                    // px at 3x density) is 924, and dividing by 3 gives 308 px per chip.
                    layoutParams.width = (DeviceUtil.getShortSidePixels(BaseApplication.getAppInstance()) - DeviceUtil.dpToPxRoundedApp(52)) / 3;
                    textView.setLayoutParams(layoutParams);
                    textView.setText(conditions.get(position).getParamData().get(k).getName());
                    // Each chip's param value is stored as a tag keyed by the chip's own id. The
                    // click handlers read it back with that same key.
                    layout.setTag(layout.getId(), conditions.get(position).getParamData().get(k).getValue());
                    layout.setSelected(false);
                    for (int i = 0; i < selectArrays.size(); i++) {
                        if (conditions.get(position).getParamData().get(k).getValue().equals(selectArrays.get(i))) {
                            layout.setSelected(true);
                            singleTitle = textView.getText().toString() + "、" + singleTitle;
                            if (TextUtils.isEmpty(singleTitle)) {
                                selectedTitles.remove(position);
                            } else {
                                selectedTitles.put(position, singleTitle);
                            }
                        }
                    }
                    holder.autoFlowLayout.addView(layout);
                }
                //单选还是多选
                if (conditions.get(position).getType() == 3) {
                    // Type 3 passes true and type 2 passes false as the first argument of mIsMany,
                    // which per the existing comment switches between multiple and single choice.
                    holder.autoFlowLayout.mIsMany(true, false);
                } else {
                    holder.autoFlowLayout.mIsMany(false, false);
                }
                holder.mTvTitle.setText(conditions.get(position).getTitle());
                // Each chip click rebuilds this row's title and param from the list of views that
                // AutoFlowLayout passes in, replacing the earlier entries, not adding to them.
                holder.autoFlowLayout.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
                    @Override
                    public void onItemClick(int clickedIndex, View view, List<View> list) {
                        String s = "";
                        String param = "";
                        // Both strings are built in reverse order with a trailing separator. For
                        // example, views A (value 1) and B (value 2) give "B、A、" and "2,1,", the
                        // same comma form that binding later splits.
                        for (int i = 0; i < list.size(); i++) {
                            s = ((TextView) ((ViewGroup) list.get(i)).getChildAt(0)).getText().toString() + "、" + s;
                            param = list.get(i).getTag(list.get(i).getId()).toString() + "," + param;
                        }
                        // When the list is empty, this row's entries are removed from both maps,
                        // so submit leaves the row out.
                        if (TextUtils.isEmpty(s)) {
                            selectedTitles.remove(position);
                            selectedParams.remove(conditions.get(position).getKeyId());
                        } else {
                            selectedTitles.put(position, s);
                            selectedParams.put(conditions.get(position).getKeyId(), param);
                        }
                        if (null == listener) {
                            return;
                        }
                        Object[] arrayTitle = selectedTitles.keySet().toArray();
                        Arrays.sort(arrayTitle, Collections.reverseOrder());
                        Object[] array = selectedParams.keySet().toArray();
                        ArrayList<SaveHasMap> saveHasMaps = new ArrayList<>();
                        for (int i = 0; i < arrayTitle.length; i++) {
                            SaveHasMap saveHasMap = new SaveHasMap(Integer.valueOf(arrayTitle[i].toString()), selectedTitles.get(arrayTitle[i]), array[i].toString(), selectedParams.get(array[i]));
                            saveHasMaps.add(saveHasMap);
                        }
                    }
                });
            } else if (conditions.get(position).getType() == 4) {
                // The seeded value is parsed as a boolean, so "true" selects the item and any
                // other text clears it. The content text is taken only when the item is selected.
                if (!StringUtil.isNullOrEmpty(selectedParams.get(conditions.get(position).getKeyId()))) {
                    holder.mTvBug.setSelected(Boolean.valueOf(selectedParams.get(conditions.get(position).getKeyId())));
                    bugChecked = holder.mTvBug.isSelected();
                    if (holder.mTvBug.isSelected()) {
                        bugContent = conditions.get(position).getContent();
                    }
                    selectedParams.remove(conditions.get(position).getKeyId());
                }

                holder.mClBuy.setVisibility(View.VISIBLE);
                holder.mTextView2.setText(conditions.get(position).getTitle());
                holder.mTvBug.setText(conditions.get(position).getContent());
                holder.mClBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each click flips the selection and copies it into bugChecked. bugContent
                        // is set on every click, so the selected state is carried by bugChecked
                        // alone.
                        holder.mTvBug.setSelected(!holder.mTvBug.isSelected());
                        bugChecked = holder.mTvBug.isSelected();
                        bugContent = conditions.get(position).getContent();
                    }
                });

            } else if (conditions.get(position).getType() == 5) {
                // The range row restores its start and end from two separate keys, startKey and
                // endKey. Each entry is copied into its box and field, then removed.
                holder.mClMoney.setVisibility(View.VISIBLE);
                holder.mTextView3.setText(conditions.get(position).getTitle());
                if (!StringUtil.isNullOrEmpty(selectedParams.get(conditions.get(position).getStartKey()))) {
                    holder.mEtStartMoney.setText(selectedParams.get(conditions.get(position).getStartKey()));
                    startMoney = holder.mEtStartMoney.getText().toString();
                    selectedParams.remove(conditions.get(position).getStartKey());
                }
                if (!StringUtil.isNullOrEmpty(selectedParams.get(conditions.get(position).getEndKey()))) {
                    holder.mEtEndMoney.setText(selectedParams.get(conditions.get(position).getEndKey()));
                    endMoney = holder.mEtEndMoney.getText().toString();
                    selectedParams.remove(conditions.get(position).getEndKey());
                }
                // Each preset chip carries a value of the form "start-end". It is built selected
                // when the two boxes, joined with "-", equal that value. For example, 100 and 500
                // select the chip whose value is "100-500".
                for (int k = 0; k < conditions.get(position).getParamData().size(); k++) {
                    RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_subject_shaixuan, null, false);
                    TextView textView = layout.findViewById(R.id.mTextView);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
                    layoutParams.height = DeviceUtil.dpToPxRoundedApp(40);
                    layoutParams.width = (DeviceUtil.getShortSidePixels(context) - DeviceUtil.dpToPxRoundedApp(52)) / 3;
                    textView.setLayoutParams(layoutParams);
                    textView.setText(conditions.get(position).getParamData().get(k).getName());
                    layout.setTag(layout.getId(), conditions.get(position).getParamData().get(k).getValue());
                    //输入框组成的范围与该项相同时选中该项
                    String one = holder.mEtStartMoney.getText().toString();
                    String two = holder.mEtEndMoney.getText().toString();
                    if (!StringUtil.isNullOrEmpty(one) && !StringUtil.isNullOrEmpty(two)) {
                        if ((one + "-" + two).equals(conditions.get(position).getParamData().get(k).getValue())) {
                            layout.setSelected(true);
                        }
                    }
                    holder.autoFlowLayoutMoney.addView(layout);
                    holder.autoFlowLayoutMoney.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, View view, List<View> list) {
                            // The watchers are paused while a chip fills or clears the boxes, so
                            // that programmatic text skips the clamping and the chip reselection.
                            // The afterTextChanged callbacks are not paused, so startMoney and
                            // endMoney still follow the new text.
                            listenMoneyChanges = false;
                            if (view.isSelected()) {
                                // A selected chip's value is split at "-": "100-500" fills 100
                                // into start and 500 into end, and the cursor moves to the end of
                                // the end box.
                                holder.mEtStartMoney.setText(view.getTag(view.getId()).toString().split("-")[0]);
                                holder.mEtEndMoney.setText(view.getTag(view.getId()).toString().split("-")[1]);
                                holder.mEtStartMoney.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                holder.mEtEndMoney.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                holder.mEtEndMoney.setSelection(holder.mEtEndMoney.getText().length());
                            } else {
                                holder.mEtStartMoney.setText("");
                                holder.mEtEndMoney.setText("");
                                holder.mEtStartMoney.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                                holder.mEtEndMoney.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                            }
                            // Listening resumes 100 ms later on a new Handler, after the setText
                            // callbacks above have already run.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    listenMoneyChanges = true;
                                }
                            }, 100);
                        }
                    });
                    holder.mEtStartMoney.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int start, int i1, int lengthAfter) {
                            // Typed values above maxMoney are clamped. For example, typing
                            // "123456" replaces the text with "99999". That setText calls this
                            // watcher again, and the second pass sees 99999, which is not above
                            // the limit, so it stops.
                            if (!listenMoneyChanges) {
                                return;
                            }
                            if (charSequence.length() == 0) {
                                holder.mEtStartMoney.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                            } else {
                                holder.mEtStartMoney.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                if (!StringUtil.isNullOrEmpty(holder.mEtStartMoney.getText().toString())) {
                                    if (maxMoney < Integer.valueOf(holder.mEtStartMoney.getText().toString())) {
                                        holder.mEtStartMoney.setText(String.valueOf(maxMoney));
                                        holder.mEtStartMoney.setSelection(holder.mEtStartMoney.getText().length());
                                    }
                                }
                            }
                            // After each edit, the text "start-end" is passed to setSelectView.
                            // For example, 100 and 500 give "100-500", which can mark the chip
                            // with that value; an empty box gives "100-" or "-500".
                            holder.autoFlowLayoutMoney.setSelectView(holder.mEtStartMoney.getText().toString() + "-" + holder.mEtEndMoney.getText().toString());
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            // Every change to the box, whether typed or set by a chip, ends up in
                            // startMoney, which submit parses.
                            startMoney = holder.mEtStartMoney.getText().toString();
                        }
                    });
                    // The end box follows the same rules as the start box: pause while a chip
                    // fills it, clamp to maxMoney, update the chip selection, and record the text
                    // in endMoney.
                    holder.mEtEndMoney.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int start, int i1, int lengthAfter) {
                            if (!listenMoneyChanges) {
                                return;
                            }
                            if (charSequence.length() == 0) {
                                holder.mEtEndMoney.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                            } else {
                                holder.mEtEndMoney.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                if (!StringUtil.isNullOrEmpty(holder.mEtEndMoney.getText().toString())) {
                                    if (maxMoney < Integer.valueOf(holder.mEtEndMoney.getText().toString())) {
                                        holder.mEtEndMoney.setText(String.valueOf(maxMoney));
                                        holder.mEtEndMoney.setSelection(holder.mEtEndMoney.getText().length());
                                    }
                                }
                            }
                            holder.autoFlowLayoutMoney.setSelectView(holder.mEtStartMoney.getText().toString() + "-" + holder.mEtEndMoney.getText().toString());
                        }


                        @Override
                        public void afterTextChanged(Editable editable) {
                            // endMoney always holds the end box's current text, including text set
                            // by a chip click.
                            endMoney = holder.mEtEndMoney.getText().toString();
                        }
                    });

                }
            } else if (conditions.get(position).getType() == 6) {
                // The sort row lists the popup's own conditions in a nested vertical list using
                // GeneralFilterSortAdapter.
                holder.mRecyclerView.setVisibility(View.VISIBLE);
                holder.mRecyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
                if(!conditions.isEmpty()){
                    holder.mRecyclerView.setAdapter(new GeneralFilterSortAdapter(conditions, new GeneralFilterSortAdapter.OnSortSelectedListener() {
                        @Override
                        public void onSortSelected(int sortId) {
                            if (null == listener) {
                                return;
                            }
                            // Choosing a sort closes the popup before notifying the listener with
                            // the sort id. The filter state is not submitted.
                            dismiss();
                            listener.OnGeneralFilterSortSelect(sortId);
                        }
                    }));
                }
            }
        }

        @Override
        public int getItemCount() {
            // One row per condition. The empty default list gives no rows.
            return conditions.size();
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The row is inflated with the parent for layout params but not attached to it,
            // because RecyclerView attaches rows itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.general_filter_more, parent, false);
            return new MyHolder(view);
        }
    }


    /**
     * 筛选的监听器
     */
    private FilterListener listener;

    /**
     * 回调接口
     */
    public interface FilterListener {
        //点击确定提交筛选
        void onFilterSubmit(ArrayList<SaveHasMap> selectMaps, String keyword, boolean bugChecked, String bugContent, String mlm);

        //点击外部或返回键消失
        void OnGeneralDismissSelect();

        //点击排序
        void OnGeneralFilterSortSelect(int sortId);


    }

    /**
     * 动态更新选择参数
     */
    public void updateSelectedParams(@Nullable HashMap<String, String> params) {
        // Only the two maps are cleared and reseeded here. The keyword, check-item and range
        // fields change only when a rebound row finds its key in params, and reset is what clears
        // them outright.
        selectedParams.clear();
        selectedTitles.clear();
        if (params != null) selectedParams.putAll(params);
        // The new adapter rebinds every row, and binding is what moves the seeded params into the
        // controls and removes the entries for types 1, 4 and 5.
        mRecyclerView.setAdapter(new FilterAdapter(context));
    }
}
