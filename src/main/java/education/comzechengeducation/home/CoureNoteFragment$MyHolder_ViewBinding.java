/*
 * Connects a note row's views to the matching CoureNoteFragment.MyHolder fields and later clears
 * them. The constructor looks up each required view by id in the row's root view and stores it on
 * the holder, failing if any is missing or of the wrong type. unbind may run only once and sets
 * every bound field back to null.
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

public class CoureNoteFragment$MyHolder_ViewBinding implements Unbinder {
    private CoureNoteFragment.MyHolder target;

    @UiThread
    public CoureNoteFragment$MyHolder_ViewBinding(CoureNoteFragment.MyHolder target, View source) {
        this.target = target;

        target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        target.mTvNoteName = Utils.findRequiredViewAsType(source, R.id.tv_note_name, "field 'mTvNoteName'", TextView.class);
        target.mTvNoteContent = Utils.findRequiredViewAsType(source, R.id.tv_note_content, "field 'mTvNoteContent'", TextView.class);
        target.mTvNoteTime = Utils.findRequiredViewAsType(source, R.id.tv_note_time, "field 'mTvNoteTime'", TextView.class);
        target.mIvNoteIcon = Utils.findRequiredViewAsType(source, R.id.iv_note_icon, "field 'mIvNoteIcon'", RoundImageView.class);
        // mView is bound as a plain View because the fragment only reads its screen position, to
        // place the menu dialog.
        target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CoureNoteFragment.MyHolder target = this.target;
        // A second unbind finds the target already null and fails here instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvMore = null;
        target.mTvNoteName = null;
        target.mTvNoteContent = null;
        target.mTvNoteTime = null;
        target.mIvNoteIcon = null;
        target.mView = null;
    }
}
