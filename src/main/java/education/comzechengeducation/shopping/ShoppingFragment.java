/*
 * Builds a title and an empty container in code, then fills the container on loadData. loadData
 * fetches the goods types and places an IntegralMallFragment for the first type's code into the
 * container. The container's generated id is what the child transaction replaces into. loadData
 * overrides BaseFragment, so when it runs is decided there.
 */
package education.comzechengeducation.shopping;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.mine.goodsBean;
import education.comzechengeducation.study.sign.IntegralMallFragment;

/**
 * 商城：积分商城首个分类的商品
 */
public class ShoppingFragment extends BaseFragment {

    private FrameLayout mContainer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(inflater.getContext());
        title.setText("商城");
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        // Padding is in pixels, while setTextSize(18) is in scaled sp.
        title.setPadding(0, 24, 0, 24);
        root.addView(title);
        mContainer = new FrameLayout(inflater.getContext());
        // A view id unique in the app, needed because a fragment transaction finds its container
        // by id.
        mContainer.setId(View.generateViewId());
        root.addView(mContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    protected void loadData() {
        ApiRequest.geGoodsgTypes(new ResponseCallback<goodsBean>() {
            @Override
            public void onResponse(goodsBean response) {
                // Returns early when the fragment is no longer added, so the child manager is not
                // used after detach. It also returns when no types came back, which leaves the
                // container empty.
                if (!isAdded() || response == null || response.getGoodsTypes() == null || response.getGoodsTypes().isEmpty()) {
                    return;
                }
                // replace swaps out any earlier mall fragment, so repeated loads do not stack
                // them. commitAllowingStateLoss lets the commit go through even if state was saved
                // while the request was running, though such a commit may not survive a restore.
                getChildFragmentManager().beginTransaction()
                        .replace(mContainer.getId(), IntegralMallFragment.newInstance(response.getGoodsTypes().get(0).getCode()))
                        .commitAllowingStateLoss();
            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }
}
