/*
 * Shows the teacher line-up of one goods item in a vertical list inside a NestedScrollView and
 * reports its scroll position on the EventBus. onViewCreated binds the views, registers for
 * events, reads goodsId, sets up the adapter and scroll listener, and loads the teachers. Login
 * events reload the list, and course subject events reload it for a new goodsId. Each response
 * refills teacherList, which the adapter reads directly, and rebuilds the static teacherNames.
 */
package education.comzechengeducation.home;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import education.comzechengeducation.api.volley.VolleyCallback;
import education.comzechengeducation.bean.home.CourseTeacherList;
import education.comzechengeducation.bean.home.SkillCourseList;
import education.comzechengeducation.event.CourseSubjectEvent;
import education.comzechengeducation.event.ScrollStateEvent;
import education.comzechengeducation.event.LoginEvent;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.GlideUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 讲师阵容
 */

public class LecturerFragment extends BaseFragment {

    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;

    private LecturerAdapter adapter;

    /**
     * Starts as the argument goodsId and is replaced by the code of each CourseSubjectEvent.
     */
    private int goodsId;
    private ArrayList<CourseTeacherList> teacherList = new ArrayList<>();

    /**
     * Static, so shared by all instances: it holds the comma-joined nicknames from whichever
     * response arrived last, and it is empty after a failed one.
     */
    public static String teacherNames;

    public static LecturerFragment newInstance(int position, int goodsId, int goodsType) {
        LecturerFragment fragment = new LecturerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("goodsId", goodsId);
        bundle.putInt("goodsType", goodsType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recyclerview, container,false);
    }


    @Override
    protected void loadData() {

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated, so a destroyed view stops getting login
        // and subject events.
        if (EventBus.getDefault().isRegistered(LecturerFragment.this)) {
            EventBus.getDefault().unregister(LecturerFragment.this);
        }
    }

