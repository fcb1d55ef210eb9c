/*
 * Shows a training class's course catalog in one of two orders, picked from two option chips: a
 * flat list of courses, or subject groups that each hold a two-column grid of courses.
 * onViewCreated builds the chips, the list and a scroll listener, registers on the event bus and
 * sends the first request, and each CodeEvent changes the subject and sends another. Responses are
 * stored in the public catalogBean, and every data or sort change installs a new
 * CatalogSectionAdapter that reads catalogBean and sortIndex directly. The scroll position is
 * posted as SizeEvent 0, 1 or 2 for top, bottom or in between.
 */
package education.comzechengeducation.home;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.home.CourseDataList;
import education.comzechengeducation.bean.home.PeixunbanCatalogBean;
import education.comzechengeducation.bean.home.TrainSubjectList;
import education.comzechengeducation.event.CodeEvent;
import education.comzechengeducation.event.SizeEvent;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.widget.AutoFlowLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CatalogFragment extends BaseFragment {

    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.mAutoFlowLayout)
    AutoFlowLayout mAutoFlowLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;

    /**
     * sortIndex also decides which layout and fields a new view holder gets, so changing it always
     * goes together with installing a new adapter.
     */
    private int sortIndex = 0; //0 按开课时间 1 按目录
    /**
     * The latest response for this fragment instance. Adapters read it directly instead of
     * holding their own copy.
     */
    public PeixunbanCatalogBean catalogBean;
    private CatalogSectionAdapter adapter;
    /**
     * Subject from the most recent CodeEvent; it stays 0 until one arrives and survives view
     * re-creation because it belongs to the fragment instance.
     */
    private int subjectId;
    /**
     * Incremented for each request, and every callback compares the value it captured, so only the
     * newest request's result or error is applied.
     */
    private int requestSeq;
    public static String[] sortOptions = new String[]{"按开课时间排序", "按学科目录排序"};

    /**
     * Reads "trainId" from the arguments, so the fragment must be built through newInstance or be
     * given that argument some other way. When subjectId equals the train id, 0 is sent instead:
     * trainId 5 with subjectId 5 sends 0, and subjectId 7 sends 7.
     */
    private void loadDataIfReady() {
        final int seq = ++requestSeq;
        ApiRequest.getTrainSubject((int) getArguments().get("trainId"), ((int) getArguments().get("trainId")) == subjectId ? 0 : subjectId, new ResponseCallback<PeixunbanCatalogBean>() {
            @Override
            public void onResponse(PeixunbanCatalogBean bean) {
                // A response from an older request arrives after a newer one has started, so it is
                // discarded rather than overwriting the newer data.
                if (seq != requestSeq) {
                    return;
                }
                // The response replaces this fragment's bean. A fresh adapter then rebuilds every
                // row from it.
                catalogBean = bean;
                mRecyclerView.setAdapter(new CatalogSectionAdapter(activity));
                // Posts 0 (top) after the list is replaced, without reading the real scroll
                // offset.
                EventBus.getDefault().post(new SizeEvent(0));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors from stale requests are ignored as well, and no toast is shown once the
                // fragment is detached from its activity.
                if (seq != requestSeq || getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // 学科
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventCourseSubject(CodeEvent event) {
        // Each subject event starts a new request, and only the latest request's response is shown.
        subjectId = event.code;
        loadDataIfReady();
    }

    private View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The layout is inflated without being attached to the container; the views are bound
        // later, in onViewCreated.
        rootView = inflater.inflate(R.layout.fragment_catalog,container,false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering along with the view stops CodeEvents from starting requests whose
        // responses would reach views that are gone. The check avoids unregistering twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen first, because everything below uses the bound view fields.
        ButterKnife.bind(this, view);
        // The check matters because EventBus throws if the same subscriber is registered twice,
        // and onViewCreated can run again for the same fragment.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Adds one chip per option, so a chip's index in the flow layout matches the sortIndex
        // values 0 and 1.
        for (int i = 0; i < sortOptions.length; i++) {
            RelativeLayout selectView = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.view_select_catalog, null, false);
            ((TextView)selectView.findViewById(R.id.mTextView)).setText(sortOptions[i]);
            selectView.setTag(selectView.getId(), sortOptions[i]);
            selectView.setSelected(false);
            mAutoFlowLayout.addView(selectView);
            mAutoFlowLayout.mIsMandatory(true);
        }
        mAutoFlowLayout.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int index, View itemView, List<View> selectChildViews) {
                // Tapping the chip for the order already in use does nothing.
                if (sortIndex == index) {
                    return;
                }
                sortIndex = index;
                // A new adapter is needed rather than a refresh. Holders created under the old
                // sortIndex only have the other mode's fields set and would fail to bind.
                mRecyclerView.setAdapter(new CatalogSectionAdapter(activity));
                EventBus.getDefault().post(new SizeEvent(0));
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(layoutManager);
        // The outer NestedScrollView does the scrolling, so the list's own nested scrolling is
        // turned off.
        mRecyclerView.setNestedScrollingEnabled(false);
        // Shows nothing at first, because getItemCount returns 0 while catalogBean is still null.
        adapter = new CatalogSectionAdapter(activity);
        mRecyclerView.setAdapter(adapter);

        mScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Bottom test: the largest possible offset is content height minus viewport
                // height. For example, 2000 px of content in an 800 px view is at the bottom when
                // scrollY is 1200.
                if (mScrollView.getScrollY() == 0) {
                    EventBus.getDefault().post(new SizeEvent(0));
                } else if (((mScrollView.getChildAt(0).getHeight()) - mScrollView.getHeight()) == mScrollView.getScrollY()) {
                    EventBus.getDefault().post(new SizeEvent(1));
                } else {
                    EventBus.getDefault().post(new SizeEvent(2));
                }
            }
        });
        // Requests with the current subjectId, which is 0 unless an earlier CodeEvent set it.
        loadDataIfReady();
    }



    /**
     * The hint can arrive before the view is bound, hence the null check. When the page becomes
     * visible, its current scroll position is posted again so subscribers match this page.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            if (mScrollView != null) {
                if (mScrollView.getScrollY() == 0) {
                    EventBus.getDefault().post(new SizeEvent(0));
                } else if (((mScrollView.getChildAt(0).getHeight()) - mScrollView.getHeight()) == mScrollView.getScrollY()) {
                    EventBus.getDefault().post(new SizeEvent(1));
                } else {
                    EventBus.getDefault().post(new SizeEvent(2));
                }

            }
        }
    }

    @Override
    protected void loadData() {

    }

    /**
     * Holds no data of its own and reads the fragment's catalogBean and sortIndex on every call.
     */
    class CatalogSectionAdapter extends RecyclerView.Adapter<CatalogItemViewHolder> {

        private Context context;

        CatalogSectionAdapter(Context context) {
            this.context = context;
        }


        /**
         * In course order, each row shows the number position + 1, a "subject｜course" title and a
         * "time｜teacher" line, all read from catalogBean on every bind.
         */
        @Override
        public void onBindViewHolder(@NonNull CatalogItemViewHolder holder,
                                     final int position) {
            if(sortIndex == 0){
                if (position == 0){
                    holder.itemView.setPadding(0, DeviceUtil.dpToPxRoundedApp(6), 0, 0);
                }
                holder.serialView.setText(String.valueOf(position + 1));
                holder.titleView.setText(catalogBean.getCourseDataList().get(position).getSubjectName() + "｜" + catalogBean.getCourseDataList().get(position).getCourseName());
                holder.timeView.setText(catalogBean.getCourseDataList().get(position).getCourseTime() + "｜" + catalogBean.getCourseDataList().get(position).getTeacherName());
                // isOpen 0, isOpen 1 and every other value each get their own label, background
                // and text colour.
                int isOpen = catalogBean.getCourseDataList().get(position).getIsOpen();
                if (isOpen == 0){
                    holder.statusButton.setText("未开课");
                    holder.statusButton.setBackgroundResource(R.drawable.bg_gray);
                    holder.statusButton.setTextColor(activity.getResources().getColor(R.color.colorC8CDD7));
                }else if (isOpen == 1){
                    holder.statusButton.setText("开课中");
                    holder.statusButton.setBackgroundResource(R.drawable.bg_blue);
                    holder.statusButton.setTextColor(activity.getResources().getColor(R.color.white));
                }else {
                    holder.statusButton.setText("看回放");
                    holder.statusButton.setBackgroundResource(R.drawable.bg_gray);
                    holder.statusButton.setTextColor(activity.getResources().getColor(R.color.color333333));
                }

                // The button and the whole row open the same course, using the position captured
                // when the row was bound.
                holder.statusButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CourseDetailActivity.start(activity, catalogBean.getCourseDataList().get(position).getCourseId());
                    }
                });

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CourseDetailActivity.start(activity, catalogBean.getCourseDataList().get(position).getCourseId());
                    }
                });

            }else{
                // In subject order, each row is one subject with its own two-column grid of that
                // subject's courses, built with a new layout manager and adapter on every bind.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
                holder.recyclerView.setLayoutManager(gridLayoutManager);
                holder.recyclerView.setAdapter(new CatlogItemAdapter(activity, catalogBean.getTrainSubjectList().get(position).getCourseDataList()));
                holder.recyclerView.setNestedScrollingEnabled(false);
                holder.titleView.setText(catalogBean.getTrainSubjectList().get(position).getSubjectTitle());
                if (position == 0){
                    holder.containerLayout.setPadding(DeviceUtil.dpToPxRoundedApp(14), 0,0, 0);
                }
                holder.itemView.setPadding(0,0,0, DeviceUtil.dpToPxRoundedApp(20));
            }
        }

        @Override
        public int getItemCount() {
            // Count depends on the mode: courses in mode 0 and subject groups in mode 1, with 0
            // before any response.
            return catalogBean == null ? 0 : sortIndex == 0 ? catalogBean.getCourseDataList().size() : catalogBean.getTrainSubjectList().size();
        }

        @NonNull
        @Override
        public CatalogItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                        int viewType) {
            // The layout is chosen by sortIndex at creation time and matches the branch in the
            // holder's constructor.
            View itemView = sortIndex == 0 ? LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_catlog_time, parent, false) : LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_catlog, parent, false);
            return new CatalogItemViewHolder(itemView);
        }
    }

    /**
     * Only the fields for the mode in effect at construction are looked up, and the rest stay
     * null, so a holder suits only that mode.
     */
    class CatalogItemViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout containerLayout;
        TextView serialView;
        TextView titleView;
        TextView timeView;
        Button statusButton;
        RecyclerView recyclerView;

        CatalogItemViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            if (sortIndex == 0){
                serialView = itemView.findViewById(R.id.tv_serial);
                timeView = itemView.findViewById(R.id.tv_time);
                statusButton = itemView.findViewById(R.id.btn_type);
            }else {
                recyclerView = itemView.findViewById(R.id.mRecyclerView);
                containerLayout = itemView.findViewById(R.id.mConstraintLayout1);
            }
        }
    }


    /**
     * Stores trainId in the arguments, where loadDataIfReady reads it.
     */
    public static CatalogFragment newInstance(int trainId){
        CatalogFragment fragment = new CatalogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("trainId",trainId);
        fragment.setArguments(bundle);
        return fragment;
    }
}
