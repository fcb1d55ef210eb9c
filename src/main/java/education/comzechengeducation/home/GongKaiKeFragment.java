/*
 * Copies the open-course list from a static home bean into openCourses and shows it as horizontal
 * cards, each with its own horizontal row of teachers. The list is filled when the view is created
 * and again whenever a HomeDataEvent with the same type arrives on the main thread. The fragment
 * registers with the default EventBus in onViewCreated and unregisters in onDestroy. Tapping a
 * card opens the system-class screen for goods type 2 and the course detail screen for any other
 * type.
 */
package education.comzechengeducation.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.bean.home.KechengHomeBean;
import education.comzechengeducation.bean.home.searchData.kecheng.SkillTrainList;
import education.comzechengeducation.event.HomeDataEvent;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.StringUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 公开课：首页数据里的公开课横向列表。Type 1 reads ZhiShouHomeFragment's home data, any other type
 * reads ChildHomeFragment's.
 */
public class GongKaiKeFragment extends BaseFragment {
    private RecyclerView mRecyclerView;
    /**
     * The adapter reads this list directly, so it is cleared and refilled in place rather than
     * replaced.
     */
    private ArrayList<SkillTrainList> openCourses = new ArrayList<>();
    private OpenCourseAdapter adapter;

    /**
     * The type is stored in the arguments so that it survives fragment re-creation; every refresh
     * reads it again.
     */
    public static GongKaiKeFragment newInstance(int type) {
        GongKaiKeFragment fragment = new GongKaiKeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gongkaike, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The guard matters because onViewCreated can run again for the same instance when its
        // view is rebuilt, and EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mRecyclerView = view.findViewById(R.id.mRecyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        adapter = new OpenCourseAdapter();
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Shows any home data that is already cached; data that arrives later reaches the list
        // through the event handler.
        showOpenCourses();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventHomeData(HomeDataEvent event) {
        // Only events whose type matches this fragment's argument trigger a refresh, so data
        // loaded for the other home screen is ignored.
        if (event.type == getArguments().getInt("type")) {
            showOpenCourses();
        }
    }

    private void showOpenCourses() {
        KechengHomeBean homeBean = getArguments().getInt("type") == 1 ? ZhiShouHomeFragment.homeBean : ChildHomeFragment.kechengHomeBean;
        // Returns early when no home data has been loaded yet, or when an event arrives before
        // onViewCreated has built the adapter.
        if (homeBean == null || adapter == null) {
            return;
        }
        openCourses.clear();
        openCourses.addAll(homeBean.getOpenCourseList());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    class OpenCourseAdapter extends RecyclerView.Adapter<OpenCourseHolder> {

        @Override
        public int getItemCount() {
            return openCourses.size();
        }

        @NonNull
        @Override
        public OpenCourseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_gongkaike, parent, false);
            return new OpenCourseHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull OpenCourseHolder holder, int position) {
            SkillTrainList course = openCourses.get(position);
            // The division runs before the multiplication, so the remainder is dropped: a 1080 px
            // side gives 1080 / 16 = 67, and 67 * 13 = 871 px instead of 877.
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            // 13/16 of the screen width, so the next card peeks in.
            lp.width = DeviceUtil.getScreenShortSide() / 16 * 13;
            holder.itemView.setLayoutParams(lp);
            // The first card gets 16dp on its left and the last card 16dp on its right, with 6dp
            // on the inner sides. A single card therefore gets 16dp on both sides.
            holder.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(position == 0 ? 16 : 6), 0,
                    DeviceUtil.dpToPxRoundedApp(position == openCourses.size() - 1 ? 16 : 6), 0);

            // A new layout manager and teacher adapter are built on every bind, because a recycled
            // holder can show a different course.
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.mRecyclerView.setLayoutManager(manager);
            holder.mRecyclerView.setAdapter(new MyTeamAdapter(getContext(), course.getTeacherList(), true, 4));
            holder.mRecyclerView.setNestedScrollingEnabled(false);

            holder.mTvTitle.setText(course.getName());
            // For example, 12 lessons with a show time give "共12课时 | " followed by that time; with
            // no show time, the separator is left out.
            holder.mTextLiveTime.setText("共" + course.getCount() + "课时"
                    + (StringUtil.isNullOrEmpty(course.getShowTime()) ? "" : " | " + course.getShowTime()));
            holder.mTextSource.setText(course.getSource());
            holder.mTextSource.setVisibility(TextUtils.isEmpty(course.getSource()) ? View.GONE : View.VISIBLE);
            holder.mTvNumber.setText(course.getGoodsShow());
            // The price text is always 免费, whatever the course data says.
            holder.mTvMoney.setText("免费");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click reads the course captured at bind time, so it follows whatever the
                    // holder was last bound to.
                    if (course.getGoodsType() == 2) {
                        SystemClassActivity.start(activity, course.getGoodsId());
                    } else {
                        CourseDetailActivity.start(activity, course.getGoodsId());
                    }
                }
            });
        }
    }

    class OpenCourseHolder extends RecyclerView.ViewHolder {
        RecyclerView mRecyclerView;
        TextView mTvTitle;
        TextView mTextSource;
        TextView mTvNumber;
        TextView mTextLiveTime;
        TextView mTvMoney;

        OpenCourseHolder(@NonNull View itemView) {
            super(itemView);
            mRecyclerView = itemView.findViewById(R.id.mRecyclerView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTextSource = itemView.findViewById(R.id.text_source);
            mTvNumber = itemView.findViewById(R.id.tv_number);
            mTextLiveTime = itemView.findViewById(R.id.text_live_time);
            mTvMoney = itemView.findViewById(R.id.tv_money);
        }
    }
}