    /**
     * View.setOnScrollChangeListener exists only from API 23, which is why this method is limited
     * to Marshmallow and up.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The check avoids registering twice when the view is created again, which EventBus would
        // reject.
        if (!EventBus.getDefault().isRegistered(LecturerFragment.this)) {
            EventBus.getDefault().register(LecturerFragment.this);
        }

        // Assumes the arguments were set by newInstance; without them this line throws, as does
        // every later load.
        goodsId = (int) getArguments().get("goodsId");

        //垂直列表初始化
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // Nested scrolling is off so that the outer NestedScrollView does the scrolling, and its
        // position drives the events below.
        mRecyclerView.setNestedScrollingEnabled(false);

        adapter = new LecturerAdapter(activity);
        mRecyclerView.setAdapter(adapter);

        // Posts 0 at the top, 1 at the bottom and 2 in between, on every scroll change. The bottom
        // test compares scrollY with the child height minus the view height: a child of 1500, a
        // view of 1000 and a scrollY of 500 give 1. Content shorter than the view sits at scrollY
        // 0 and reports 0, because the top test runs first.
        mScrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            //触底和置顶刷新
            if (mScrollView.getScrollY() == 0) {
                EventBus.getDefault().post(new ScrollStateEvent(0));
            } else if (mScrollView.getChildAt(0).getHeight() - mScrollView.getHeight() == mScrollView.getScrollY()) {
                EventBus.getDefault().post(new ScrollStateEvent(1));
            } else {
                EventBus.getDefault().post(new ScrollStateEvent(2));

            }
        });
        loadDataIfReady();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventLogin(LoginEvent event) {
        loadDataIfReady();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventCourseSubject(CourseSubjectEvent event) {
        // Keeps the event's code as the new goodsId even when it is 0, then reloads.
        goodsId = event.code;
        loadDataIfReady();
    }

    /**
     * The type sent is 10 when goodsId has moved to a nonzero code other than the argument, and
     * the argument goodsType otherwise. With an argument goodsId of 5 and a goodsType of 2, code 8
     * requests 8 with 10, code 5 requests 5 with 2, and code 0 requests 0 with 2.
     */
    private void loadDataIfReady() {
        int resultGoodsId;
        if (goodsId != (int) getArguments().get("goodsId") && goodsId != 0) {
            resultGoodsId = 10;
        } else {
            resultGoodsId = (int) getArguments().get("goodsType");
        }
        ApiRequest.getGoodsTeachers(goodsId, resultGoodsId, new VolleyCallback<SkillCourseList>() {
            @Override
            public void onResponse(SkillCourseList response) {
                // Reset, then rebuilt from the new list: nicknames A and B give A,B. An empty
                // first nickname leaves the string empty, so the next one is added without a
                // leading comma.
                teacherNames="";
                teacherList.clear();
                teacherList.addAll(response.getTeacherList());
                for (int i = 0; i < teacherList.size(); i++) {
                    if (TextUtils.isEmpty(teacherNames))
                    {
                        teacherNames=teacherList.get(i).getNickname();
                    }else {
                        teacherNames=teacherNames +","+teacherList.get(i).getNickname();
                    }
                }
                adapter.notifyDataSetChanged();
            }

            // On failure the list and names are cleared, so no other course's teachers remain shown.
            @Override
            public void onErrorResponse(VolleyError error) {
                teacherNames = "";
                teacherList.clear();
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 可见时发送当前的滚动位置事件
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            // Before onViewCreated mScrollView is null, so a page shown that early posts nothing.
            // Once the view is bound, a page that becomes visible repeats the top, bottom or
            // middle state of its own scroll view.
            if (mScrollView!=null) {//触底和置顶刷新
                if (mScrollView.getScrollY() == 0) {
                    EventBus.getDefault().post(new ScrollStateEvent(0));
                } else if (mScrollView.getChildAt(0).getHeight() - mScrollView.getHeight() == mScrollView.getScrollY()) {
                    EventBus.getDefault().post(new ScrollStateEvent(1));
                } else {
                    EventBus.getDefault().post(new ScrollStateEvent(2));

                }
            }
        }
    }
    /**
     * Reads the enclosing fragment's teacherList for both the item count and every row.
     */
    class LecturerAdapter extends RecyclerView.Adapter<MyHolder> {
        private Context context;

        LecturerAdapter(Context context) {
            this.context = context;
        }

        @Override
        @NonNull
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lecturer, parent, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            // Adjacent items add 7dp plus 7dp, making a 14dp gap that matches the outer edges.
            // Only index 0 gets a 14dp top, and only the last index gets a 14dp bottom.
            if (position == 0) {
                holder.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(14f), DeviceUtil.dpToPxRoundedApp(14f), DeviceUtil.dpToPxRoundedApp(14f), DeviceUtil.dpToPxRoundedApp(7f));

            } else if (position == teacherList.size() - 1) {
                holder.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(14f), DeviceUtil.dpToPxRoundedApp(7f), DeviceUtil.dpToPxRoundedApp(14f), DeviceUtil.dpToPxRoundedApp(14f));

            } else {
                holder.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(14f), DeviceUtil.dpToPxRoundedApp(7f), DeviceUtil.dpToPxRoundedApp(14f), DeviceUtil.dpToPxRoundedApp(7f));

            }
            holder.mTvName.setText(teacherList.get(position).getNickname());
            holder.mTvCareer.setText(teacherList.get(position).getCareer());
            holder.mTvRemarkr.setText(teacherList.get(position).getRemark());
            GlideUtils.loadRoundedUrl(teacherList.get(position).getIcon(), holder.mIvLecturer, 100);
        }

        @Override
        public int getItemCount() {
            return teacherList.size();
        }
    }

    /**
     * ButterKnife.bind in the constructor fills the four views through
     * LecturerFragment$MyHolder_ViewBinding, so they are set before any onBindViewHolder.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_lecturer)
        ImageView mIvLecturer;

        @BindView(R.id.tv_name)
        TextView mTvName;

        @BindView(R.id.tv_career)
        TextView mTvCareer;

        @BindView(R.id.tv_remark)
        TextView mTvRemarkr;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The older course detail screen sizes its pager from the pages' heights.
     */
    public interface LecturerListener {
        void onHeightReady(int position, int height);
    }
}
