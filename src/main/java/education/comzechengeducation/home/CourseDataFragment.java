/*
 * Shows a course's materials section. Once the user is logged in, it fetches the course service
 * data for the `courseId` argument, counts task-data items over all chapters and shows or hides
 * the homework, see-data, QQ, WeChat and official entries from that response. EventBus ties it to
 * other screens. It registers in `onViewCreated` and unregisters in `onDestroyView`, switches
 * between the not-bought panel and the content panel on `BooleanFlagEvent` and `ZoomEvent`, and
 * posts `SizeEvent` 0, 1 or 2 for a top, bottom or middle scroll position. Each handler that
 * toggles the panels shows the content panel for position 3.
 */
package education.comzechengeducation.home;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.wildma.idcardcamera.utils.PermissionUtils;

import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.home.CourseDataBean;
import education.comzechengeducation.event.BooleanFlagEvent;
import education.comzechengeducation.event.SizeEvent;
import education.comzechengeducation.event.ZoomEvent;
import education.comzechengeducation.question.mating.HomeWorkActivity;
import education.comzechengeducation.util.FileUtils;
import education.comzechengeducation.util.TipPermissionsUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.widget.dialog.EnrollStateDialog;
import education.comzechengeducation.widget.dialog.SeeDataDialog;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程资料Fragment
 */
