/*
 * Binds the search activity's views by id and forwards each text change of the search field to
 * OnTextSearchChanged through a TextWatcher. The field view and watcher are kept so unbind can
 * detach the listener. unbind clears all bound fields and may run only once.
 */
package education.comzechengeducation.question.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class QuestionSearchActivity_ViewBinding implements Unbinder {
    private QuestionSearchActivity target;

    private View view;
    private TextWatcher textWatcher;

    @UiThread
    public QuestionSearchActivity_ViewBinding(QuestionSearchActivity target) {
        // Uses the window's decor view as the root to search, so the activity's content view must
        // already be set when binding runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionSearchActivity_ViewBinding(QuestionSearchActivity target, View source) {
        this.target = target;

        int id = R.id.et_search;
        // One lookup serves both the field and the text-change method; the description names both
        // in the error raised when the id is missing.
        View searchView = Utils.findRequiredView(source, id, "field 'mEtSearch' and method 'OnTextSearchChanged'");
        target.mEtSearch = Utils.castView(searchView, id, "field 'mEtSearch'", EditText.class);
        view = searchView;
        textWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including programmatic setText, so the activity sees each
                // change as it happens.
                target.OnTextSearchChanged(s);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        };
        ((TextView) searchView).addTextChangedListener(textWatcher);
        target.mIvQuestionClose = Utils.findRequiredViewAsType(source, R.id.iv_question_close, "field 'mIvQuestionClose'", ImageView.class);
        target.mTvQuestionClose = Utils.findRequiredViewAsType(source, R.id.tv_question_close, "field 'mTvQuestionClose'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionSearchActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEtSearch = null;
        target.mIvQuestionClose = null;
        target.mTvQuestionClose = null;

        ((TextView) view).removeTextChangedListener(textWatcher);
        // The watcher is detached from the field first, so later edits no longer call into the
        // activity whose fields were just cleared.
        textWatcher = null;
        view = null;
    }
}
