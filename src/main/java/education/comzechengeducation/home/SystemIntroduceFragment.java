/*
 * Shows the introduction page of either a training class or a single course, chosen by the
 * goodsType argument given to newInstance. Once the view is bound, loadDataIfReady requests the
 * matching detail from ApiRequest with the stored trainId and the current subject type. Its
 * callback writes the HTML into the WebView and, for training classes, fills mClassCourses, which
 * ClassListAdapter reads row by row, and fills the institution panel. EventBus events trigger a
 * reload, and scroll changes are reported through SizeEvent as top, bottom or between. The
 * subscription lasts from onViewCreated to onDestroyView.
 */
package education.comzechengeducation.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.home.KechengDetailBean;
import education.comzechengeducation.bean.home.PeixunbanIntroduceBean;
import education.comzechengeducation.bean.home.SystemClassCourseIntroduce;
import education.comzechengeducation.event.CodeEvent;
import education.comzechengeducation.event.SizeEvent;
import education.comzechengeducation.event.ZoomEvent;
import education.comzechengeducation.question.question.AskQuestionActivity;
import education.comzechengeducation.study.guide.TestGuideListDetailActivity;
import education.comzechengeducation.util.FileUtils;
import education.comzechengeducation.util.GlideUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * titile : 系统课介绍fragment
 */
