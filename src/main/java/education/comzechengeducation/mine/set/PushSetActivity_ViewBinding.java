/*
 * Connects PushSetActivity's nine view fields to views found by id under a root view and sends all
 * of their clicks to target.onclick. For each id it finds the view with findRequiredView, casts it
 * to the field's type with castView, keeps the View in a field of its own, and sets a
 * DebouncingOnClickListener on it. unbind undoes this: it clears the target's fields and each
 * view's listener. A second call to unbind throws, because target is already null by then.
 */
package education.comzechengeducation.mine.set;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import education.comzechengeducation.R;

public class PushSetActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private PushSetActivity target;

    /**
     * These are kept apart from the target's fields so unbind can still remove the click listeners
     * after it has nulled those fields.
     */
    private View tvAllView;
    private View ivPushSineView;
    private View ivPushFabulousView;
    private View ivPushCommentView;
    private View ivPushDirectionalView;
    private View animationSineView;
    private View animationFabulousView;
    private View animationCommentView;
    private View animationDirectionalView;

    @UiThread
    public PushSetActivity_ViewBinding(PushSetActivity target) {
        // The window's decor view is the root, so any view in the activity's layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PushSetActivity_ViewBinding(final PushSetActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if no view under source has the id.
        // castView throws if the view found is not the field's type.
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onclick'");
        target.mTvAll = Utils.castView(view, R.id.tv_all, "field 'mTvAll'", TextView.class);
        tvAllView = view;
        // DebouncingOnClickListener drops clicks that arrive before its re-enable post has run on
        // the main thread, so a fast double tap reaches onclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        // The same steps repeat for each remaining id. The image views and Lottie views all call
        // the one onclick, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.iv_push_sine, "field 'mIvPushSine' and method 'onclick'");
        target.mIvPushSine = Utils.castView(view, R.id.iv_push_sine, "field 'mIvPushSine'", ImageView.class);
        ivPushSineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_push_fabulous, "field 'mIvPushFabulous' and method 'onclick'");
        target.mIvPushFabulous = Utils.castView(view, R.id.iv_push_fabulous, "field 'mIvPushFabulous'", ImageView.class);
        ivPushFabulousView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_push_comment, "field 'mIvPushComment' and method 'onclick'");
        target.mIvPushComment = Utils.castView(view, R.id.iv_push_comment, "field 'mIvPushComment'", ImageView.class);
        ivPushCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_push_directional, "field 'mIvPushDirectional' and method 'onclick'");
        target.mIvPushDirectional = Utils.castView(view, R.id.iv_push_directional, "field 'mIvPushDirectional'", ImageView.class);
        ivPushDirectionalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.animation_sine, "field 'mAnimationSine' and method 'onclick'");
        target.mAnimationSine = Utils.castView(view, R.id.animation_sine, "field 'mAnimationSine'", LottieAnimationView.class);
        animationSineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.animation_fabulous, "field 'mAnimationFabulous' and method 'onclick'");
        target.mAnimationFabulous = Utils.castView(view, R.id.animation_fabulous, "field 'mAnimationFabulous'", LottieAnimationView.class);
        animationFabulousView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.animation_comment, "field 'mAnimationComment' and method 'onclick'");
        target.mAnimationComment = Utils.castView(view, R.id.animation_comment, "field 'mAnimationComment'", LottieAnimationView.class);
        animationCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.animation_directional, "field 'mAnimationDirectional' and method 'onclick'");
        target.mAnimationDirectional = Utils.castView(view, R.id.animation_directional, "field 'mAnimationDirectional'", LottieAnimationView.class);
        animationDirectionalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
    }

    /**
     * Subclasses that override unbind must call this version.
     */
    @CallSuper
    @Override
    public void unbind() {
        PushSetActivity target = this.target;
        // Throws on any call after the first, since the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any use of these fields in the activity meets null.
        target.mTvAll = null;
        target.mIvPushSine = null;
        target.mIvPushFabulous = null;
        target.mIvPushComment = null;
        target.mIvPushDirectional = null;
        target.mAnimationSine = null;
        target.mAnimationFabulous = null;
        target.mAnimationComment = null;
        target.mAnimationDirectional = null;

        // Listeners are removed through the stored views because the target's fields were just
        // cleared.
        tvAllView.setOnClickListener(null);
        tvAllView = null;
        ivPushSineView.setOnClickListener(null);
        ivPushSineView = null;
        ivPushFabulousView.setOnClickListener(null);
        ivPushFabulousView = null;
        ivPushCommentView.setOnClickListener(null);
        ivPushCommentView = null;
        ivPushDirectionalView.setOnClickListener(null);
        ivPushDirectionalView = null;
        animationSineView.setOnClickListener(null);
        animationSineView = null;
        animationFabulousView.setOnClickListener(null);
        animationFabulousView = null;
        animationCommentView.setOnClickListener(null);
        animationCommentView = null;
        animationDirectionalView.setOnClickListener(null);
        animationDirectionalView = null;
    }
}
