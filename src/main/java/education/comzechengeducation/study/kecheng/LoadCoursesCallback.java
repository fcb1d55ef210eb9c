package education.comzechengeducation.study.kecheng;

import android.view.View;

import com.android.volley.VolleyError;

import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.study.BuyCourseListBean;

/**
 * Fills the purchased-course list. The server sends the whole list at once, so it replaces what
 * is shown; the time of the reply is the "now" the early-bird prices are judged against.
 */
final class LoadCoursesCallback implements ResponseCallback<BuyCourseListBean> {
    final BuyKechengActivity activity;

    LoadCoursesCallback(BuyKechengActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BuyCourseListBean response) {
        activity.mRefreshLoadMoreLayout.stopRefresh();
        activity.mRefreshLoadMoreLayout.stopLoadMore();
        activity.now = System.currentTimeMillis();
        activity.courses.clear();
        activity.courses.addAll(response.getMyStudyProjectCourseDataList());
        activity.adapter.notifyDataSetChanged();
        activity.mClNotContent.setVisibility(activity.courses.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.mRefreshLoadMoreLayout.stopRefresh();
        activity.mRefreshLoadMoreLayout.stopLoadMore();
    }
}
