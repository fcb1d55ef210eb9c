/*
 * Shows the feedback home screen: a header with the user's icon and nickname above a vertical list
 * of help categories, each holding a two-column grid of questions. onCreate binds the views,
 * installs CategoryAdapter over the helpCategories field, and then requests the index data. The
 * response replaces that list and refreshes the adapter. Binding a category row builds a
 * ProblemAdapter over that category's questions, and tapping a question opens
 * FeedbackCommonProblemActivity with its id. Other taps open CreateFeedbackActivity or, from the
 * title's right action, MyFeedBackListActivity.
 */
package education.comzechengeducation.mine.set;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.mine.FeedbackQueryIndexBean;
import education.comzechengeducation.bean.mine.HelpCategoryVoList;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.widget.TitleView;

import java.util.ArrayList;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_user_icon)
    ImageView mIvUserIcon;
    @BindView(R.id.tv_problem)
    TextView mTvProblem;
    private CategoryAdapter categoryAdapter;
    /**
     * Starts empty, so the list shows no rows until the index request returns. CategoryAdapter
     * reads it through the enclosing activity.
     */
    private ArrayList<HelpCategoryVoList> helpCategories = new ArrayList<>();

    private void loadFeedbackIndex() {
        // loadFeedbackIndex is called only after categoryAdapter exists, so the refresh in the
        // callback has an adapter to notify.
        ApiRequest.getFeedbackIndex(new ResponseCallback<FeedbackQueryIndexBean>() {
            @Override
            public void onResponse(FeedbackQueryIndexBean feedbackQueryIndexBean) {
                // The whole list is replaced, not merged, so the screen shows exactly the
                // categories of the latest response.
                helpCategories = feedbackQueryIndexBean.getHelpCategoryVoList();
                GlideUtils.loadRoundedUrl(feedbackQueryIndexBean.getUserIcon(), mIvUserIcon, 100);
                mTvProblem.setText(feedbackQueryIndexBean.getNickName());
                categoryAdapter.notifyDataSetChanged();
            }

            // On failure, the header and list stay as they were; on the first load that means an
            // empty list.
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Binding must follow setContentView, since views are looked up in the inflated layout. It
        // must also come before any use of the bound fields below.
        ButterKnife.bind(this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is turned off here and on each inner grid.
        mRecyclerView.setNestedScrollingEnabled(false);
        categoryAdapter = new CategoryAdapter(this);
        mRecyclerView.setAdapter(categoryAdapter);
        loadFeedbackIndex();
        mTitleView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyFeedBackListActivity.start(FeedbackActivity.this);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records this screen as the previous page with the given labels each time it is paused.
        BuriedPointUtil.savePreviousPage("意见反馈", "", "三级页");
    }

    @OnClick(R.id.tv_content)
    public void onclick() {
        CreateFeedbackActivity.launch(this);
    }


    public static void start(Activity activity) {
        Intent intent = new Intent(activity, FeedbackActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Outer adapter with one row per entry of helpCategories. It reads the field live, so a
     * replaced list is seen after notifyDataSetChanged.
     */
    class CategoryAdapter extends RecyclerView.Adapter<MyHolder> {

        private Context context;
        private ProblemAdapter problemAdapter;

        CategoryAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return helpCategories.size();
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder myHolder, int position) {
            // Each bind gives the row's inner list a fresh two-column grid and a new
            // ProblemAdapter for this category's help items. A recycled row therefore shows only
            // the questions of the category it is now bound to.
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(FeedbackActivity.this, 2);
            myHolder.mRecyclerView.setLayoutManager(layoutManager);
            myHolder.mRecyclerView.setNestedScrollingEnabled(false);
            problemAdapter = new ProblemAdapter(FeedbackActivity.this, helpCategories.get(position).getHelpVoList());
            myHolder.mRecyclerView.setAdapter(problemAdapter);
            GlideUtils.loadUrl(helpCategories.get(position).getUrl(),myHolder.mIvFeedbackPic);
            myHolder.mTVFeedbackTitle.setText(helpCategories.get(position).getName());
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.item_feedback_home, viewGroup, false);
            return new MyHolder(view);
        }
    }

    /**
     * Holds the list given at construction. A category's questions change on screen only when the
     * outer row is bound again with a new adapter.
     */
    class ProblemAdapter extends RecyclerView.Adapter<MyFeedbackHolder> {

        private Context context;
        private ArrayList<HelpCategoryVoList> helpItems;

        ProblemAdapter(Context context, ArrayList<HelpCategoryVoList> helpItems) {
            this.context = context;
            this.helpItems = helpItems;
        }

        @Override
        public int getItemCount() {

            return helpItems.size();
        }

        @Override
        public void onBindViewHolder(@NonNull MyFeedbackHolder myFeedbackHolder, final int position) {
            // The divider is hidden on the last item and on every right-column item of the
            // two-column grid. With 5 items (positions 0..4) it shows only for 0 and 2.
            myFeedbackHolder.mView.setVisibility((position + 1) == helpItems.size() || (position + 1) % 2 == 0 ? View.GONE : View.VISIBLE);
            myFeedbackHolder.tvContent.setText(helpItems.get(position).getName());
            myFeedbackHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is final, so each listener opens the item at the position it was bound to.
                    // That item's id is passed on as the "id" extra.
                    FeedbackCommonProblemActivity.start(FeedbackActivity.this, helpItems.get(position).getId());
                }
            });
        }

        @NonNull
        @Override
        public MyFeedbackHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.item_feedback_content, viewGroup, false);
            return new MyFeedbackHolder(view);
        }

    }

    /**
     * Holder for one category row; ButterKnife fills its fields from itemView through the MyHolder
     * binding.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_feedback_pic)
        ImageView mIvFeedbackPic;
        @BindView(R.id.mRecyclerView)
        RecyclerView mRecyclerView;
        @BindView(R.id.tv_feedback_title)
        TextView mTVFeedbackTitle;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for one question cell; mView is the divider whose visibility onBindViewHolder sets.
     */
    class MyFeedbackHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.mView)
        View mView;

        MyFeedbackHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
