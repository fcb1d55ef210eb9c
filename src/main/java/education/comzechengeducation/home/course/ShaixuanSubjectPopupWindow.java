/*
 * A full-width filter popup shows one row per condition, each with a title and a flow of tag
 * views, and records the tags chosen in each row in two maps. Tag clicks update both maps; reset
 * clears them and rebuilds the rows; submit turns the labelled rows into SaveHasMap entries for
 * the listener and then dismisses. setSelectedValues preloads chosen values, and showAtLocation
 * sizes the window from the y offset and attaches the enter animations. The adapter reads
 * conditions and both maps from the outer class directly, so every row shares that state.
 */
package education.comzechengeducation.home.course;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import education.comzechengeducation.R;
import education.comzechengeducation.bean.home.SaveHasMap;
import education.comzechengeducation.bean.question.ParamData;
import education.comzechengeducation.bean.question.QuestionConditionListBean;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.widget.AutoFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ShaixuanSubjectPopupWindow extends PopupWindow {

    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.background)
    View mBackgroundView;
    private final Context context;
    private ArrayList<QuestionConditionListBean> conditions = new ArrayList<>();
    /**
     * Keyed by adapter position, holding the joined display names of that row's chosen tags.
     * setSelectedValues does not fill it, so submit reports only rows whose tags were clicked in
     * this window.
     */
    private HashMap<Integer, String> selectedLabels = new HashMap<>();
    /**
     * Keyed by condition key id, holding comma-joined tag values with a trailing comma, for
     * example "b,a,".
     */
    private HashMap<String, String> selectedValues = new HashMap<>();
    private OnFilterConfirmListener listener;
    private SubjectFilterAdapter adapter;


    /**
     * conditions may be null, in which case getItemCount returns 0. The layout is bound before the
     * recycler is configured, because mRecyclerView is only set by the bind.
     */
    public ShaixuanSubjectPopupWindow(Context context, @Nullable ArrayList<QuestionConditionListBean> conditions, @NonNull OnFilterConfirmListener listener) {
        this.context = context;
        this.listener = listener;
        this.conditions = conditions;
        View inflate = LayoutInflater.from(context).inflate(R.layout.pop_subjest_shaixuan, null);
        ButterKnife.bind(this, inflate);
        LinearLayoutManager lm = new LinearLayoutManager(this.context);
        mRecyclerView.setLayoutManager(lm);
        adapter = new SubjectFilterAdapter(this.context);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(inflate);
        //点击外部关闭
        setOutsideTouchable(true);
        //设置按钮监听
        inflate.setFocusable(true);
        // Focus in touch mode lets the root view receive the back key handled below.
        inflate.setFocusableInTouchMode(true);
        // Any touch on the root view dismisses the popup; returning false leaves the event
        // unconsumed.
        inflate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return false;
            }
        });
        inflate.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });

    }

    @OnClick({R.id.tv_reset, R.id.tv_submit})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:
                // Both maps are emptied, and a fresh adapter rebinds every row with no tag
                // selected.
                selectedLabels.clear();
                selectedValues.clear();
                mRecyclerView.setAdapter(new SubjectFilterAdapter(context));
                break;
            case R.id.tv_submit:
                if (listener != null) {
                    // The keys are Integer positions, so reverse order sorts them descending: for
                    // example {0, 2} becomes [2, 0], and entries are built from the last labelled
                    // row upward.
                    Object[] keys = selectedLabels.keySet().toArray();
                    Arrays.sort(keys, Collections.<Object>reverseOrder());
                    Object[] ids = selectedValues.keySet().toArray();
                    ArrayList<SaveHasMap> maps = new ArrayList<>();
                    for (int i = 0; i < keys.length; i++) {
                        // The position finds its condition, and that condition's key id fetches
                        // the matching value string from selectedValues.
                        String keyId = conditions.get(Integer.valueOf(keys[i].toString())).getKeyId();
                        maps.add(new SaveHasMap(Integer.valueOf(keys[i].toString()), selectedLabels.get(keys[i]), keyId, selectedValues.get(keyId)));
                    }
                    listener.onConfirm(maps);

                }
                // Dismisses whether or not a listener is set.
                dismiss();
                break;
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // context must be an Activity, or the cast fails. The height runs from y to the screen
        // height; for example a screen of 1920 and y of 300 give 1620, plus the status bar height
        // when a navigation bar is reported.
        if (DeviceUtil.hasNavigationBar((Activity) context)) {
            setHeight(DeviceUtil.getScreenHeight((Activity) context) - y + StatusBarUtils.getStatusBarHeight());
        } else {
            setHeight(DeviceUtil.getScreenHeight((Activity) context) - y);
        }

        super.showAtLocation(parent, gravity, x, y);
        // The enter animations are attached to the content panel and the mask after the window has
        // been shown.
        mLinearLayout.setAnimation(AnimationUtils.loadAnimation(context,
                R.anim.dd_menu_in));
        mBackgroundView.setAnimation(AnimationUtils.loadAnimation(context,
                R.anim.dd_mask_in));
    }

    public void setSelectedValues(@Nullable HashMap<String, String> stringHashMap) {
        // The map itself is stored, not a copy, so later tag clicks change the caller's map; null
        // becomes an empty map. The new adapter rebinds every row against these values.
        this.selectedValues = stringHashMap != null ? stringHashMap : new HashMap<String, String>();
        mRecyclerView.setAdapter(new SubjectFilterAdapter(context));

    }

    //监听
    public interface OnFilterConfirmListener {

        void onConfirm(ArrayList<SaveHasMap> selectedValues);
    }

    class SubjectFilterAdapter extends RecyclerView.Adapter<MyHolder> {

        private Context context;
        private int selectedPosition = -1;

        SubjectFilterAdapter(Context context) {
            this.context = context;

        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
            // Collects the values already chosen for this row by splitting, on commas, the entry
            // whose key equals the row's key id. "b,a," splits to ["b", "a"], because String.split
            // drops trailing empty strings.
            Object[] keys = selectedValues.keySet().toArray();
            ArrayList<String> stringList = new ArrayList<>();
            for (int i = 0; i < keys.length; i++) {
                if (keys[i].toString().equals(conditions.get(position).getKeyId())) {
                    String stringBuilder = selectedValues.get(keys[i]);
                    for (int p = 0; p < stringBuilder.split(",").length; p++) {
                        stringList.add(stringBuilder.split(",")[p]);
                    }
                }
            }
            // A recycled holder still holds the tags of its previous row, so they are removed
            // before this row's tags are added.
            holder.autoFlowLayout.removeAllViews();
            for (int i = 0; i < conditions.get(position).getParamData().size(); i++) {
                RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_subject_shaixuan, null, false);
                TextView tagTextView = (TextView) relativeLayout.findViewById(R.id.mTextView);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tagTextView.getLayoutParams();
                layoutParams.height = DeviceUtil.dpToPxRoundedApp(44.0F);
                // The short screen side minus 52dp is shared among four tags. For example, 1080 px
                // with 52dp at 156 px gives 231 px per tag.
                layoutParams.width = (DeviceUtil.getShortSidePixels(context) - DeviceUtil.dpToPxRoundedApp(52.0F)) / 4;
                tagTextView.setLayoutParams(layoutParams);
                tagTextView.setText(conditions.get(position).getParamData().get(i).getName());
                // The value is stored under the view's own id, and the click handler reads it back
                // with that same key.
                relativeLayout.setTag(relativeLayout.getId(), conditions.get(position).getParamData().get(i).getValue());
                relativeLayout.setSelected(false);
                // A tag starts out selected when its value equals any value already chosen for
                // this row.
                for (int p = 0; p < stringList.size(); p++) {
                    if (conditions.get(position).getParamData().get(i).getValue().equals(stringList.get(p))) {
                        relativeLayout.setSelected(true);
                    }
                }
                holder.autoFlowLayout.addView(relativeLayout);
            }
            holder.autoFlowLayout.mIsMany(true, false);
            holder.mTvTitle.setText(conditions.get(position).getTitle());
            // The listener keeps the position from bind time. On each click it rebuilds the row's
            // strings from the views that the flow layout reports as selected.
            holder.autoFlowLayout.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
                @Override
                public void onItemClick(int pos, View clickView, List<View> alreadySelectViews) {
                    String name = "";
                    String value = "";
                    for (int i = 0; i < alreadySelectViews.size(); i++) {
                        // Each entry is prepended, so selected views [A, B] give "B、A、" and values
                        // "b,a,", with the trailing separator kept.
                        name = ((TextView) ((ViewGroup) alreadySelectViews.get(i)).getChildAt(0)).getText().toString() + "、" + name;
                        value = alreadySelectViews.get(i).getTag(alreadySelectViews.get(i).getId()).toString() + "," + value;
                    }
                    // An empty name means no tag is selected, so the row's entries are removed
                    // from both maps instead of being stored empty.
                    if (TextUtils.isEmpty(name)) {
                        selectedLabels.remove(position);
                        selectedValues.remove(conditions.get(position).getKeyId());
                    } else {
                        selectedLabels.put(position, name);
                        selectedValues.put(conditions.get(position).getKeyId(), value);
                    }

                }
            });


        }

        @Override
        public int getItemCount() {
            return conditions == null ? 0 : conditions.size();
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The row is inflated against the parent for its layout params but is not attached,
            // because RecyclerView adds it itself.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_subject_shaixuan, parent, false);
            return new MyHolder(itemView);
        }

    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView mTvTitle;

        @BindView(R.id.auto_flow_layout_shouke)
        AutoFlowLayout autoFlowLayout;


        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
