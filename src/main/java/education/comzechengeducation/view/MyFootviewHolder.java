/*
 * ViewHolder for a list footer item that looks up its root layout, the loading row and the bottom
 * text once by id, so an adapter can reach them without further searches.
 */
package education.comzechengeducation.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import education.comzechengeducation.R;

/**
 * 列表底部: 加载中(mLinearLayout)或"暂无更多内容"(mTvButtom)，布局item_footview
 */
public class MyFootviewHolder extends RecyclerView.ViewHolder {

    public ConstraintLayout mConstraintLayout;
    public LinearLayout mLinearLayout;
    public TextView mTvButtom;

    public MyFootviewHolder(View itemView) {
        super(itemView);
        mConstraintLayout = itemView.findViewById(R.id.mConstraintLayout);
        mLinearLayout = itemView.findViewById(R.id.mLinearLayout);
        mTvButtom = itemView.findViewById(R.id.tv_buttom);
    }
}
