/*
 * Finds the banner's submit button under the given root and stores it in the fragment; the lookup
 * throws if the id is missing or the view is not a Button.
 */
package education.comzechengeducation.study.sign;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class SignInBannerFragment_ViewBinding implements Unbinder {
    private SignInBannerFragment target;

    @UiThread
    public SignInBannerFragment_ViewBinding(SignInBannerFragment target, View source) {
        this.target = target;
        target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignInBannerFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes any repeated unbind() fail at the guard above rather
        // than run twice.
        this.target = null;
        target.mBtnSubmit = null;
    }
}
