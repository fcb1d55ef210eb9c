/*
 * Binds the activity's annotated view fields to views found by id under a source view, and routes
 * clicks on the comment area to the activity's onclick. unbind reverses this by clearing each
 * field and the listener, and it may run only once per binding. A click passes through
 * DebouncingOnClickListener, which drops further clicks that arrive before the current one has
 * been dispatched.
 */
package education.comzechengeducation.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.MyViewPager;
import education.comzechengeducation.widget.RoundImageView;
import education.comzechengeducation.widget.TitleView;

public class TopicDetailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; null marks a binding whose views have already been cleared.
     */
    private TopicDetailActivity target;

    /**
     * Kept so unbind can detach the click listener it set.
     */
    private View relativeCommentView;

    @UiThread
    public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
        // Uses the window's decor view as the root, so any id in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TopicDetailActivity_ViewBinding(final TopicDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and
        // the quoted text names the field in that error.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
        target.mBgTopic = Utils.findRequiredViewAsType(source, R.id.bg_topic, "field 'mBgTopic'", ImageView.class);
        target.mIvTopicPic = Utils.findRequiredViewAsType(source, R.id.iv_topic_pic, "field 'mIvTopicPic'", RoundImageView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", MyViewPager.class);
        // This field is a plain View, so only existence is checked and no type.
        target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
        target.mTvTopicName = Utils.findRequiredViewAsType(source, R.id.tv_topic_name, "field 'mTvTopicName'", TextView.class);
        target.mTvTopicContent = Utils.findRequiredViewAsType(source, R.id.tv_topic_content, "field 'mTvTopicContent'", TextView.class);
        target.mTvTopicCount = Utils.findRequiredViewAsType(source, R.id.tv_topic_count, "field 'mTvTopicCount'", TextView.class);
        target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
        target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.relative_comment, "method 'onclick'");
        relativeCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onclick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicDetailActivity target = this.target;
        // A second unbind throws instead of clearing fields twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.mBgTopic = null;
        target.mIvTopicPic = null;
        target.mViewPager = null;
        target.mView = null;
        target.mTvTopicName = null;
        target.mTvTopicContent = null;
        target.mTvTopicCount = null;
        target.mConstraintLayout = null;
        target.mRelativeLayout = null;

        // Detaching the listener stops the comment view from holding this binding and, through it,
        // the activity.
        relativeCommentView.setOnClickListener(null);
        relativeCommentView = null;

    }
}
