/*
 * Fills the five view fields of a history row holder by looking each id up in the row's view, and
 * clears them again on unbind. Utils.findRequiredViewAsType fails the bind when an id is absent or
 * names a view of another type, so the row layout must contain all five.
 */
package education.comzechengeducation.study.history;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class KechengHistoryFragment$MyHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields were filled; it is null after unbind.
     */
    private KechengHistoryFragment.MyHolder holder;

    @UiThread
    public KechengHistoryFragment$MyHolder_ViewBinding(KechengHistoryFragment.MyHolder target, View source) {
        this.holder = target;

        target.mTvKechengTitle = Utils.findRequiredViewAsType(source, R.id.tv_kecheng_title, "field 'mTvKechengTitle'", TextView.class);
        target.mTvKechengCatalog = Utils.findRequiredViewAsType(source, R.id.tv_kecheng_catalog, "field 'mTvKechengCatalog'", TextView.class);
        target.mTvGoToAnswer = Utils.findRequiredViewAsType(source, R.id.tv_go_to_answer, "field 'mTvGoToAnswer'", TextView.class);
        target.mTvKechengSubject = Utils.findRequiredViewAsType(source, R.id.tv_kecheng_subject, "field 'mTvKechengSubject'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KechengHistoryFragment.MyHolder target = this.holder;
        // The first unbind sets holder to null, so a second call finds nothing to clear and throws
        // instead.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        target.mTvKechengTitle = null;
        target.mTvKechengCatalog = null;
        target.mTvGoToAnswer = null;
        target.mTvKechengSubject = null;
        target.mProgressBar = null;
    }
}
