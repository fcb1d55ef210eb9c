/*
 * Connects InformationActivity's annotated fields and click handler to the views in its layout.
 * The constructor looks up each required view by id, assigns it to the matching field and routes
 * the six row clicks to Onclick. It keeps the clickable views so unbind can detach their listeners
 * and clear every field.
 */
package education.comzechengeducation.mine.information;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class InformationActivity_ViewBinding implements Unbinder {
    private InformationActivity target;

    /**
     * The clickable rows are kept only so unbind can remove their listeners later.
     */
    private View viewUserPic;
    private View viewUserName;
    private View viewUserSex;
    private View viewUserOccupation;
    private View viewUserAddress;
    private View viewUserTakeAddress;

    @UiThread
    public InformationActivity_ViewBinding(InformationActivity target) {
        // Without an explicit root view, the lookup searches the activity window's whole decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InformationActivity_ViewBinding(final InformationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails immediately if the id is missing or the view has a
        // different type, and the quoted name appears in that error.
        target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mTvOccupation = Utils.findRequiredViewAsType(source, R.id.tv_occupation, "field 'mTvOccupation'", TextView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvUserCareer = Utils.findRequiredViewAsType(source, R.id.tv_user_career, "field 'mTvUserCareer'", TextView.class);
        target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", ImageView.class);
        target.mRelativeLayout1 = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout1, "field 'mRelativeLayout1'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.cl_user_pic, "method 'Onclick'");
        viewUserPic = view;
        // DebouncingOnClickListener drops clicks that arrive too quickly after an accepted one, so
        // a double tap does not run Onclick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.Onclick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_user_name, "method 'Onclick'");
        viewUserName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.Onclick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_user_sex, "method 'Onclick'");
        viewUserSex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.Onclick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_user_occupation, "method 'Onclick'");
        viewUserOccupation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.Onclick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_user_address, "method 'Onclick'");
        viewUserAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.Onclick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_user_take_address, "method 'Onclick'");
        viewUserTakeAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.Onclick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InformationActivity target = this.target;
        // A second unbind call throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvSex = null;
        target.mTvAddress = null;
        target.mTvOccupation = null;
        target.mTvUserName = null;
        target.mTvUserCareer = null;
        target.mIvUserIcon = null;
        target.mRelativeLayout1 = null;

        // Removing the listeners stops the anonymous handlers from keeping a reference to the
        // activity after unbinding.
        viewUserPic.setOnClickListener(null);
        viewUserPic = null;
        viewUserName.setOnClickListener(null);
        viewUserName = null;
        viewUserSex.setOnClickListener(null);
        viewUserSex = null;
        viewUserOccupation.setOnClickListener(null);
        viewUserOccupation = null;
        viewUserAddress.setOnClickListener(null);
        viewUserAddress = null;
        viewUserTakeAddress.setOnClickListener(null);
        viewUserTakeAddress = null;
    }
}
