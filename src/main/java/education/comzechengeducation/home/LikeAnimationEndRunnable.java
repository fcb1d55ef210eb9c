/*
 * Ends the like animation on the row reached through the given request listener, hiding the
 * animation view and showing the like icon again.
 */
package education.comzechengeducation.home;

import android.view.View;

class LikeAnimationEndRunnable implements Runnable {

    final LikeRequestListener requestListener;

    LikeAnimationEndRunnable(LikeRequestListener requestListener) {
        this.requestListener = requestListener;
    }

    @Override
    public void run() {
        //动画结束后恢复点赞图标
        requestListener.clickListener.holder.mIvUserFabulousIcon.setVisibility(View.VISIBLE);
        requestListener.clickListener.holder.mAnimationLike.setVisibility(View.GONE);
    }
}
