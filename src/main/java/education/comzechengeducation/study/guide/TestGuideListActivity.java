/*
 * Shows the guide titles for one category. It reads a title and a type from the launching Intent,
 * uses the title as the header, and requests the titles for that type on each resume. Results
 * replace guideTitles in place and refresh the adapter. Tapping a row opens
 * TestGuideListDetailActivity with the header title plus that row's content, star flag, type and
 * guide id.
 */
package education.comzechengeducation.study.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.study.GuideTitleList;
import education.comzechengeducation.bean.study.TestGuideAllBean;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.widget.TitleView;

import java.util.ArrayList;

public class TestGuideListActivity extends BaseActivity {
    /**
     * These keys are written by start and read back in onCreate and loadGuideTitles, so both sides
     * must use the same names.
     */
    public static String EXTRA_TITLE = "title";
    public static String EXTRA_TYPE = "type";
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private ArrayList<GuideTitleList> guideTitles = new ArrayList<>();
    private GuideTitleAdapter guideTitleAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses TestGuideActivity's layout, so the same titleView and mRecyclerView ids are
        // bound.
        setContentView(R.layout.activity_test_guide);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarLightMode(this);
        mTitleView.setBackgroundResource(R.drawable.bg_btn_submit_not_short);
        // getStringExtra returns null when the Intent lacks the title extra, for example when the
        // activity is launched without start.
        mTitleView.setTitle(getIntent().getStringExtra(EXTRA_TITLE));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        guideTitleAdapter = new GuideTitleAdapter();
        // No data is requested here. onResume always follows onCreate, so the first load happens
        // there.
        mRecyclerView.setAdapter(guideTitleAdapter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BuriedPointUtil.savePreviousPage("考试指南列表页","","列表页");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including when the user returns from the detail screen.
        loadGuideTitles();
    }

    private void loadGuideTitles() {
        // The type extra set by start is passed as the request's type, selecting which titles come
        // back.
        ApiRequest.getGuideTitleList(getIntent().getStringExtra(EXTRA_TYPE), new ResponseCallback<TestGuideAllBean>() {
            @Override
            public void onResponse(TestGuideAllBean testGuideBean) {
                // Clearing before adding keeps repeated resumes from stacking rows. Two resumes
                // that each return 5 titles still show 5.
                guideTitles.clear();
                guideTitles.addAll(testGuideBean.getGuideTitleList());
                guideTitleAdapter.notifyDataSetChanged();
            }

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    public static void start(Activity activity, String title, String type) {
        Intent intent = new Intent(activity, TestGuideListActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_TYPE, type);
        activity.startActivity(intent);
    }

    class GuideTitleAdapter extends RecyclerView.Adapter<GuideTitleViewHolder> {

        @NonNull
        @Override
        public GuideTitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Uses the same row layout as the category list, so item_medicine must contain
            // tv_name.
            return new GuideTitleViewHolder(getLayoutInflater().inflate(R.layout.item_medicine, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TestGuideListActivity.GuideTitleViewHolder holder, final int position) {
            holder.label.setText(guideTitles.get(position).getTitle());
            holder.label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the header's current title, not the row title, so the detail screen
                    // carries the category label taken from the Intent.
                    TestGuideListDetailActivity.start(TestGuideListActivity.this,
                            mTitleView.getTitle(),
                            guideTitles.get(position).getContent(),
                            guideTitles.get(position).isStar(),
                            guideTitles.get(position).getType(),
                            guideTitles.get(position).getGuideId());

                }
            });
        }

        @Override
        public int getItemCount() {
            // The count follows guideTitles, which stays empty until the first response arrives.
            return guideTitles.size();
        }
    }

    class GuideTitleViewHolder extends RecyclerView.ViewHolder{

        private TextView label;

        GuideTitleViewHolder(@NonNull View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tv_name);
        }
    }
}
