/*
 * Shows a full-width filter panel over a question list and reports the chosen filters through
 * ConfirmListener. The constructor pulls the search-box (type 1) and description (type 4) entries
 * out of the condition list to show as separate controls. It hands the rest to ConditionAdapter,
 * which renders each as a titled row of option chips in an AutoFlowLayout. Chip clicks update
 * three strings held by the popup, orderBy, questionTypes and classTypes, chosen by each
 * condition's key id. Reset clears them and rebuilds the rows, while submit passes them, the
 * search text and the viewing-mode toggle to the listener and then dismisses.
 */
package education.comzechengeducation.question.gather;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import education.comzechengeducation.R;
import education.comzechengeducation.bean.question.QuestionConditionListBean;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.util.SystemUtil;
import education.comzechengeducation.widget.AutoFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选弹窗
 */

public class ShaixuanPopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Notified only on submit; reset and dismissal by touch or back do not call it.
     */
    private final ConfirmListener confirmListener;
    private final View menuView;
    private final Context context;
    private final LinearLayout paramsLayout;
    private final View maskView;
    private final RecyclerView recyclerView;
    /**
     * After the constructor this is the caller's own list minus search and description entries;
     * the adapter reads it by position and nothing changes it afterwards.
     */
    private ArrayList<QuestionConditionListBean> conditions = new ArrayList<>();
    /**
     * Selection state shared by all adapter rows; each starts empty, and the two multi-value
     * strings hold every value followed by a comma, e.g. "2,5,".
     */
    private String orderBy = "";
    private String questionTypes = "";
    private String classTypes = "";
    private EditText searchEditText;
    private TextView contentText;
    private LinearLayout contentLayout;
    private ImageView viewingModeView;
    private ConditionAdapter adapter;

    public ShaixuanPopupWindow(Context context, @Nullable ArrayList<QuestionConditionListBean> conditions, boolean isViewingMode, @NonNull ConfirmListener listener) {
        super();
        this.context = context;
        this.confirmListener = listener;
        // The list is kept by reference, so the removals below also change the list the caller
        // passed in.
        this.conditions = conditions;

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.pop_shaixuan, null);

        menuView = view.findViewById(R.id.cl_menu);
        paramsLayout = view.findViewById(R.id.ll_params);
        recyclerView = view.findViewById(R.id.mRecyclerView);
        searchEditText = view.findViewById(R.id.et_search);
        contentText = view.findViewById(R.id.tv_content);
        contentLayout = view.findViewById(R.id.mLinearLayout);
        maskView = view.findViewById(R.id.background);
        viewingModeView = view.findViewById(R.id.iv_viewing_mode);
        viewingModeView.setSelected(isViewingMode);

        // 搜索框和说明文字不作为筛选条件列出
        for (int i = conditions.size() - 1; i >= 0; i--) {
            // Walking from the end means removing index i never shifts an entry not yet visited;
            // with [A type 2, B type 1, C type 4], C and then B are removed and only A reaches the
            // adapter.
            if (conditions.get(i).getType() == 1) {
                searchEditText.setVisibility(View.VISIBLE);
                this.conditions.remove(i);
            } else if (conditions.get(i).getType() == 4) {
                contentLayout.setVisibility(View.VISIBLE);
                // With several type 4 entries, the text of the one nearest the front is shown,
                // because the loop runs backwards and each setText overwrites the last.
                contentText.setText(this.conditions.get(i).getContent());
                this.conditions.remove(i);
            }
        }
        view.findViewById(R.id.tv_reset).setOnClickListener(this);
        view.findViewById(R.id.tv_submit).setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ConditionAdapter(context);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        //设置弹窗的View
        this.setContentView(view);
        //设置弹出窗体可点击
        this.setFocusable(true);
        // Colour 0 is fully transparent, so the window itself draws nothing behind the inflated
        // layout.
        this.setBackgroundDrawable(new ColorDrawable(0x0000));

        //设置触摸是否在布局外消失
        this.setOutsideTouchable(true);
        // The root must be focusable in touch mode to receive the back key handled below.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);

        viewingModeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle only flips its own selected state; submit reads it and reset clears
                // it.
                viewingModeView.setSelected(!viewingModeView.isSelected());
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches that no child consumes, such as on the mask area, fall through to the
                // root and close the popup; returning false leaves the event unhandled.
                dismiss();
                return false;
            }
        });
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back closes the popup without calling the listener, so selections made since
                // opening are not reported.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Reset empties the filters and unselects viewing mode; a fresh ConditionAdapter
            // rebuilds every row with newly inflated chips in place of the ones that carried the
            // old selection. The search box stays visible or hidden as it was.
            case R.id.tv_reset:
                searchEditText.setText("");
                orderBy = "";
                questionTypes = "";
                classTypes = "";
                viewingModeView.setSelected(false);
                recyclerView.setAdapter(new ConditionAdapter(context));

                break;
            case R.id.tv_submit:
                // The three strings go out exactly as accumulated, possibly empty or ending in a
                // comma.
                confirmListener.onConfirm(searchEditText.getText().toString(), orderBy, questionTypes, classTypes, viewingModeView.isSelected());

                dismiss();
                break;
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Height is the screen's long side minus the anchor's height: a 2340 px long side and a
        // 150 px parent give 2190.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // For one device model string the status bar height is added back on top of that figure.
        if ((SystemUtil.getSystemModel()).equals("MI 9")) {
            setHeight(DeviceUtil.getScreenLongSide() - parent.getHeight() + StatusBarUtils.getStatusBarHeight());
        } else {
            setHeight(DeviceUtil.getScreenLongSide() - parent.getHeight());
        }
        // 调用父类方法完成显示
        super.showAtLocation(parent, gravity, x, y);
        // The entry animations are attached only after super.showAtLocation has placed the views
        // in a window.
        menuView.setAnimation(AnimationUtils.loadAnimation(context, R.anim.dd_menu_in));
        maskView.setAnimation(AnimationUtils.loadAnimation(context, R.anim.dd_mask_in));
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.auto_flow_layout_shouke)
        AutoFlowLayout autoFlowLayout;

        /**
         * ButterKnife.bind fills mTvTitle and autoFlowLayout from this row view.
         */
        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Renders one row per remaining condition and writes chip clicks into the popup's shared
     * filter strings.
     */
    class ConditionAdapter extends RecyclerView.Adapter<MyHolder> {
        private int selectedPosition = -1;

        private Context context;

        ConditionAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
            // Holders are reused, so chips from an earlier binding are removed before this
            // condition's chips are added.
            holder.autoFlowLayout.removeAllViews();
            for (int i = 0; i < conditions.get(position).getParamData().size(); i++) {
                // paramsLayout only supplies layout params; with attachToRoot false the chip goes
                // into the flow layout instead. The item layout's root must be a TextView for the
                // cast below.
                View paramsView = LayoutInflater.from((ShaixuanPopupWindow.this.context)).inflate(R.layout.item_shaixuan, paramsLayout, false);
                ((TextView) paramsView).setText(conditions.get(position).getParamData().get(i).getName());
                // The option's value is stored as a tag keyed by the chip's own id and read back
                // the same way in the click callback; the name is only displayed.
                paramsView.setTag(paramsView.getId(), conditions.get(position).getParamData().get(i).getValue());
                holder.autoFlowLayout.addView(paramsView);
            }
            // Only type 3 rows call mIsMany(true, true), and nothing on the holder ever undoes it.
            if (conditions.get(position).getType() == 3) {
                holder.autoFlowLayout.mIsMany(true, true);
            }
            holder.mTvTitle.setText(conditions.get(position).getTitle());

            holder.autoFlowLayout.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
                @Override
                public void onItemClick(int ordinal, View view, List<View> viewList) {
                    // position is captured at bind time and stays valid because conditions never
                    // changes after construction; key ids other than the three checked here leave
                    // every filter unchanged.
                    if (("orderByDate").equals(conditions.get(position).getKeyId())) {
                        // Order is single-valued, so each click replaces it.
                        orderBy = view.getTag(view.getId()).toString();
                    } else if (("questionTypes").equals(conditions.get(position).getKeyId())) {
                        // The chip at ordinal 0 clears the whole list for this key.
                        if (ordinal == 0) {
                            questionTypes = "";
                        } else {
                            // The chip's selected state when the callback runs decides whether its
                            // value is added or removed.
                            if (view.isSelected()) {
                                questionTypes += view.getTag(view.getId()).toString() + ",";
                            } else {
                                // A leading comma is added so every value, the first included,
                                // matches as ",v,"; e.g. "2,5," with 2 deselected becomes ",2,5,",
                                // then ",5,", and finally "5,".
                                questionTypes = ("," + questionTypes).replace("," + view.getTag(view.getId()).toString() + ",", ",").substring(1);
                            }
                        }
                    } else if (("classTypes").equals(conditions.get(position).getKeyId())) {
                        // Same clear, add and remove scheme as questionTypes, applied to
                        // classTypes.
                        if (ordinal == 0) {
                            classTypes = "";
                        } else {
                            if (view.isSelected()) {
                                classTypes += view.getTag(view.getId()).toString() + ",";
                            } else {
                                classTypes = ("," + classTypes).replace("," + view.getTag(view.getId()).toString() + ",", ",").substring(1);
                            }
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts only the conditions left after the constructor's removals.
            return conditions.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Multi-select rows get their own holders, so a reused holder keeps the right mode.
            return conditions.get(position).getType() == 3 ? 3 : 0;
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row starts as an empty view_shaixuan; its chips are added later in
            // onBindViewHolder.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_shaixuan, parent, false);
            return new MyHolder(view);
        }
    }

    public interface ConfirmListener {
        /**
         * Receives the search text, the order value, the comma-terminated type and class lists
         * (empty when none chosen) and the viewing-mode flag.
         */
        void onConfirm(String searchString, String orderBy, String questionTypes, String classTypes, boolean isViewingMode);
    }
}
