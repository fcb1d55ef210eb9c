/*
 * Lets the user pick learning channels: loadLabels fetches the chosen labels and the full list,
 * the upper grid shows the chosen ones in order and the lower grid the rest, and a tap moves a
 * label between the two lists. submit sends the chosen values in order, then either ends the
 * first-run flow on the home tab or just closes. Each adapter holds one of the activity's two
 * lists itself, so every change to the lists is followed by notifyDataSetChanged on both adapters.
 */
package education.comzechengeducation.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.QueryIntroductionLabelSortDataList;
import education.comzechengeducation.bean.home.TargetSelectBean;
import education.comzechengeducation.event.EventSwitchIdentity;
import education.comzechengeducation.event.ZoomEvent;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.ToastUtil;

import java.util.ArrayList;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择学习频道：上方为已选频道（按选择顺序排在首页），下方为其余频道，点击在两者之间移动
 */
public class TargetSelectActivity extends BaseActivity {

    private ImageView mImageClose;
    private TextView mTextNext;
    /**
     * Upper grid's data; its order is the order that gets submitted, and new picks are appended at
     * the end.
     */
    private ArrayList<QueryIntroductionLabelSortDataList> selectedLabels = new ArrayList<>();
    /**
     * Lower grid's data: the labels whose value is not in selectedLabels.
     */
    private ArrayList<QueryIntroductionLabelSortDataList> otherLabels = new ArrayList<>();
    private LabelAdapter selectedAdapter;
    private LabelAdapter otherAdapter;
    /**
     * 0 for the first-run flow, 1 for editing from home; it is read once in onCreate and drives
     * the close button, the button text, the exit animation and what submit does after success.
     */
    private int type;

    /**
     * Type 0 is the first-run flow after choosing the identity and ends on the home tab. Type 1
     * edits the channels from home, with close and "完成". isBack true disables the back key.
     */
    public static void start(Activity activity, int type, boolean isBack) {
        Intent intent = new Intent(activity, TargetSelectActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("isBack", isBack);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_target_select);
        type = getIntent().getIntExtra("type", 0);
        mImageClose = (ImageView) findViewById(R.id.image_close);
        mTextNext = (TextView) findViewById(R.id.text_next);
        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        RecyclerView mRecyclerView1 = (RecyclerView) findViewById(R.id.mRecyclerView1);
        mImageClose.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        mTextNext.setText(type == 1 ? "完成" : "进入首页");

        // Each adapter gets the list it shows and a flag telling it which way a tap moves a label.
        selectedAdapter = new LabelAdapter(this, selectedLabels, true);
        otherAdapter = new LabelAdapter(this, otherLabels, false);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.setAdapter(selectedAdapter);
        mRecyclerView1.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView1.setAdapter(otherAdapter);

        mImageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        mTextNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        loadLabels();
    }

