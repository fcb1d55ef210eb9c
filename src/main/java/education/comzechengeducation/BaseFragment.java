/*
 * Caches the host activity on attach and runs the subclass hooks loadData then lazyLoad from one
 * gate, loadIfVisible, which both onResume and setUserVisibleHint call. A private flag lets the
 * gate pass once per view. The loading helpers forward to the host when it is a BaseActivity.
 */
package education.comzechengeducation;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments. loadData() and lazyLoad() run once the view is created and the
 * fragment is first visible to the user (and again after the view is re-created).
 */
public abstract class BaseFragment extends Fragment {
    protected AppCompatActivity activity;
    protected AppCompatActivity mActivity;
    /**
     * The host activity, like activity.
     */
    protected AppCompatActivity mContext;
    protected Context context;
    private boolean dataLoaded;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast needs an AppCompatActivity host; any other host throws ClassCastException here.
        activity = (AppCompatActivity) getActivity();
        mActivity = activity;
        mContext = activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the flag lets the next view created for this fragment load again.
        dataLoaded = false;
    }

    private void loadIfVisible() {
        // All four checks must hold. For example, in a pager the hint may turn true before the
        // fragment is resumed, so that call skips and the next onResume loads; later resumes skip
        // because the flag is set.
        if (!dataLoaded && isResumed() && getView() != null && getUserVisibleHint()) {
            dataLoaded = true;
            loadData();
            lazyLoad();
        }
    }

    /**
     * 加载页面数据
     */
    protected void loadData() {
    }

    /**
     * 首次可见时加载
     */
    protected void lazyLoad() {
    }

    public void showLoading() {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showLoading();
        }
    }

    public void showLoadingWithText(String content) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showLoading(content);
        }
    }

    /**
     * Calls a static method, so unlike the two helpers above it does not check the host type.
     */
    public void dismissLoading() {
        BaseActivity.dismissLoading();
    }
}
