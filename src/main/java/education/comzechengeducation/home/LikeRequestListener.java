/*
 * Applies a server-accepted like to one row. It plays the animation, marks the note liked in
 * noteList, adds one to its count and shows the new count. It also selects the button and hides
 * the static icon until LikeAnimationEndRunnable restores it after 500 ms.
 */
package education.comzechengeducation.home;

import android.view.View;

import androidx.annotation.NonNull;

import com.easefun.polyvsdk.bean.CourseNoteList;

import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.bean.order.BuyOrderBran;

/**
 * 点赞请求结果监听
 */
class LikeRequestListener extends ApiRequestListener<BuyOrderBran> {

    /**
     * Supplies the holder, adapter and position that this reply updates.
     */
    final LikeClickListener clickListener;

    LikeRequestListener(LikeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Marks the note liked and updates this row's views after the server accepts the like.
     */
    @Override
    public void onSuccess(@NonNull BuyOrderBran response) {
        super.onSuccess(response);

        clickListener.holder.mAnimationLike.setVisibility(View.VISIBLE);
        clickListener.holder.mAnimationLike.playAnimation();

        //增加点赞数量
        CourseNoteList note = clickListener.adapter.fragment.noteList.get(clickListener.position);
        note.setLike(true);
        // The count rises locally, for example from 4 to 5, without reloading the list. Both the
        // model and the views change, so a later rebind shows the same value.
        note.setLikeCount(note.getLikeCount() + 1);
        clickListener.holder.mTvUserFabulousCount.setText(String.valueOf(note.getLikeCount()));
        clickListener.holder.mTvUserFabulousCount.setVisibility(View.VISIBLE);

        //隐藏点赞图标
        clickListener.holder.mIvUserFabulousIcon.setVisibility(View.GONE);
        //已被点赞  属于选中状态
        clickListener.holder.mLlUserFabulous.setSelected(true);
        //延迟后恢复点赞图标
        clickListener.holder.mAnimationLike.postDelayed(new LikeAnimationEndRunnable(this), 500);
    }

}
