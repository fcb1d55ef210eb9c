/*
 * Lists the homework of one course and opens either the answering screen or the ranking from each
 * row. launch stores an int courseId. Each onResume fetches that course's homework and refills
 * homeworks in place, and HomeWorkAdapter reads that list by position. A row shows progress, a
 * deadline when one is set and, for type 2, a rank label. The row and its button share one
 * listener that starts HomeWorkDetailActivity with the homework's id, completed count, type and
 * node.
 */
package education.comzechengeducation.question.mating;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.question.AppCourseHomeworkDataPageList;
import education.comzechengeducation.bean.question.HomeWorkBean;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DateUtil;

import java.util.ArrayList;

/**
 * 配套作业：一门课的作业列表，点开作答，刷题作业可看排行榜
 */
public class HomeWorkActivity extends BaseActivity {

    private RecyclerView mRecyclerView;
    private View mClNotContent;

    /**
     * Records of the current load. They are refilled in place so the adapter keeps reading the
     * same list object.
     */
    private ArrayList<AppCourseHomeworkDataPageList> homeworks = new ArrayList<>();
    private HomeWorkAdapter adapter;

    /**
     * courseId is stored as an int and read back with getIntExtra, which defaults to 0. A screen
     * launched without the extra therefore asks for course 0.
     */
    public static void launch(Activity activity, int courseId) {
        Intent intent = new Intent(activity, HomeWorkActivity.class);
        intent.putExtra("courseId", courseId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_work);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mClNotContent = findViewById(R.id.cl_not_content);
        setPageCode(1);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HomeWorkAdapter(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every return, so progress and ranking follow the answers just handed in.
        loadHomeworks();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Tracks this page under a fixed name and level, whatever course it shows.
        BuriedPointUtil.savePreviousPage("配套作业", "", "列表页");
    }

    private void loadHomeworks() {
        // Only the records of the one page in the response are shown, and no later page is
        // requested. The first argument is always 1 here.
        ApiRequest.getOfflineCourseHomeworkList(1, getIntent().getIntExtra("courseId", 0), new ResponseCallback<HomeWorkBean>() {
            @Override
            public void onResponse(HomeWorkBean response) {
                // Clearing and re-adding keeps the adapter's list object. The empty view appears
                // only when the page has no records.
                homeworks.clear();
                homeworks.addAll(response.getAppCourseHomeworkDataPage().getRecords());
                adapter.notifyDataSetChanged();
                mClNotContent.setVisibility(homeworks.isEmpty() ? View.VISIBLE : View.GONE);
            }

            // A failed request leaves the previous rows and the empty-state view unchanged.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    /**
     * Caches the five views of one item_home_work row for rebinding.
     */
    class HomeWorkHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle;
        TextView mTvCount;
        TextView mTvEndTime;
        TextView mTvRank;
        TextView mBtnSubmit;

        HomeWorkHolder(@NonNull View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvCount = itemView.findViewById(R.id.tv_count);
            mTvEndTime = itemView.findViewById(R.id.tv_end_time);
            mTvRank = itemView.findViewById(R.id.tv_rank);
            mBtnSubmit = itemView.findViewById(R.id.btn_submit);
        }
    }

    /**
     * Type 2 is the brush homework, handed in as a whole and ranked; other types send each answer
     * on its own.
     */
    class HomeWorkAdapter extends RecyclerView.Adapter<HomeWorkHolder> {
        private Context context;

        HomeWorkAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public HomeWorkHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_work, parent, false);
            return new HomeWorkHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull HomeWorkHolder holder, int position) {
            final AppCourseHomeworkDataPageList homework = homeworks.get(position);
            holder.mTvTitle.setText(homework.getName());
            holder.mTvCount.setText("已完成" + homework.getUserCompletedCount() + "/" + homework.getQuestionCount() + "题");
            // The deadline is hidden when endTime is null. Hiding it also clears a deadline left
            // on a recycled row.
            if (homework.getEndTime() != null) {
                holder.mTvEndTime.setVisibility(View.VISIBLE);
                holder.mTvEndTime.setText("截止时间：" + DateUtil.formatTime(homework.getEndTime(), "yyyy-MM-dd HH:mm"));
            } else {
                holder.mTvEndTime.setVisibility(View.GONE);
            }
            // The label is visible only for type 2, but its text and click are set for every row.
            // A ranking of 3 with score 95 reads "第3名 95分", and a ranking of 0 or less reads
            // "排行榜".
            holder.mTvRank.setVisibility(homework.getType() == 2 ? View.VISIBLE : View.GONE);
            holder.mTvRank.setText(homework.getRanking() > 0 ? "第" + homework.getRanking() + "名 " + homework.getScore() + "分" : "排行榜");
            // Opens the ranking screen for this homework's id and name.
            holder.mTvRank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeWorkTopActivity.start(HomeWorkActivity.this, homework.getId(), homework.getName());
                }
            });
            // Shows "开始作业" while nothing is completed and "继续作业" after that. The same completed
            // count is handed to the detail screen.
            holder.mBtnSubmit.setText(homework.getUserCompletedCount() == 0 ? "开始作业" : "继续作业");
            // One listener serves both the button and the whole row, so either tap opens the same
            // detail screen. The last argument is always false from this list.
            View.OnClickListener openListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeWorkDetailActivity.launch(HomeWorkActivity.this, homework.getId(), homework.getUserCompletedCount(),
                            homework.getType(), homework.getNewNode(), false);
                }
            };
            holder.mBtnSubmit.setOnClickListener(openListener);
            holder.itemView.setOnClickListener(openListener);
        }

        @Override
        public int getItemCount() {
            // The count follows homeworks, which loadHomeworks refills on each resume.
            return homeworks.size();
        }
    }
}