    private void loadLabels() {
        ApiRequest.getLabelSortList(new ResponseCallback<TargetSelectBean>() {
            @Override
            public void onResponse(TargetSelectBean response) {
                // A null reply leaves the lists as they were, and errors are ignored too, so a
                // failed first load leaves two empty grids and submit then only shows its toast.
                if (response == null)
                    return;
                // Both lists are cleared before refilling so a repeated load cannot duplicate
                // labels.
                selectedLabels.clear();
                otherLabels.clear();
                selectedLabels.addAll(response.getLabels());
                // Every label not chosen yet goes to the lower list, in the server's order.
                for (QueryIntroductionLabelSortDataList label : response.getQueryIntroductionLabelSortDataList()) {
                    // Example: if the selected values are a and c and the server list is a, b, c,
                    // d, the lower list becomes b, d.
                    if (indexOfValue(selectedLabels, label.getValue()) < 0)
                        otherLabels.add(label);
                }
                selectedAdapter.notifyDataSetChanged();
                otherAdapter.notifyDataSetChanged();
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        });
    }

    /**
     * Linear search by value, where TextUtils.equals treats two nulls as equal; it returns -1 when
     * nothing matches, and for values [x, y] and y it gives 1.
     */
    private static int indexOfValue(ArrayList<QueryIntroductionLabelSortDataList> list, String value) {
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(list.get(i).getValue(), value))
                return i;
        }
        return -1;
    }

    /**
     * fromSelected says which list position indexes; the label is removed there and appended to
     * the end of the other list. Example: with selected [A, B] and other [C], tapping B (true, 1)
     * gives selected [A] and other [C, B].
     */
    private void moveLabel(boolean fromSelected, int position) {
        if (fromSelected) {
            otherLabels.add(selectedLabels.remove(position));
        } else {
            selectedLabels.add(otherLabels.remove(position));
        }
        // Both grids refresh in full because one list shrank and the other grew.
        selectedAdapter.notifyDataSetChanged();
        otherAdapter.notifyDataSetChanged();
    }

    /**
     * The chosen codes are sent in their order, joined with ",".
     */
    private void submit() {
        // An empty selection is refused with a toast, and no request is sent.
        if (selectedLabels.isEmpty()) {
            ToastUtil.showToast("请至少选择一个学习频道");
            return;
        }
        StringBuilder builder = new StringBuilder();
        // Example: values a, b, c build "a,b,c", since the comma goes before every item except the
        // first.
        for (int i = 0; i < selectedLabels.size(); i++) {
            if (i > 0)
                builder.append(",");
            builder.append(selectedLabels.get(i).getValue());
        }
        ApiRequest.updateLabelSort(builder.toString(), new ApiRequestListener<TargetSelectBean>() {
            @Override
            public void onSuccess(@NonNull TargetSelectBean targetSelectBean) {
                super.onSuccess(targetSelectBean);
                // Posted on every successful save, before the type check.
                EventBus.getDefault().post(new EventSwitchIdentity());
                if (type == 0) {
                    // First-run flow only: stores isFirstIn as true, then reuses a running
                    // MainActivity through ZoomEvent(0) or starts one on item 0, and finishes this
                    // screen without close()'s animation.
                    AnyPref.getPrefs(AnyPrefConfig.sample).putBoolean(AnyPrefConfig.isFirstIn, true).apply();
                    if (ActivityManagerUtil.hasActivity(MainActivity.class))
                        EventBus.getDefault().post(new ZoomEvent(0));
                    else
                        MainActivity.startWithItem(TargetSelectActivity.this, 0);
                    ActivityManagerUtil.getInstance().finishActivity(TargetSelectActivity.this);
                } else {
                    close();
                }
            }
        });
    }

    private void close() {
        // For type 1 the slide animation is set right after finishing, so it applies to this exit.
        ActivityManagerUtil.getInstance().finishActivity(this);
        if (type == 1)
            overridePendingTransition(R.anim.slide_up_in, R.anim.activity_exit_anim);
    }

    @Override
    public void onBackPressed() {
        // With isBack the screen can only be left through its buttons.
        if (getIntent().getBooleanExtra("isBack", false))
            return;
        // Otherwise back goes through close() rather than super, so type 1 gets the same exit
        // animation as the close button.
        close();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passes this page's name and level to BuriedPointUtil each time the screen pauses.
        BuriedPointUtil.savePreviousPage("学习频道选择页", "", "功能页");
    }

    /**
     * Holds the single label TextView of item_target_select.
     */
    class LabelHolder extends RecyclerView.ViewHolder {
        TextView mTvLabel;

        LabelHolder(@NonNull View itemView) {
            super(itemView);
            mTvLabel = (TextView) itemView.findViewById(R.id.tv_label);
        }
    }

    /**
     * One class serves both grids: selected decides the look (upper items plain, lower items
     * prefixed with "+ ", with different colors) and which way moveLabel moves a tapped item.
     */
    class LabelAdapter extends RecyclerView.Adapter<LabelHolder> {
        private Context context;
        private ArrayList<QueryIntroductionLabelSortDataList> list;
        private boolean selected;

        LabelAdapter(Context context, ArrayList<QueryIntroductionLabelSortDataList> list, boolean selected) {
            this.context = context;
            this.list = list;
            this.selected = selected;
        }

        @NonNull
        @Override
        public LabelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LabelHolder(LayoutInflater.from(context).inflate(R.layout.item_target_select, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull LabelHolder holder, int position) {
            holder.mTvLabel.setText(selected ? list.get(position).getKey() : "+ " + list.get(position).getKey());
            holder.mTvLabel.setSelected(selected);
            holder.mTvLabel.setBackgroundColor(context.getResources().getColor(selected ? R.color.colorEEF4FF : R.color.colorF5F7FA));
            holder.mTvLabel.setTextColor(context.getResources().getColor(selected ? R.color.color4070FF : R.color.color333333));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time instead of being taken from the bind,
                    // because moves shift items; NO_POSITION means the holder is no longer tied to
                    // an item, so the tap is dropped.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION)
                        return;
                    moveLabel(selected, position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
