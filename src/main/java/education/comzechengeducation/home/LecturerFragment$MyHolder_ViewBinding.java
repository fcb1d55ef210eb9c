/*
 * Fills a LecturerFragment.MyHolder with the teacher picture and the name, career and remark text
 * views of one list item, and unbind sets them back to null. MyHolder's constructor creates this
 * binding through ButterKnife.bind.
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

public class LecturerFragment$MyHolder_ViewBinding implements Unbinder {
    private LecturerFragment.MyHolder target;

    @UiThread
    public LecturerFragment$MyHolder_ViewBinding(LecturerFragment.MyHolder target, View source) {
        this.target = target;

        target.mIvLecturer = Utils.findRequiredViewAsType(source, R.id.iv_lecturer, "field 'mIvLecturer'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvCareer = Utils.findRequiredViewAsType(source, R.id.tv_career, "field 'mTvCareer'", TextView.class);
        // Each lookup fails with the quoted field name if the item layout lacks the id or it holds
        // another view type.
        target.mTvRemarkr = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemarkr'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LecturerFragment.MyHolder target = this.target;
        // Unbinding twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvLecturer = null;
        target.mTvName = null;
        target.mTvCareer = null;
        target.mTvRemarkr = null;
    }
}
