/*
 * Finishes the fade-out that LoopScrollAvatar.animateStep gives its oldest avatar.
 */
package education.comzechengeducation.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.ImageView

// resets the avatar that scrolled out and returns it to the reusable pool
class RecycleAnimatorListener(private val childView: View, private val avatar: LoopScrollAvatar) : AnimatorListenerAdapter() {
    /**
     * Clears the view's shared property animator listener so later animations don't rerun this,
     * and resets transforms so the reused view starts at its layout position.
     */
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        childView.animate().setListener(null)
        childView.clearAnimation()
        childView.translationX = 0f
        childView.scaleX = 1f
        childView.scaleY = 1f
        childView.alpha = 1f
        avatar.removeView(childView)
        avatar.avatarViews.add(childView as ImageView)
    }
}
