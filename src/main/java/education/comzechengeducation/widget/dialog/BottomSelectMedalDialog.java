/*
 * Bottom sheet that lets the user pick one received medal to wear and sends the choice to the
 * server. setData filters the given list into mData and records which entry is worn now as
 * mSelectIndex. The three-column grid adapter highlights mSelectIndex and moves it on tap. The
 * submit button sends the selected medal through ApiRequest.wearMedal, then dismisses and notifies
 * the listener only on success. setData may come before or after onCreateView, because
 * setUiBeforShow refreshes the adapter when the sheet is shown.
 */
package education.comzechengeducation.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BottomBaseDialog;

import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.bean.mine.MedalBean;
import education.comzechengeducation.bean.mine.MedalSetResponseDataList;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.ToastUtil;

import java.util.ArrayList;

/**
 * 选择佩戴的勋章
 */
public class BottomSelectMedalDialog extends BottomBaseDialog<BottomSelectMedalDialog> {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    /**
     * Holds only medals whose state is 3, so adapter positions and mSelectIndex refer to this
     * filtered list, not to the list given to setData.
     */
    private ArrayList<MedalSetResponseDataList> mData = new ArrayList<>();
    /**
     * -1 means nothing is selected, and submit then shows a toast instead of calling the server.
     */
    private int mSelectIndex = -1;
    private MyAdapter adapter;
    private OnMedalWearListener listener;

    public BottomSelectMedalDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        // The sheet takes 0.6 of the screen height.
        heightScale(0.6f);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_bottom_select_medal, null);
        getWindow().setDimAmount(0.8f);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this, inflate);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new MyAdapter();
        mRecyclerView.setAdapter(adapter);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Only medals already received (state 3) can be worn; the one worn now starts selected.
     */
    public void setData(ArrayList<MedalSetResponseDataList> list) {
        // Both the list and the selection are reset, so a second call does not keep a selection
        // from the previous data.
        mData.clear();
        mSelectIndex = -1;
        for (MedalSetResponseDataList medal : list) {
            // For example, states [3, 1, 3] where the third medal has isWear 1 give mData of two
            // items and mSelectIndex 1. If several kept medals are worn, the last one wins.
            if (medal.getState() == 3) {
                if (medal.getIsWear() == 1)
                    mSelectIndex = mData.size();
                mData.add(medal);
            }
        }
        // The adapter exists only after onCreateView. Before that, the data is shown by
        // setUiBeforShow.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    public void setOnMedalWearListener(OnMedalWearListener listener) {
        this.listener = listener;
    }

    public interface OnMedalWearListener {
        void onMedalWear(MedalSetResponseDataList medal);
    }

    @OnClick({R.id.tv_submit, R.id.tv_cancel})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                if (mSelectIndex < 0) {
                    ToastUtil.showToast("请选择要佩戴的勋章");
                    return;
                }
                // mSelectIndex is always within mData here, because setData and taps only set it
                // to positions of the current list.
                final MedalSetResponseDataList medal = mData.get(mSelectIndex);
                // The medal code and its picture URL are sent. The same URL is the one shown in
                // the grid.
                ApiRequest.wearMedal(medal.getCode(), medal.getUpdateMedalPicUrl(), new ApiRequestListener<MedalBean>() {
                    @Override
                    public void onSuccess(@NonNull MedalBean medalBean) {
                        super.onSuccess(medalBean);
                        ToastUtil.showToast("佩戴成功");
                        // The sheet closes only on success. Otherwise it stays open, and the user
                        // can choose again or cancel.
                        dismiss();
                        if (listener != null)
                            listener.onMedalWear(medal);
                    }
                });
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView mIvMedal;
        TextView mTvMedalName;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            mIvMedal = (ImageView) itemView.findViewById(R.id.iv_medal);
            mTvMedalName = (TextView) itemView.findViewById(R.id.tv_medal_name);
        }
    }

    class MyAdapter extends RecyclerView.Adapter<MyHolder> {
        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_select_medal, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
            GlideUtils.loadUrl(mData.get(position).getUpdateMedalPicUrl(), holder.mIvMedal);
            holder.mTvMedalName.setText(mData.get(position).getName());
            // Both the selected state and the background mark the chosen cell. A background color
            // of 0 is transparent, which clears the highlight from recycled cells.
            holder.itemView.setSelected(position == mSelectIndex);
            holder.itemView.setBackgroundColor(position == mSelectIndex ? mContext.getResources().getColor(R.color.colorEEF4FF) : 0);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position was fixed when this cell was bound, which stays correct because
                    // notifyDataSetChanged rebinds every visible cell with fresh listeners.
                    mSelectIndex = position;
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }
    }
}
