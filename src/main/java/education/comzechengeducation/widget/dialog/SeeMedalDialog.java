/*
 * Shows one medal's icon, title and task text, a count of the medal's unclaimed copies, and a
 * horizontal strip of up to six of their icons. onCreateView inflates the layout, binds the view
 * fields and attaches MyAdapter. The bound fields are null until then, so either setData must run
 * after it. The adapter reads the dialog's unclaimedMedals list directly, and setData refills that
 * list. The no-argument setData turns the same layout into a redemption-success popup instead. The
 * submit button dismisses the dialog and then calls the optional listener.
 */
package education.comzechengeducation.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.flyco.dialog.widget.base.BaseDialog;

import education.comzechengeducation.R;
import education.comzechengeducation.bean.home.MedalInfoBean;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.GlideUtils;

import java.util.ArrayList;

public class SeeMedalDialog extends BaseDialog<SeeMedalDialog> {

    @BindView(R.id.iv_medal_icon)
    ImageView mIvMedalIcon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_task)
    TextView mTvTask;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;


    private MyAdapter adapter;
    /**
     * This list is shared with MyAdapter. setData changes its contents in place rather than
     * replacing it, so the adapter keeps reading the same list object.
     */
    private ArrayList<MedalInfoBean.UnclaimedMedals> unclaimedMedals = new ArrayList<>();


    @BindView(R.id.mConstraintLayout1)
    ConstraintLayout mConstraintLayout1;

    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;

    public SeeMedalDialog(Context mContext) {
        super(mContext);
    }


    /**
     * Both buttons dismiss the dialog. Only btn_submit then calls onConfirmClick, and only when a
     * listener has been set.
     */
    @OnClick({R.id.iv_close, R.id.btn_submit})
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_submit:
                dismiss();
                if (listener != null) {
                    listener.onConfirmClick();
                }
                break;
        }
    }

    @Override
    public View onCreateView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_see_medal, null);
        // Binding has to run before the RecyclerView setup below, because mRecyclerView stays null
        // until bind fills it.
        ButterKnife.bind(SeeMedalDialog.this, inflate);
        // Darkens what is behind the dialog to 80% of full dim.
        SeeMedalDialog.this.getWindow().setDimAmount(.8f);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new MyAdapter(mContext);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);

        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }


    public void setData(MedalInfoBean infoBean) {
        mTvTitle.setText(infoBean.getName());
        // The condition text is used only when the objective comment is null or empty.
        if (TextUtils.isEmpty(infoBean.getObjectiveComment())) {
            mTvTask.setText(infoBean.getCondition());
        } else {
            mTvTask.setText(infoBean.getObjectiveComment());
        }

        // The count covers every unclaimed medal, even past the six the strip can show. For
        // example, nine medals give 您有9个勋章待领取 while the strip shows six icons.
        mTvCount.setText("您有" + infoBean.getUnclaimedMedals().size() + "个勋章待领取");


        // Hides the unclaimed-medal section when the list is empty.
        if (infoBean.getUnclaimedMedals().isEmpty()) {
            mConstraintLayout1.setVisibility(View.GONE);
        } else {
            mConstraintLayout1.setVisibility(View.VISIBLE);
        }
        GlideUtils.loadUrl(infoBean.getMedalIcon(), mIvMedalIcon);
        // Clearing and refilling keeps the adapter's list reference valid. notifyDataSetChanged
        // then rebinds every visible row.
        unclaimedMedals.clear();
        unclaimedMedals.addAll(infoBean.getUnclaimedMedals());
        adapter.notifyDataSetChanged();
    }


    /**
     * Stays null until setOnButtonClickListener is called. The submit handler checks for null
     * before using it.
     */
    public OnButtonClickListener listener;

    public interface OnButtonClickListener {
        void onConfirmClick();
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.listener = onButtonClickListener;
    }


    class MyAdapter extends RecyclerView.Adapter<MyHolder> {
        private Context mContent;

        MyAdapter(Context mContent) {
            this.mContent = mContent;
        }

        // At most six medals are shown
        @Override
        public int getItemCount() {
            // For example, 9 medals give 6 rows and 4 medals give 4 rows.
            return unclaimedMedals.size() <= 6 ? unclaimedMedals.size() : 6;
        }


        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {

            // Adds 6dp on the right of each icon to space the row out.
            holder.itemView.setPadding(0, 0, DeviceUtil.dpToPxRoundedApp(6f), 0);
            // Position 5 is the sixth and last possible row, so mView appears only there. With
            // fewer than six medals it never shows. The else branch resets rows that RecyclerView
            // reuses.
            if (position == 5) {
                holder.mView.setVisibility(View.VISIBLE);
            } else {
                holder.mView.setVisibility(View.GONE);
            }

            // position is always below getItemCount, so it stays inside the list.
            GlideUtils.loadUrl(unclaimedMedals.get(position).getInitMedalPicUrl(), holder.mIvMedalIcon);
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_see_medal, parent, false);
            return new MyHolder(view);
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_medal_icon)
        ImageView mIvMedalIcon;
        @BindView(R.id.mView)
        View mView;


        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(MyHolder.this, itemView);
        }
    }


    /**
     * 兑换码激活成功弹窗
     */
    public void setData() {

        mLinearLayout.setPadding(DeviceUtil.dpToPxRoundedApp(50f), DeviceUtil.dpToPxRoundedApp(50f),
                DeviceUtil.dpToPxRoundedApp(50f), DeviceUtil.dpToPxRoundedApp(50f));

        // Makes the icon an 80dp square centred horizontally. These params take effect only when
        // the icon's parent is a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DeviceUtil.dpToPxRoundedApp(80f), DeviceUtil.dpToPxRoundedApp(80f));
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mIvMedalIcon.setLayoutParams(layoutParams);

        GlideUtils.loadResource(R.mipmap.real_success, mIvMedalIcon);

        // Overrides the title colour and adds 20dp of top padding for the success look.
        mTvTitle.setTextColor(getContext().getResources().getColor(R.color.color333333));
        mTvTitle.setText("兑换码激活成功");
        mTvTitle.setPadding(0, DeviceUtil.dpToPxRoundedApp(20f), 0, 0);

        // Only the task text is hidden. mTvCount, the medal section and the RecyclerView keep
        // whatever state they already had.
        mTvTask.setVisibility(View.GONE);
        // NO_GRAVITY removes the gravity the layout gave mLinearLayout.
        mLinearLayout.setGravity(Gravity.NO_GRAVITY);
    }

}
