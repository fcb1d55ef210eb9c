/*
 * Shows a banner page: onCreateView() inflates its layout, onViewCreated() binds the submit button
 * and marks it selected, and loadData() does nothing.
 */
package education.comzechengeducation.study.sign;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;

public class SignInBannerFragment extends BaseFragment {
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sign_in_banner, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Selected is a drawable state that the layout's state-based backgrounds or colors can
        // react to; it does not click or enable the button.
        this.mBtnSubmit.setSelected(true);
    }

    @Override
    protected void loadData() {
    }
}
