/*
 * Connects the eight view fields of CoureQuizDetailActivity.MyHolder to the matching views of one
 * answer row, and clears them again when unbind is called.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.RoundImageView;

public class CoureQuizDetailActivity$MyHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind, which sets it to null; that null then marks the binding
     * as already released.
     */
    private CoureQuizDetailActivity.MyHolder holder;

    @UiThread
    public CoureQuizDetailActivity$MyHolder_ViewBinding(CoureQuizDetailActivity.MyHolder holder, View source) {
        this.holder = holder;

        // Each lookup throws if the id is missing or the view has another type; the quoted field
        // name appears in that error message.
        holder.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", ImageView.class);
        holder.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        holder.mIvMedalIcon = Utils.findRequiredViewAsType(source, R.id.iv_medal_icon, "field 'mIvMedalIcon'", ImageView.class);
        holder.mTvAnswerStatus = Utils.findRequiredViewAsType(source, R.id.tv_answer_status, "field 'mTvAnswerStatus'", TextView.class);
        holder.mTvUserTime = Utils.findRequiredViewAsType(source, R.id.tv_user_time, "field 'mTvUserTime'", TextView.class);
        holder.mTvAdopt = Utils.findRequiredViewAsType(source, R.id.tv_adopt, "field 'mTvAdopt'", TextView.class);
        holder.mTvQuizContent = Utils.findRequiredViewAsType(source, R.id.tv_quiz_content, "field 'mTvQuizContent'", TextView.class);
        holder.mIvUserProblemIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_problem_icon, "field 'mIvUserProblemIcon'", RoundImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CoureQuizDetailActivity.MyHolder holder = this.holder;
        // A second unbind fails here instead of silently clearing fields that are already null.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The holder reference is dropped before the fields are cleared, so the binding reads as
        // released from this point on.
        this.holder = null;

        holder.mIvUserIcon = null;
        holder.mTvUserName = null;
        holder.mIvMedalIcon = null;
        holder.mTvAnswerStatus = null;
        holder.mTvUserTime = null;
        holder.mTvAdopt = null;
        holder.mTvQuizContent = null;
        holder.mIvUserProblemIcon = null;
    }
}
