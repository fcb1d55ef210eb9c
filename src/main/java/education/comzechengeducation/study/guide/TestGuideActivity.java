/*
 * Shows guide categories as a tappable list. onCreate binds the views, sets up the RecyclerView
 * with an inner adapter, and requests the category list once. Each response replaces the contents
 * of guideTypes, which the adapter reads directly. Tapping a row opens TestGuideListActivity with
 * that row's label as the title and its value as the type. A failed request leaves the list
 * unchanged.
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
import education.comzechengeducation.bean.study.GuideTypeList;
import education.comzechengeducation.bean.study.TestGuideAllBean;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.widget.TitleView;

import java.util.ArrayList;

public class TestGuideActivity extends BaseActivity {
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * The adapter reads this list directly. It is only cleared and refilled, never reassigned, so
     * the adapter always sees the current rows.
     */
    private ArrayList<GuideTypeList> guideTypes = new ArrayList<>();
    private GuideTypeAdapter guideTypeAdapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_guide);
        // Must follow setContentView, because binding searches the window's view tree for
        // titleView and mRecyclerView.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarLightMode(this);
        mTitleView.setBackgroundResource(R.drawable.bg_btn_submit_not_short);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        guideTypeAdapter = new GuideTypeAdapter();
        mRecyclerView.setAdapter(guideTypeAdapter);

        // Categories are requested once per creation, unlike TestGuideListActivity, which reloads
        // on every resume.
        loadGuideTypes();
    }

    private void loadGuideTypes() {
        ApiRequest.getGuideTypeList(new ResponseCallback<TestGuideAllBean>() {
            @Override
            public void onResponse(TestGuideAllBean testGuideBean) {
                // Clearing before adding keeps a repeated response from duplicating rows. If 4
                // categories arrive twice, the list still holds 4, and notifyDataSetChanged then
                // rebinds the visible rows.
                guideTypes.clear();
                guideTypes.addAll(testGuideBean.getGuideTypeList());
                guideTypeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records this page through BuriedPointUtil every time the screen pauses, including when
        // it opens the next screen.
        BuriedPointUtil.savePreviousPage("考试指南列表页","","列表页");
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, TestGuideActivity.class));
    }

    /**
     * Item count and labels come straight from the enclosing activity's guideTypes, so they follow
     * that list.
     */
    class GuideTypeAdapter extends RecyclerView.Adapter<GuideTypeViewHolder> {

        @NonNull
        @Override
        public GuideTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Reuses the item_medicine row layout, which must contain a TextView with id tv_name.
            return new GuideTypeViewHolder(getLayoutInflater().inflate(R.layout.item_medicine, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TestGuideActivity.GuideTypeViewHolder holder, final int position) {
            holder.label.setText(guideTypes.get(position).getLabel());
            holder.label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list is read at click time using the position captured when the row was
                    // bound. The label becomes the next screen's header and the value its type
                    // extra.
                    TestGuideListActivity.start(TestGuideActivity.this, guideTypes.get(position).getLabel(), guideTypes.get(position).getValue());
                }
            });
        }

        @Override
        public int getItemCount() {
            return guideTypes.size();
        }
    }

    class GuideTypeViewHolder extends RecyclerView.ViewHolder{

        private TextView label;

        GuideTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tv_name);
        }
    }
}