public class CourseDataFragment extends BaseFragment {
    /**
     * Its scroll position is classified both in the scroll listener and in `setUserVisibleHint`.
     */
    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.mLinearLayout)
    LinearLayout     mLinearLayout;

    /**
     * `mLlNotBuy` and `mLinearLayout1` are set as a pair: whenever one is made visible, the other
     * is set to GONE.
     */
    @BindView(R.id.ll_not_buy)
    LinearLayout mLlNotBuy;
    @BindView(R.id.mLinearLayout1)
    LinearLayout mLinearLayout1;
    /**
     * Built once in `onViewCreated` and reused by the QQ, WeChat and official entries, which
     * differ only in the data and the type code 1, 2 or 3 they pass.
     */
    private EnrollStateDialog enrollDialog;
    private SeeDataDialog     seeDataDialog;
    @BindView(R.id.constraint_home_work)
    ConstraintLayout mConstraintHomeWork;
    @BindView(R.id.cl_see_data)
    ConstraintLayout mClSeeData;
    @BindView(R.id.cl_qq_data)
    ConstraintLayout mClQqData;
    @BindView(R.id.cl_wechat_data)
    ConstraintLayout mClWechatData;
    @BindView(R.id.cl_official_data)
    ConstraintLayout mClOfficialData;
    @BindView(R.id.tv_data_count)
    TextView         mTvDataCount;
    @BindView(R.id.iv_new)
    ImageView        mIvNew;

    /**
     * Holds the last successful response. It stays null until the first load returns, and
     * `onclick` ignores the data entries while it is null.
     */
    private CourseDataBean courseData;

    /**
     * A true flag shows the content panel and hides the not-bought panel, except at position 3,
     * where the flag is ignored. For example, position 1 with flag false shows only the not-bought
     * panel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBuyStatus(BooleanFlagEvent more) {
        int position = (int) getArguments().get("position");
        if (position == 3) {
            mLlNotBuy.setVisibility(View.GONE);
            mLinearLayout1.setVisibility(View.VISIBLE);

        } else {
            mLinearLayout1.setVisibility(more.flag ? View.VISIBLE : View.GONE);
            mLlNotBuy.setVisibility(more.flag ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * When logged in, reloads the course data. Otherwise it puts the panels back to the not-bought
     * state, again except at position 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventLogin(ZoomEvent more) {
        boolean mIsLogin = AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false);
        if (mIsLogin) {
            loadDataIfReady();
        } else {
            if ((int) getArguments().get("position") == 3) {
                mLlNotBuy.setVisibility(View.GONE);
                mLinearLayout1.setVisibility(View.VISIBLE);

            } else {
                mLlNotBuy.setVisibility(View.VISIBLE);
                mLinearLayout1.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Both values are read back with `getArguments().get(...)` and an int cast, so the fragment
     * must be created here for those reads to find them.
     */
    public static CourseDataFragment newInstance(final int position, int courseId) {
        CourseDataFragment posterDetailFragment = new CourseDataFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("courseId", courseId);
        posterDetailFragment.setArguments(bundle);
        return posterDetailFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_data, container, false);
    }

    /**
     * The `isRegistered` guard mirrors the one in `onViewCreated`, so each view is registered and
     * unregistered at most once.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Left empty; loading goes through `loadDataIfReady`, which is called from `onViewCreated` and
     * `EventLogin`.
     */
    @Override
    protected void loadData() {
    }

    /**
     * `View.setOnScrollChangeListener`, used below, needs API level 23 (M).
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, since every later step touches the bound views.
        ButterKnife.bind(this, view);
        // Registers before loading so buy-status and login events that arrive while the request is
        // in flight still reach this fragment.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        int position = (int) getArguments().get("position");
        if (position == 3) {
            mLlNotBuy.setVisibility(View.GONE);
            mLinearLayout1.setVisibility(View.VISIBLE);
        }
        enrollDialog = new EnrollStateDialog(activity);

        enrollDialog.setOnSaveCodeClickListener(new EnrollStateDialog.setOnSaveCodeClickListener() {
            @Override
            public void onStartStartClick() {
            }

            @Override
            public void onSaveCodeItemClick(String code) {
                // Stores the code in the static field and passes it to `FileUtils.saveFile` only
                // when `checkPermissionFirst` (request code 1000) reports both storage
                // permissions. Otherwise it shows the permission tip and saves nothing.
                savedCode = code;
                boolean permissionResult = PermissionUtils.checkPermissionFirst(activity, 1000, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE"});
                if (permissionResult) {
                    // 权限请求被允许
                    FileUtils.saveFile(savedCode);
                } else {
                    TipPermissionsUtil.showPermissionTip(activity, "存储权限使用说明", "用于分享、拍照、图片保存等场景");
                }
            }

        });

        seeDataDialog = new SeeDataDialog(activity);

        // The position is classified as bottom when the child's height minus the viewport's height
        // equals `scrollY`. For example, with 1500 content, a 1000 viewport and `scrollY` 500, it
        // posts 1. A `scrollY` of 0 is tested first, so content no taller than the viewport posts
        // 0.
        mScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (mScrollView.getScrollY() == 0) {
                    //滑动到顶部了
                    EventBus.getDefault().post(new SizeEvent(0));
                } else if ((mScrollView.getChildAt(0).getHeight() - mScrollView.getHeight()) == mScrollView.getScrollY()) {
                    //滑动到底部了
                    EventBus.getDefault().post(new SizeEvent(1));
                } else {
                    //在中间位置
                    EventBus.getDefault().post(new SizeEvent(2));
                }
            }
        });
        // Called last so the dialogs and bound views exist before the response callback uses them.
        loadDataIfReady();
    }

    /**
     * Does nothing unless the login flag is set, so a logged-out user never reaches the request or
     * its callback.
     */
    public void loadDataIfReady() {
        boolean mIsLogin = AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false);
        if (!mIsLogin) return;
        ApiRequest.getCourseServiceData((int) getArguments().get("courseId"), new ResponseCallback<CourseDataBean>() {
            @Override
            public void onResponse(CourseDataBean courseDataBean) {
                courseData = courseDataBean;
                // Sums the task-data lists of every chapter. For example, chapters holding 2 and 3
                // items give 5, which feeds both the text and the see-data visibility.
                int count = 0;
                for (int i = 0; i < courseDataBean.getChapterTaskList().size(); i++) {
                    count += courseDataBean.getChapterTaskList().get(i).getTaskDataList().size();
                }
                //1是有作业
                mConstraintHomeWork.setVisibility(courseDataBean.getShowHomework() == 1 ? View.VISIBLE : View.GONE);
                mTvDataCount.setText("本课程共有 " + count + " 份资料，请查收");
                //判断当前课程资料数是否为0，为0且position为2时隐藏布局，其它显示
                mClSeeData.setVisibility((int) getArguments().get("position") == 2 && count == 0 ? View.GONE : View.VISIBLE);
                mIvNew.setVisibility(courseDataBean.isNew() ? View.VISIBLE : View.GONE);
                mClQqData.setVisibility(courseDataBean.getQqData() == null ? View.GONE : View.VISIBLE);
                mClWechatData.setVisibility(courseDataBean.getWeChatData() == null ? View.GONE : View.VISIBLE);
                mClOfficialData.setVisibility(courseDataBean.getOfficialData() == null ? View.GONE : View.VISIBLE);
            }

            // Errors are ignored, so the views keep whatever state the last successful load or
            // event left.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        });

    }

    /**
     * Receives clicks from all five entries through the binding class.
     */
    @OnClick({R.id.cl_official_data, R.id.cl_qq_data, R.id.cl_see_data, R.id.cl_wechat_data, R.id.constraint_home_work})
    public void onclick(View view) {
        // Homework needs only the `courseId` argument. The other entries read `courseData` and
        // wait for the first load.
        if (view.getId() != R.id.constraint_home_work && courseData == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.constraint_home_work:
                HomeWorkActivity.launch(activity, (int) getArguments().get("courseId"));
                break;
            case R.id.cl_see_data:
                // Counts the task data across all chapters, as the load does for the entry's
                // visibility.
                int taskCount = 0;
                for (int i = 0; i < courseData.getChapterTaskList().size(); i++) {
                    taskCount += courseData.getChapterTaskList().get(i).getTaskDataList().size();
                }
                if (taskCount == 0) {
                    ToastUtil.showToast("该课程暂无资料");
                    return;
                }
                seeDataDialog.show();
                seeDataDialog.setData(courseData.getChapterTaskList(), (int) getArguments().get("courseId"));
                // The listener is set again on every open. A click on an item triggers a full
                // reload, which refreshes `mIvNew` from the new response.
                seeDataDialog.setOnRemoveNewClickListener(new SeeDataDialog.setOnRemoveNewClickListener() {
                    @Override
                    public void onRemoveNewClick(int position) {
                        //当数据项被点击时，更新未读资料的小红点数量
                        loadDataIfReady();
                    }
                });
                break;
            // The type code passed with the data is 1 for QQ, 2 for WeChat and 3 for official.
            case R.id.cl_qq_data:
                enrollDialog.show();
                enrollDialog.setData(courseData.getQqData(), 1);

                break;
            case R.id.cl_wechat_data:
                enrollDialog.show();
                enrollDialog.setData(courseData.getWeChatData(), 2);
                break;
            case R.id.cl_official_data:
                enrollDialog.show();
                enrollDialog.setData(courseData.getOfficialData(), 3);

                break;
        }
    }

    /**
     * Static, so the most recent code is shared across all instances of this fragment.
     */
    public static String savedCode;


    /**
     * Posts the same top, bottom or middle classification when the page becomes visible. The null
     * check skips this when the hint arrives before views are bound.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //判断滑动的位置在顶部还是在底部
        if (getUserVisibleHint() && mScrollView != null) {
            if (mScrollView.getScrollY() == 0) {
                //滑动到顶部了
                EventBus.getDefault().post(new SizeEvent(0));
            } else if ((mScrollView.getChildAt(0).getHeight() - mScrollView.getHeight()) == mScrollView.getScrollY()) {
                //滑动到底部了
                EventBus.getDefault().post(new SizeEvent(1));
            } else {
                //在中间位置
                EventBus.getDefault().post(new SizeEvent(2));
            }
        }
    }


}
