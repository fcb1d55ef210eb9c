package education.comzechengeducation.study.sign;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import education.comzechengeducation.R;

public class MedalDetailFragment_ViewBinding implements Unbinder {
    private MedalDetailFragment target;

    @UiThread
    public MedalDetailFragment_ViewBinding(MedalDetailFragment target, View source) {
        this.target = target;
        target.mAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'mAnimationView'", LottieAnimationView.class);
        // Binds the fragment's animation view and image view from the given root, throwing if
        // either id is missing or has the wrong type.
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'mImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MedalDetailFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes a second unbind() throw at the guard above.
        this.target = null;
        target.mAnimationView = null;
        target.mImageView = null;
    }
}
