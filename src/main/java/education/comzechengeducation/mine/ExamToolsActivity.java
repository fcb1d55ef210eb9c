/*
 * Shows a single-column list of four fixed exam tools and routes each tap to its screen:
 * ToolAdapter builds one row per entry of labels, and openTool picks the destination by comparing
 * the tapped row's text. The calendar entry first requests the exam time setting and opens its
 * page only when a reply arrives; the other entries open directly.
 */
package education.comzechengeducation.mine;

import android.app.Activity;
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
import education.comzechengeducation.bean.home.KechengHomeBean;
import education.comzechengeducation.question.examination.ExaminationEdListViewActivity;
import education.comzechengeducation.study.guide.TestGuideActivity;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.web.ExaminationWebActivity;
import education.comzechengeducation.web.WebActivity;
import education.comzechengeducation.widget.TitleView;

/**
 * 考试专题：考试日历、考试大纲、报考指南、上机演练的入口
 */
public class ExamToolsActivity extends BaseActivity {

    /**
     * 按标签文字分发点击
     */
    private String[] labels = new String[]{"考试日历", "考试大纲", "报考指南", "上机演练"};

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ExamToolsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_tools);
        TitleView titleView = findViewById(R.id.titleView);
        titleView.setTitle("考试专题");
        RecyclerView recyclerView = findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter takes no data of its own; its rows come straight from labels.
        recyclerView.setAdapter(new ToolAdapter());
    }

    /**
     * Matches the exact label text, so a label renamed in the array but not here gives a row that
     * does nothing, because an unmatched label falls through silently.
     */
    private void openTool(String label) {
        if (label.equals("考试日历")) {
            // 考试时间设置取回后再打开，失败时不打开
            ApiRequest.getExamTimeSet(new ResponseCallback<KechengHomeBean>() {
                @Override
                public void onResponse(KechengHomeBean examTimeSet) {
                    // The reply's exam time setting is passed to ExaminationWebActivity as it is.
                    ExaminationWebActivity.start(ExamToolsActivity.this, examTimeSet.getExamTimeSet());
                }

                @Override
                public void onErrorResponse(VolleyError volleyError) {

                }
            });
        } else if (label.equals("考试大纲")) {
            ExaminationEdListViewActivity.start(this);
        } else if (label.equals("报考指南")) {
            TestGuideActivity.start(this);
        } else if (label.equals("上机演练")) {
            // Opens a fixed external address in WebActivity under the row's own title.
            WebActivity.start(this, "上机演练", "https://www.training-site.example/exam-free.html#/");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records this page's name and level with BuriedPointUtil whenever the screen pauses.
        BuriedPointUtil.savePreviousPage("考试专题", "", "二级页");
    }

    class ToolAdapter extends RecyclerView.Adapter<ToolHolder> {

        @NonNull
        @Override
        public ToolHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exam_tools, parent, false);
            return new ToolHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ToolHolder holder, int position) {
            // Captured as final so the click uses the label bound to this row.
            final String label = labels[position];
            holder.mTvToolName.setText(label);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openTool(label);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The row count follows labels, so adding an entry there adds a row, which openTool
            // must also handle.
            return labels.length;
        }
    }

    /**
     * Holds the row's tool-name TextView from item_exam_tools.
     */
    class ToolHolder extends RecyclerView.ViewHolder {
        TextView mTvToolName;

        ToolHolder(@NonNull View itemView) {
            super(itemView);
            mTvToolName = itemView.findViewById(R.id.tv_tool_name);
        }
    }
}