public class SystemIntroduceFragment extends BaseFragment {

    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.webview)
    WebView mWebHtml;
    @BindView(R.id.ll_institutional_information)
    LinearLayout mLlInstitutionalInformation;
    @BindView(R.id.iv_institution)
    ImageView mIvInstitution;
    @BindView(R.id.tv_mechanism_name)
    TextView mTvMechanismName;
    @BindView(R.id.tv_kecheng_mun)
    TextView mTvKechengMun;
    @BindView(R.id.ll_kecheng_arrange)
    LinearLayout mLlKechengArrange;
    /**
     * Subject filter sent as the second argument of both detail requests; it stays 0 until a
     * CodeEvent arrives.
     */
    private int mSubjectType;
    private TextView mTvCourseName;
    private ClassListAdapter mAdapter;
    /**
     * Shared backing list of ClassListAdapter: the training-class response replaces its contents,
     * and the adapter reads its size and rows directly.
     */
    private ArrayList<SystemClassCourseIntroduce> mClassCourses = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_system_introduce, container, false);
    }

    @Override
    protected void loadData() {
    }

    /**
     * Reloads with the current mSubjectType whenever a ZoomEvent is posted; nothing from the event
     * itself is read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventLogin(ZoomEvent event) {
        loadDataIfReady(); // 请求课程详情接口
    }

    /**
     * Stores the new subject code first, so the reload that follows sends it with the request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventCourseSubject(CodeEvent event) {
        mSubjectType = event.code;
        loadDataIfReady(); // 请求课程详情
    }

    /**
     * Unregistering stops EventBus from calling handlers that would touch views after they are
     * released. The shared AskQuestionActivity.loading flag, which loadDataIfReady sets to true,
     * is set back to false here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        AskQuestionActivity.loading = false;
    }

    /**
     * The API M requirement comes from View.setOnScrollChangeListener, added in API level 23.
     * Views must be bound before anything else runs. The adapter must be attached before
     * loadDataIfReady, because the response calls notifyDataSetChanged on mAdapter.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        mTvCourseName = activity.findViewById(R.id.tv_course_name);
        // The check keeps EventBus from throwing when this instance is already subscribed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new ClassListAdapter(activity);
        mRecyclerView.setAdapter(mAdapter);
        // The list sits inside the NestedScrollView, so it moves with the page instead of
        // scrolling on its own.
        mRecyclerView.setNestedScrollingEnabled(false); // 设置不可滑动
        loadDataIfReady(); // 请求课程详情接口

        // 上下滑动监听
        mScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Classifies the position as 0 for top, 1 for bottom and 2 for anywhere else.
                // Bottom needs exact equality: with content 2000 px high in an 800 px view, only
                // scrollY 1200 posts SizeEvent(1).
                if (mScrollView.getScrollY() == 0) {
                    // 已经到达顶部
                    EventBus.getDefault().post(new SizeEvent(0));
                } else if (mScrollView.getChildAt(0).getHeight() - mScrollView
                        .getHeight() == mScrollView.getScrollY()) {
                    // 已经到达底部
                    EventBus.getDefault().post(new SizeEvent(1));
                } else {
                    EventBus.getDefault().post(new SizeEvent(2));
                }
            }
        });
    }

    /**
     * Posts the current scroll position again when this page becomes visible, so listeners get
     * this page's state rather than the previous page's. The hint can arrive before the views are
     * bound, while mScrollView is still null, and then nothing is posted.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) { // 若该fragment可见
            if (mScrollView != null) {
                if (mScrollView.getScrollY() == 0) {
                    // 已经到达顶部
                    EventBus.getDefault().post(new SizeEvent(0));
                } else if (mScrollView.getChildAt(0).getHeight() - mScrollView
                        .getHeight() == mScrollView.getScrollY()) {
                    // 已经到达底部
                    EventBus.getDefault().post(new SizeEvent(1));
                } else {
                    EventBus.getDefault().post(new SizeEvent(2));
                }
            }
        }
    }

    /**
     * 请求课程详情接口, goodsType 为2时请求培训班介绍
     */
    private void loadDataIfReady() {
        // Set to true on each request; neither callback resets it, only onDestroyView does.
        AskQuestionActivity.loading = true;
        // Requires the arguments bundle from newInstance: without it getArguments returns null,
        // and a missing key unboxes null, and either case throws NullPointerException. goodsType 2
        // selects the training-class request, and any other value selects the course request.
        if ((int) getArguments().get("goodsType") == 2) {
            ApiRequest.getTrainIntroduce((int) getArguments().get("trainId"),mSubjectType, new ResponseCallback<PeixunbanIntroduceBean>() {
                @Override
                public void onResponse(PeixunbanIntroduceBean response) {
                    // A wide viewport with overview mode fits the page width to the screen.
                    // JavaScript must be enabled for the script injected in onPageFinished to run.
                    WebSettings webSettings = mWebHtml.getSettings();
                    webSettings.setUseWideViewPort(true);
                    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);  //自适应
                    webSettings.setLoadWithOverviewMode(true);  //自适应
                    webSettings.setJavaScriptEnabled(true);
                    // headerHtml is prepended to the HTML, and each full-width space becomes two
                    // &nbsp; entities. The page loads with a null base URL.
                    mWebHtml.loadDataWithBaseURL(null, TestGuideListDetailActivity.headerHtml + response.getTrainHtmlContent().replace("　", "&nbsp;&nbsp;"), "text/html", "utf-8", null);

                    // After each page load, the text returned by FileUtils.getWebScript is run in
                    // the page as a javascript: URL.
                    mWebHtml.setWebViewClient(new WebViewClient() {

                        @Override
                        public void onPageStarted(WebView view, String url, Bitmap favicon) {
                            super.onPageStarted(view, url, favicon);
                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            mWebHtml.loadUrl("javascript:"+ FileUtils.getWebScript(activity));

                        }
                    });

                    // Clearing before adding replaces the rows rather than appending, so repeated
                    // reloads do not duplicate them. An empty list hides the arrangement section.
                    mClassCourses.clear();
                    mClassCourses.addAll(response.getTrainClassList());
                    mLlKechengArrange.setVisibility(mClassCourses.isEmpty() ? View.GONE : View.VISIBLE);
                    mAdapter.notifyDataSetChanged();
                   
                    GlideUtils.loadRoundedUrl(response.getTeamData().getIcon(), mIvInstitution, 100); //加载icon
                    mTvMechanismName.setText(response.getTeamData().getName());
                    // Builds the line as course count then student count; for example, 12 and 300
                    // give "课程数 12 ｜ 学员人数 300".
                    mTvKechengMun.setText("课程数 " + response.getTeamData().getCourseCount() + " ｜ 学员人数 " + response.getTeamData().getStudentCount());
                    mLlInstitutionalInformation.setVisibility(TextUtils.isEmpty(response.getTeamData().getName()) ? View.GONE : View.VISIBLE); // 机构名称为空时 不显示 机构信息
                }

                // Failures are dropped, and the views keep whatever an earlier response put there.
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
        } else {
            // The course request reuses the trainId argument as its id, with the same subject
            // filter.
            ApiRequest.getCourseIntroduce((int) getArguments().get("trainId"), mSubjectType, new ResponseCallback<KechengDetailBean>() {
                @Override
                public void onResponse(KechengDetailBean response) {
                    WebSettings webSettings = mWebHtml.getSettings();
                    webSettings.setUseWideViewPort(true);
                    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);  //自适应
                    webSettings.setLoadWithOverviewMode(true);  //自适应
                    webSettings.setJavaScriptEnabled(true);
                    mWebHtml.loadDataWithBaseURL(null, TestGuideListDetailActivity.headerHtml + response.getCourseInfoHtml().replace("　", "&nbsp;&nbsp;"), "text/html", "utf-8", null);

                    mWebHtml.setWebViewClient(new WebViewClient() {

                        @Override
                        public void onPageStarted(WebView view, String url, Bitmap favicon) {
                            super.onPageStarted(view, url, favicon);
                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            mWebHtml.loadUrl("javascript:"+FileUtils.getWebScript(activity));

                        }
                    });
                    // Course pages have no arrangement list or institution panel, so both are
                    // always hidden.
                    mLlKechengArrange.setVisibility(View.GONE);
                    mLlInstitutionalInformation.setVisibility(View.GONE);
                }

                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
        }
    }

    // 课程安排adapter
    class ClassListAdapter extends RecyclerView.Adapter<MyHolder> {

        private Context mContext;

        public ClassListAdapter(Context context) {
            mContext = context;
        }

        /**
         * Rows are numbered from 1, so position 0 shows "1". The time line joins the start date,
         * the end date and the lesson count as "start - end｜20课时". The click listener keeps the
         * position from bind time and opens CourseDetailActivity for that row's course id.
         */
        @Override
        public void onBindViewHolder(@NonNull final MyHolder holder, final int position) {
            holder.mTvCount.setText(String.valueOf(position + 1));
            holder.mTvKechengName.setText(mClassCourses.get(position).getCourseName());
            holder.mKechengTime.setText(mClassCourses.get(position).getStartDate() + " - " + mClassCourses.get(position).getEndCourseDate() + "｜" + mClassCourses.get(position).getCourseCount() + "课时");
            holder.mTvAllDay.setText(mClassCourses.get(position).getDays() + "天");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CourseDetailActivity.start(activity, mClassCourses.get(position).getCourseId()); // 跳转到课程详情
                }
            });
        }

        @Override
        public int getItemCount() {
            // The row count follows mClassCourses, so the list stays empty until a training
            // response arrives.
            return mClassCourses.size();
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kecheng_info, parent, false);
            return new MyHolder(view);
        }
    }

    // 课程安排holder
    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_count)
        TextView mTvCount;
        @BindView(R.id.tv_kecheng_name)
        TextView mTvKechengName;
        @BindView(R.id.tv_kecheng_time)
        TextView mKechengTime;
        @BindView(R.id.tv_all_day)
        TextView mTvAllDay;

        /**
         * ButterKnife.bind fills the four row fields through
         * SystemIntroduceFragment$MyHolder_ViewBinding and throws if item_kecheng_info lacks any
         * of the ids.
         */
        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Stores loginId under trainId and mSubjectType under goodsType. The second value only picks
     * the request type and does not set the mSubjectType field, so newInstance(15, 2) builds a
     * page that asks for training class 15 with subject 0.
     */
    public static SystemIntroduceFragment newInstance(int loginId, int mSubjectType) {
        Bundle ageType = new Bundle();
        ageType.putInt("trainId", loginId); // 课程id
        ageType.putInt("goodsType", mSubjectType); // 商品类型
        SystemIntroduceFragment fragment = new SystemIntroduceFragment();
        fragment.setArguments(ageType);
        return fragment;
    }

    /**
     * The older course detail screen sizes its pager from the pages' heights.
     */
    public interface IntroduceListener {
        void onHeightReady(int position, int height);
    }
}
