/*
 * Shows the user's course records as a horizontal list of cover cards, with a placeholder view
 * when there are none. The fragment subscribes to EventBus when its view is created and
 * unregisters in onDestroy. Each EventStudy refills courseList from StudyFragment.studyData and
 * redraws the adapter. CourseAdapter reads courseList directly, so that list is the state the
 * fragment and adapter share. Tapping a card opens CourseDetailActivity for that course, and the
 * all-courses link opens MyHistoryActivity.
 */
package education.comzechengeducation.study;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.bean.study.MyCourseHistory;
import education.comzechengeducation.event.EventStudy;
import education.comzechengeducation.home.CourseDetailActivity;
import education.comzechengeducation.study.history.MyHistoryActivity;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.widget.RoundImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LateleKechengFragment extends BaseFragment {


    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.cl_not_content)
    ConstraintLayout mClNotContent;

    /**
     * Shared with CourseAdapter; EventStudy clears and refills it in place rather than replacing
     * it.
     */
    ArrayList<MyCourseHistory> courseList = new ArrayList<>();


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_latele_kecheng, container, false);
    }

    /**
     * Pairs with the registration in onViewCreated, and only unregisters a fragment that is
     * registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

        /**
         * Registration is guarded because EventBus throws if the same subscriber registers twice,
         * as it would when the view is created again for this fragment. The adapter is created
         * here, before any refresh can use it.
         */
        @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new CourseAdapter(mContext);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    private CourseAdapter adapter;

    /**
     * Runs on the main thread so it can change visibility and notify the adapter. It ignores the
     * event's contents and copies the course records from StudyFragment.studyData; an empty list
     * shows mClNotContent, otherwise it is hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventStudy(EventStudy studyFragEvent) {
        courseList.clear();
        courseList.addAll(StudyFragment.studyData.getCourseRecordList());
        if (courseList.isEmpty()){
            mClNotContent.setVisibility(View.VISIBLE);
        }else{
            mClNotContent.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    //全部
    @OnClick(R.id.tv_all_kecheng)
    public void onclick(View view){
        MyHistoryActivity.start(mContext,0);
    }

    class CourseAdapter extends RecyclerView.Adapter<MyHolder>{

        Context context;
        CourseAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            MyHolder holder = new MyHolder(LayoutInflater.from(viewGroup.getContext()).
                    inflate(R.layout.item_latele_kecheng,viewGroup,false));
            return holder;
        }

        /**
         * The first card gets 7 dp of left padding, the last card 7 dp of right padding, and
         * middle cards are reset to zero. With a single course, position 0 takes the first branch,
         * so only the left padding is set.
         */
        @Override
        public void onBindViewHolder(@NonNull MyHolder myHolder, int position) {

            if (position == 0) {
                myHolder.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(7.0F),0,0,0);
            } else if (position == courseList.size() - 1) {
                myHolder.itemView.setPadding(0,0,DeviceUtil.dpToPxRoundedApp(7.0F),0);
            } else {
                // recycled holders may still carry the edge padding
                myHolder.itemView.setPadding(0,0,0,0);
            }

            // A quarter of the short side plus a fifth of that quarter, with integer division: for
            // 1080, 270 + 54 = 324.
            int width = DeviceUtil.getShortSidePixels(mContext) / 4 + DeviceUtil.getShortSidePixels(mContext) / 4 / 5;

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) myHolder.mLinearLayout.getLayoutParams();
            params.width = width;
            myHolder.mLinearLayout.setLayoutParams(params);

            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) myHolder.mIvCoverPic.getLayoutParams();
            // The cover is 14 dp narrower than the card and keeps a 103:64 ratio. If 14 dp were 42
            // pixels, a width of 282 gives a height of 282 * 64 / 103 = 175 after truncation.
            params1.width = width - DeviceUtil.dpToPxRoundedApp(14.0F);
            params1.height = params1.width * 64 / 103;
            myHolder.mIvCoverPic.setLayoutParams(params1);
            myHolder.mIvCoverPic.setRectAdius(DeviceUtil.dpToPxRoundedApp(5.0F));
            Glide.with(mContext).load(courseList.get(position).getImgUrl()).placeholder(R.mipmap.seize_a_seat)
                    .into(myHolder.mIvCoverPic);
            myHolder.mTvTitle.setText(courseList.get(position).getName());

            // The listener keeps this bind's position and reads courseList at click time to get
            // the course id.
            myHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CourseDetailActivity.start(mContext, courseList.get(position).getCourseId());
                }
            });

        }

        @Override
        public int getItemCount() {
            // Follows courseList, so the list shows nothing until the first EventStudy arrives.
            return courseList.size();
        }
    }

    class MyHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.mLinearLayout)
        LinearLayout mLinearLayout;
        @BindView(R.id.iv_cover_pic)
        RoundImageView mIvCoverPic;
        @BindView(R.id.tv_title)
        TextView mTvTitle;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
