/*
 * Shows the home page's row of shortcut cells with a label placed over them. Data arrives as a
 * HomeDataEvent on EventBus. The handler reads the static ChildHomeFragment.homeBean, swaps in its
 * shortcut list, places the label and refreshes FuncAdapter. FuncAdapter draws one equal-width
 * cell per shortcut in a row that cannot scroll. Clicking a cell routes by its display name to a
 * tab switch, a login screen or a target activity. The label's visibility depends on the stored
 * login flag and the static ChildHomeFragment.hideLabel, which the check-in cell sets.
 */
package education.comzechengeducation.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;

import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.home.FeaturedKingkongAreaList;
import education.comzechengeducation.event.HomeDataEvent;
import education.comzechengeducation.event.OfflineCourseEvent;
import education.comzechengeducation.event.SwitchTabEvent;
import education.comzechengeducation.home.course.KechengTypeActivity;
import education.comzechengeducation.login.LoginActivity;
import education.comzechengeducation.question.examination.ExaminationEdListViewActivity;
import education.comzechengeducation.study.sign.IntegralMallActivity;
import education.comzechengeducation.study.sign.SignActivity;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.GlideUtils;

import java.util.ArrayList;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页功能区fragment
 */

public class FunFragment extends BaseFragment {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mTextView)
    TextView mTextView;
    @BindView(R.id.mRelativeLayout)
    RelativeLayout mRelativeLayout;
    /**
     * Created in onViewCreated; the event handler calls notifyDataSetChanged on it without a null
     * check.
     */
    private FuncAdapter adapter;
    /**
     * The adapter reads this field at every bind and click. Reassigning the reference in the event
     * handler and then notifying the adapter is therefore enough to show new data. It starts
     * empty, which gives zero cells.
     */
    private ArrayList<FeaturedKingkongAreaList> kingkongAreas = new ArrayList<>();
    /**
     * Set to 0 when the home data's label type is 0 or -1, otherwise to 1. It is passed to
     * KechengTypeActivity when the free-course cell is clicked.
     */
    private int labelFlag;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventHomeData(HomeDataEvent event) {
        // Events of type 1 are ignored here; every other type refreshes from the shared home data.
        if (event.type == 1) {
            return;
        }
        // Without home data nothing changes, including the container's visibility, which only this
        // branch sets to VISIBLE.
        if (ChildHomeFragment.homeBean != null){
            if (ChildHomeFragment.homeBean.getLabelType()==0 || ChildHomeFragment.homeBean.getLabelType()==-1){
                labelFlag=0;
            }else {
                labelFlag=1;
            }

            kingkongAreas = ChildHomeFragment.homeBean.getFeaturedKingkongAreaList();

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mTextView.getLayoutParams());
            // Cell width is the screen's short side divided by the shortcut count, as in
            // onBindViewHolder. For example, 1080 px and 5 shortcuts give 216, so the label's left
            // margin is 324 px plus 4 dp, one and a half cells in. The empty check avoids dividing
            // by zero.
            int gravity=kingkongAreas.isEmpty()?0:DeviceUtil.getScreenShortSide() /kingkongAreas.size();
            layoutParams.setMargins(gravity*3/2+ DeviceUtil.dpToPxRoundedApp(4.0F),DeviceUtil.dpToPxRoundedApp(10.0F),0,0);

            mTextView.setLayoutParams(layoutParams);
            // Here visibility follows only hideLabel, while onResume also forces the label visible
            // when the user is logged out.
            mTextView.setVisibility(ChildHomeFragment.hideLabel?View.GONE:View.VISIBLE);
            adapter.notifyDataSetChanged();
            mRelativeLayout.setVisibility(View.VISIBLE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_fun, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration lasts from the first onViewCreated until onDestroy, so the handler can run
        // while the fragment lives.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A logged-out user always sees the label, even after a check-in click has set hideLabel.
        if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false))
            mTextView.setVisibility(View.VISIBLE);
        else
            mTextView.setVisibility(ChildHomeFragment.hideLabel?View.GONE:View.VISIBLE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // onViewCreated can run again for the same fragment while it is still registered, and
        // EventBus throws on a second register, hence the check. Registering after
        // ButterKnife.bind means the handler's view fields are already set.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Scrolling is disabled because the cells are sized to share the screen's short side
        // exactly, so all of them fit in one row.
        LinearLayoutManager manager_hor = new LinearLayoutManager(activity,
                LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;//禁止滑动
            }
        };
        mRecyclerView.setLayoutManager(manager_hor);
        adapter = new FuncAdapter(activity);
        mRecyclerView.setAdapter(adapter);
    }

    class FuncAdapter extends RecyclerView.Adapter<MyHolder> {
        private Context context;

        FuncAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_func, viewGroup, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
            // The cast requires the cell's root ConstraintLayout to sit inside a RelativeLayout in
            // the item layout.
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) holder.mConstraintLayout.getLayoutParams();
            // onBindViewHolder is only called for positions below getItemCount, so the size is at
            // least 1 here and the division is safe.
            layoutParams1.width = DeviceUtil.getScreenShortSide() / kingkongAreas.size();
            holder.mConstraintLayout.setLayoutParams(layoutParams1);
            // An empty JSON URL means a static picture loaded with Glide; otherwise a Lottie
            // animation is loaded from the URL. Both views' visibility is set either way, because
            // recycled holders keep the state of their previous item.
            if (TextUtils.isEmpty(kingkongAreas.get(position).getJsonUrl())) {
                GlideUtils.loadUrl(kingkongAreas.get(position).getPicUrl(), holder.iv_func);
                holder.iv_func.setVisibility(View.VISIBLE);
                holder.mAnimationView.setVisibility(View.GONE);

            } else {
                holder.mAnimationView.setAnimationFromUrl(kingkongAreas.get(position).getJsonUrl());
                holder.iv_func.setVisibility(View.GONE);
                holder.mAnimationView.setVisibility(View.VISIBLE);
            }
            holder.tv_func.setText(kingkongAreas.get(position).getName());
            // The listener is replaced on every bind and captures this bind's position. It then
            // indexes the list as it is at click time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("首页功能区", kingkongAreas.get(position).getName());
                    // Routing compares the display name against fixed strings, so a name from the
                    // server that matches none of them falls through to the final branch.
                    if (kingkongAreas.get(position).getName().equals("学习圈")) {
                        EventBus.getDefault().post(new SwitchTabEvent(2));
                    } else if (kingkongAreas.get(position).getName().equals("签到有礼")) {
                        // The tracking page is recorded before the login check, so it is set even
                        // when the login screen opens instead.
                        BuriedPointUtil.setPendingPage("", "首页金刚区-签到有礼");
                        if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
                            LoginActivity.logoutAndOpen(activity);
                        } else {
                            // hideLabel is static and shared with ChildHomeFragment. Once set,
                            // later refreshes and onResume keep the label hidden for as long as
                            // the user is logged in.
                            ChildHomeFragment.hideLabel=true;
                            mTextView.setVisibility(View.GONE);
                            SignActivity.start(activity);
                        }
                    } else if (kingkongAreas.get(position).getName().equals("考试大纲")) {
                        BuriedPointUtil.setPendingPage("", "首页金刚区-考试大纲");
                        ExaminationEdListViewActivity.start(activity);
                    } else if (kingkongAreas.get(position).getName().equals("积分商城")) {
                        BuriedPointUtil.setPendingPage("", "首页金刚区-积分商城");
                        //判断是否登录
                        if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
                            LoginActivity.logoutAndOpen(activity);
                        } else {
                            IntegralMallActivity.start(activity);
                        }
                    } else if (kingkongAreas.get(position).getName().equals("免费课程")) {
                        BuriedPointUtil.setPendingPage("", "首页金刚区-免费课程");
                        KechengTypeActivity.startAtIndex(activity, kingkongAreas.get(position).getName(), labelFlag);
                    } else if (kingkongAreas.get(position).getName().equals("考点精讲")) {
                        if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
                            LoginActivity.logoutAndOpen(activity);
                        } else {
                            // Unlike the other login-gated cells, this one records its tracking
                            // page only after the login check passes.
                            BuriedPointUtil.setPendingPage("", "首页金刚区-考点精讲");
                            ExplainIncisivelyActivity.start(activity);
                        }
                    } else {
                        // Any unmatched name is treated as the offline-course entry. It posts the
                        // current size of NewHomeFragment.offlineCourses for another subscriber to
                        // handle.
                        Log.e("线下课", "跳转" + NewHomeFragment.offlineCourses.size());
                        BuriedPointUtil.setPendingPage("", "首页金刚区-线下课");
                        EventBus.getDefault().post(new OfflineCourseEvent(NewHomeFragment.offlineCourses.size()));
                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            return kingkongAreas.size();
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mConstraintLayout)
        ConstraintLayout mConstraintLayout;
        @BindView(R.id.iv_func)
        ImageView iv_func;
        @BindView(R.id.tv_func)
        TextView tv_func;
        @BindView(R.id.animation_view)
        LottieAnimationView mAnimationView;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
