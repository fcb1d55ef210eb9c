/*
 * Shows the data panel of one course. Once its view exists, it binds the views, registers for
 * EventBus events, sets up two dialogs, reports the height of mLinearLayout to the host, and
 * fetches the course data if the stored login flag is true. The fetched CourseDataBean is kept in
 * courseData, which the click handler needs, so taps before a response arrives do nothing. Buy and
 * login events switch between mLlNotBuy and mLinearLayout1, except that the "position" argument 3
 * always shows mLinearLayout1. The "position" and "courseId" arguments must be set through
 * newInstance, because every read unboxes them to int.
 */
package education.comzechengeducation.home;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.wildma.idcardcamera.utils.PermissionUtils;

import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseListener;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.home.CourseDataBean;
import education.comzechengeducation.event.BuyStatusEvent;
import education.comzechengeducation.event.LoginEvent;
import education.comzechengeducation.util.FileUtils;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.widget.dialog.EnrollStateDialog;
import education.comzechengeducation.widget.dialog.SeeDataDialog;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoureDataFragment extends BaseFragment {
    /**
     * Position 3 shows mLinearLayout1 whatever isBuy says; any other position shows mLinearLayout1
     * when bought and mLlNotBuy when not.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)   //在主线程中接收事件
    public void EventBuyStatus(BuyStatusEvent auditinEvent) {
        // get returns an Object, and the int cast unboxes it, so a missing "position" argument
        // throws here.
        int position = (int) getArguments().get("position");
        if(position==3){
            mLlNotBuy.setVisibility(View.GONE);
            mLinearLayout1.setVisibility(View.VISIBLE);
        }else {
            mLlNotBuy.setVisibility(auditinEvent.isBuy ? View.GONE : View.VISIBLE);
            mLinearLayout1.setVisibility(auditinEvent.isBuy ? View.VISIBLE : View.GONE);
        }

    }
    /**
     * Logging in triggers a fetch of the course data. Logging out resets the panels to the
     * not-bought state, except at position 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)   //在主线程中接收事件
    public void EventLogin(LoginEvent auditinEvent) {
        // This reads the same preference flag as loadCourseData, so both agree on whether a
        // request may be sent.
        boolean isLogin = AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin,false);
        if (isLogin) {
            loadCourseData();
        }else{
            int position = (int) getArguments().get("position");
            if(position==3){
                mLlNotBuy.setVisibility(View.GONE);
                mLinearLayout1.setVisibility(View.VISIBLE);
            }else {
                mLlNotBuy.setVisibility(View.VISIBLE);
                mLinearLayout1.setVisibility(View.GONE);
            }
        }
    }
    /**
     * The host receives this fragment's position and the measured height of mLinearLayout, which
     * identifies which page reported which height.
     */
    public interface OnHeightMeasuredListener {
        void onHeightMeasured(int position, int height);
    }

    private OnHeightMeasuredListener heightListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The listener is set only when the host context implements the interface; otherwise no
        // height is reported.
        if (context instanceof OnHeightMeasuredListener) {
            heightListener = (OnHeightMeasuredListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener keeps the posted runnable from calling a host the fragment has
        // already left.
        heightListener = null;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happens in onViewCreated, which can run more than once for the same
        // instance. EventBus throws when a subscriber registers twice, so both sides check
        // isRegistered first.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come first, because the @BindView fields used below are null until it
        // runs.
        ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        int position = (int) getArguments().get("position");
        // Only position 3 is forced here; other positions keep the layout's default visibility
        // until an event or a logout changes it.
        if(position==3){
            mLlNotBuy.setVisibility(View.GONE);
            mLinearLayout1.setVisibility(View.VISIBLE);
        }
        enrollStateDialog = new EnrollStateDialog(activity);
        enrollStateDialog.setOnSaveCodeClickListener(new EnrollStateDialog.setOnSaveCodeClickListener() {
            @Override
            public void onSaveCodeItemClick(String data) {
                // The code is stored in the static savedCode and written to a file right away only
                // when checkPermissionFirst returns true for the three permissions with request
                // code 1000.
                savedCode = data;
                if (PermissionUtils.checkPermissionFirst(activity, 1000, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})) {
                    FileUtils.saveFile(savedCode);
                }
            }

            @Override
            public void onStartStartClick() {

            }
        });
        seeDataDialog = new SeeDataDialog(activity);
        // Posting the runnable delays the read until after the current main-thread message.
        // getHeight returns 0 for a view that has not been laid out yet.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (heightListener != null) {
                    heightListener.onHeightMeasured((int) getArguments().get("position"), mLinearLayout.getHeight());
                }
            }
        });
        // This sends no request and changes no views while the user is logged out.
        loadCourseData();
    }

    /**
     * The field is static, so it is shared by every instance and is overwritten by the most recent
     * save in any of them.
     */
    public static String savedCode;
    private SeeDataDialog seeDataDialog;
    @BindView(R.id.cl_official_data)
    ConstraintLayout mClOfficialData;
    @BindView(R.id.cl_wechat_data)
    ConstraintLayout mClWechatData;
    @BindView(R.id.cl_qq_data)
    ConstraintLayout mClQqData;
    @BindView(R.id.cl_see_data)
    ConstraintLayout mClSeeData;
    @BindView(R.id.mLinearLayout1)
    LinearLayout mLinearLayout1;
    @BindView(R.id.ll_not_buy)
    LinearLayout mLlNotBuy;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    /**
     * This stays null until the first successful response; onclick ignores taps until then.
     */
    private CourseDataBean courseData;
    @BindView(R.id.tv_data_count)
    TextView mTvDataCount;
    @BindView(R.id.iv_new)
    ImageView mIvNew;
    private EnrollStateDialog enrollStateDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coure_data, container, false);
    }

    /**
     * All four rows share this handler, and it branches on the id of the tapped view. The second
     * argument to enrollStateDialog.setData is 3 for official, 1 for QQ and 2 for WeChat.
     */
    @OnClick({R.id.cl_official_data, R.id.cl_qq_data, R.id.cl_see_data, R.id.cl_wechat_data})
    public void onclick(View v) {
        if (courseData == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.cl_official_data:
                enrollStateDialog.show();
                enrollStateDialog.setData(courseData.getOfficialData(), 3);
                break;
            case R.id.cl_qq_data:
                enrollStateDialog.show();
                enrollStateDialog.setData(courseData.getQqData(), 1);
                break;
            case R.id.cl_see_data:
                // No task data in any chapter shows a toast instead of an empty dialog.
                int count = 0;
                // The items of all chapters are added up. For example, chapters holding 2 and 0
                // items give 2 and open the dialog, while 0 and 0 give the toast.
                for (int i = 0; i < courseData.getChapterTaskList().size(); i++) {
                    count += courseData.getChapterTaskList().get(i).getTaskDataList().size();
                }
                if (count == 0) {
                    ToastUtil.showToast("该课程暂无资料");
                    return;
                }
                seeDataDialog.show();
                seeDataDialog.setData(courseData.getChapterTaskList(),(int)getArguments().get("courseId"));
                // When the "new" mark is removed, the data is fetched again, so mIvNew reflects
                // the refreshed isNew value.
                seeDataDialog.setOnRemoveNewClickListener(new SeeDataDialog.setOnRemoveNewClickListener() {
                    @Override
                    public void onRemoveNewClick(int courseId) {
                        loadCourseData();
                    }
                });
                break;
            case R.id.cl_wechat_data:
                enrollStateDialog.show();
                enrollStateDialog.setData(courseData.getWeChatData(), 2);
                break;
        }
    }

    /**
     * This runs only when logged in. On success it caches the bean, shows the total item count and
     * shows or hides each row; errors leave the views unchanged.
     */
    public void loadCourseData() {
        boolean isLogin = AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin,false);
        if(!isLogin){
            return;
        }
        ApiRequest.getCourseServiceData((int)getArguments().get("courseId"), new ResponseListener<CourseDataBean>() {
            @Override
            public void onResponse(CourseDataBean r) {
                courseData = r;
                int count = 0;
                for (int i = 0; i < r.getChapterTaskList().size(); i++) {
                    count+=r.getChapterTaskList().get(i).getTaskDataList().size();
                }
                mTvDataCount.setText("本课程共有 " + count + " 份资料，请查收");
                // The see-data row is hidden only at position 2 with zero items. At position 1
                // with zero items it stays visible, and tapping it shows the toast.
                mClSeeData.setVisibility((int) getArguments().get("position") == 2 && count == 0 ? View.GONE : View.VISIBLE);
                mIvNew.setVisibility(r.isNew() ? View.VISIBLE : View.GONE);
                // Each contact row is hidden when its data is null, so onclick never passes null
                // data to enrollStateDialog for a hidden row.
                mClQqData.setVisibility(r.getQqData() == null ? View.GONE : View.VISIBLE);
                mClWechatData.setVisibility(r.getWeChatData() == null ? View.GONE : View.VISIBLE);
                mClOfficialData.setVisibility(r.getOfficialData() == null ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    /**
     * fragment初始化方法，参数自定义
     */
    public static CoureDataFragment newInstance(int position, int courseId) {
        // Fragment arguments are restored when the system recreates the fragment, so position and
        // courseId survive that recreation.
        CoureDataFragment fragment = new CoureDataFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putInt("courseId", courseId);
        fragment.setArguments(args);
        return fragment;
    }
}
