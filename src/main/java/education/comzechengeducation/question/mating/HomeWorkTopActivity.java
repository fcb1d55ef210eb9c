/*
 * Shows the ranking for one homework: the current user's avatar, name, rank and score in a header,
 * and the ranked users in a list. onCreate binds views, installs the adapter, shows the homework
 * name and then calls loadRankData. loadRankData reads the homeworkId extra and requests the
 * ranking; on success it fills the header, swaps in the response list and refreshes the adapter.
 * The adapter reads the activity's mRankList directly and appends one footer row after the last
 * entry, and start() puts in both extras the screen reads.
 */
package education.comzechengeducation.question.mating;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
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

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.question.HomeWorkBean;
import education.comzechengeducation.bean.question.HomeworkRankDataList;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.view.MyFootviewHolder;
import education.comzechengeducation.widget.ListItemDecoration;

import java.util.ArrayList;

/**
 * 排行榜
 */
public class HomeWorkTopActivity extends BaseActivity {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.cl_not_content)
    ConstraintLayout mClNotContent;
    @BindView(R.id.iv_user_head)
    ImageView mIvUserHead;
    @BindView(R.id.tv_user_name)
    TextView mIvUserName;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.tv_rank_no_and_score)
    TextView mTvRankNoAndScore;
    @BindView(R.id.mRelativeLayout1)
    RelativeLayout mRelativeLayout1;
    /**
     * Shared with the adapter, which reads it on every call; loadRankData replaces the whole
     * reference, so the adapter has to be notified afterwards.
     */
    private ArrayList<HomeworkRankDataList> mRankList = new ArrayList<>();
    /**
     * Created in onCreate before loadRankData runs, because the response callback calls
     * notifyDataSetChanged on it.
     */
    private HomeWorkAdapter mAdapter;


    private void loadRankData() {
        ApiRequest.getBrushRank(getIntent().getIntExtra("homeworkId", 0), new ResponseCallback<HomeWorkBean>() {
            @Override
            public void onResponse(HomeWorkBean response) {
                // mRelativeLayout1 is hidden on success and on error alike.
                mRelativeLayout1.setVisibility(View.GONE);
                GlideUtils.loadRoundedUrl(response.getUserHomeworkRankData().getIcon(), mIvUserHead, 100);
                mIvUserName.setText(response.getUserHomeworkRankData().getNickName());
                int rankNo = response.getUserHomeworkRankData().getRankNo();
                int score = response.getUserHomeworkRankData().getScore();
                // Rank 0 is shown as "--", and the score becomes "--" only when rank and score are
                // both 0: rank 0 with score 0 gives 第--名｜--分, rank 0 with score 85 gives 第--名｜85分,
                // and rank 3 with score 90 gives 第3名｜90分.
                mTvRankNoAndScore.setText("第" + (rankNo == 0 ? "--" : rankNo) + "名｜" + ((rankNo == 0 && score == 0) ? "--" : score) + "分");
                mRankList = response.getHomeworkRankDataList();
                // The empty-state view is shown only when the returned list has no entries; the
                // footer row still appears because getItemCount adds one.
                mClNotContent.setVisibility(mRankList.isEmpty() ? View.VISIBLE : View.GONE);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                mRelativeLayout1.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_work_top);
        ButterKnife.bind(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new ListItemDecoration(0, 1, R.color.colorF5F7FA));
        mAdapter = new HomeWorkAdapter(HomeWorkTopActivity.this);
        mRecyclerView.setAdapter(mAdapter);
        // Hidden until the response decides whether the list is empty; after an error it stays
        // hidden.
        mClNotContent.setVisibility(View.GONE);
        mTvCourseName.setText(getIntent().getStringExtra("homeworkName"));
        // Called last because its callback writes to the bound views and to the adapter set up
        // above.
        loadRankData();
    }

    class HomeWorkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context mContext;

        HomeWorkAdapter(Context context) {
            this.mContext = context;
        }

        @Override
        public int getItemCount() {
            // One extra slot for the footer, so an empty list still yields a single footer row at
            // position 0.
            return mRankList.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Only the slot just past the last entry is type 2 (footer); every ranking entry is
            // type 1, which onCreateViewHolder maps to the row layout.
            return position == mRankList.size() ? 2 : 1;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof MyHolder) {
                MyHolder myHolder = (MyHolder) holder;
                Typeface font = Typeface.createFromAsset(BaseApplication.getAppInstance().getAssets(), "fonts/D-DINExp-Bold.otf");
                myHolder.mTvRankingTop.setTypeface(font);
                // Positions 0 to 2 get the three medal images and an empty text. From position 3
                // on, the plain background is used and the text is the 1-based rank, so position 3
                // shows "4".
                myHolder.mTvRankingTop.setBackgroundResource(position == 0 ? R.mipmap.ranking_top1 : position == 1 ? R.mipmap.ranking_top2 : position == 2 ? R.mipmap.ranking_top3 : R.drawable.bg_white_8);
                myHolder.mTvRankingTop.setText(position > 2 ? position + 1 + "" : "");
                myHolder.mTvUserName.setText(mRankList.get(position).getNickName());
                myHolder.mTvTimeConsuming.setText(mRankList.get(position).getDuration());
                myHolder.mTvScore.setText(mRankList.get(position).getScore() + "");
                GlideUtils.loadRoundedUrl(mRankList.get(position).getIcon(), myHolder.mIvUserHead, 100);
            } else {
                MyFootviewHolder myHolder = (MyFootviewHolder) holder;
                // A footer is only created for position mRankList.size(), so here the layout is
                // always hidden and the end-of-list text is always set.
                myHolder.mLinearLayout.setVisibility(position == mRankList.size() ? View.GONE : View.VISIBLE);
                myHolder.mTvButtom.setText(position == mRankList.size() ? "暂无更多" : "");
                myHolder.itemView.setBackgroundResource(R.color.black00);
                // 24 dp top and 48 dp bottom padding, converted to pixels.
                myHolder.mConstraintLayout.setPadding(0, DeviceUtil.dpToPxRoundedApp(24.0F), 0, DeviceUtil.dpToPxRoundedApp(48.0F));
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder;
            // Type 1 inflates a ranking row; any other type, which here means 2, inflates the
            // footer.
            if (viewType == 1) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_work_top, parent, false);
                viewHolder = new MyHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footview, parent, false);
                viewHolder = new MyFootviewHolder(view);
            }
            return viewHolder;
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ranking_top)
        TextView mTvRankingTop;
        @BindView(R.id.tv_user_name)
        TextView mTvUserName;
        @BindView(R.id.tv_time_consuming)
        TextView mTvTimeConsuming;
        @BindView(R.id.tv_score)
        TextView mTvScore;
        @BindView(R.id.iv_user_head)
        ImageView mIvUserHead;

        MyHolder(@NonNull View view) {
            super(view);
            // Looks the five row views up inside this row's own view, not in the activity's
            // header, which reuses the tv_user_name and iv_user_head ids.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * @param homeworkId   作业id
     * @param homeworkName 作业名称
     */
    public static void start(Activity context, int homeworkId, String homeworkName) {
        // The extra keys must match those read in onCreate and loadRankData.
        Intent intent = new Intent(context, HomeWorkTopActivity.class);
        intent.putExtra("homeworkId", homeworkId);
        intent.putExtra("homeworkName", homeworkName);
        context.startActivity(intent);
    }
}
