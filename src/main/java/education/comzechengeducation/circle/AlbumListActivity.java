/*
 * Shows the albums under one first-level label as a refreshable list, with a fixed footer row
 * after the last album. The label object arrives in the launching intent. Its id drives the album
 * request and its name becomes the title. loadAlbums runs on every resume and on pull-to-refresh,
 * replaces the shared albums list, and toggles the empty-state panel. The adapter reads that same
 * list, so its size decides both the row count and where the footer goes. Tapping a row opens that
 * album's detail screen.
 */
package education.comzechengeducation.circle;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.study.FirstLabelDataList;
import education.comzechengeducation.bean.study.LearningCircleAlbumDataList;
import education.comzechengeducation.bean.study.StudyCircleBean;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.view.MyFootviewHolder;
import education.comzechengeducation.widget.ListItemDecoration;
import education.comzechengeducation.widget.RoundImageView;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;

import java.util.ArrayList;

public class AlbumListActivity extends BaseActivity implements RefreshLoadMoreLayout.CallBack{

    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.mRefreshLoadMoreLayout)
    RefreshLoadMoreLayout mRefreshLoadMoreLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.cl_not_content)
    ConstraintLayout mClNotContent;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    /**
     * Created in onCreate; loadAlbums calls notifyDataSetChanged on it, so a response arriving
     * before onCreate finishes would find it null.
     */
    private AlbumAdapter adapter;
    private FirstLabelDataList firstLabelData;
    /**
     * Shared by the network callback and the adapter, and only touched from their callbacks. Its
     * size decides both the item count and the footer position.
     */
    private ArrayList<LearningCircleAlbumDataList> albums = new ArrayList<>();

    /**
     * Requests every album for the current label and replaces the list with the result. Nothing is
     * appended, so repeated refreshes never duplicate rows.
     */
    private void loadAlbums() {
        ApiRequest.getAllAlbums(firstLabelData.getId(), new ResponseCallback<StudyCircleBean>() {
            @Override
            public void onResponse(StudyCircleBean response) {
                // Both indicators are stopped before the null check, so neither a null body nor an
                // error leaves a spinner running.
                mRefreshLoadMoreLayout.stopRefresh();
                mRefreshLoadMoreLayout.stopLoadMore();
                // A null body keeps the old list on screen and leaves the empty panel as it was.
                if(null == response) return;
                albums.clear();
                albums.addAll(response.getLearningCircleAlbumDataList());
                adapter.notifyDataSetChanged();
                // The empty panel appears only when the fresh result holds no albums; the list
                // itself stays visible underneath.
                mClNotContent.setVisibility(albums.isEmpty()? View.VISIBLE: View.GONE);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                mRefreshLoadMoreLayout.stopRefresh();
                mRefreshLoadMoreLayout.stopLoadMore();
                // On failure the previous albums stay shown, and the empty panel appears only if
                // there were none before.
                mClNotContent.setVisibility(albums.isEmpty()? View.VISIBLE: View.GONE);
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_recyclerview);
        ButterKnife.bind(this);
        mTvContent.setText("当前暂无任何专辑");
        // start() is the path shown putting this extra; without it firstLabelData is null and the
        // next line throws.
        firstLabelData = (FirstLabelDataList) getIntent().getSerializableExtra("firstLabelDataList");
        mTitleView.setTitle(firstLabelData.getAlbumsName());
        // Load-more is switched off, so only pull-to-refresh triggers a reload here.
        mRefreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(this).canRefresh(true).canLoadMore(false));
        mRefreshLoadMoreLayout.setBackgroundResource(R.color.white);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new AlbumAdapter(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new ListItemDecoration(0, 1, R.color.colorEFF1F5));
        // Horizontal padding is applied to the RecyclerView itself, so rows and the divider
        // decoration are both inset by 14 dp.
        mRecyclerView.setPadding(DeviceUtil.dpToPxRoundedApp(14),0,DeviceUtil.dpToPxRoundedApp(14),0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page is recorded by title when leaving, so the title must already be set by
        // onCreate.
        BuriedPointUtil.savePreviousPage("专辑列表页-"+mTitleView.getTitle(),"","列表页");
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        loadAlbums();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one right after onCreate, so returning from
        // an album shows fresh counts.
        loadAlbums();
    }

    /**
     * Row holder for one album; its fields are filled by the generated binding class when
     * ButterKnife.bind runs.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_album)
        RoundImageView mIvAlbum;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_all_count)
        TextView mTvAllCount;
        @BindView(R.id.tv_study_count)
        TextView mTvStudyCount;
        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Inner class so it reads the activity's albums list directly rather than keeping a copy.
     */
    class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;
        AlbumAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            // Type 1 is an album row; any other type gets the footer layout, matching
            // getItemViewType below.
            if (viewType == 1) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_list, parent, false);
                holder = new MyHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footview, parent, false);
                holder = new MyFootviewHolder(view);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof MyHolder) {
                MyHolder myHolder = (MyHolder) holder;
                myHolder.itemView.setPadding(0,DeviceUtil.dpToPxRoundedApp(14),0,DeviceUtil.dpToPxRoundedApp(14));
                myHolder.mIvAlbum.setRectAdius(DeviceUtil.dpToPxRoundedApp(4));
                // Every text and image is read from albums at the bound position, which is valid
                // because the footer branch handles position == albums.size().
                GlideUtils.loadUrl(albums.get(position).getSecondLabelPicUrl(), myHolder.mIvAlbum);
                myHolder.mTvTitle.setText(albums.get(position).getSecondLabelName());
                myHolder.mTvAllCount.setText(albums.get(position).getArticleCountComment());
                myHolder.mTvStudyCount.setText(albums.get(position).getArticleReadCountComment());

                myHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position captured at bind time is used when the click happens, not
                        // the row's position at that moment.
                        SeeAlbumActivity.start(AlbumListActivity.this,albums.get(position).getSecondLabelId());
                    }
                });
            } else {
                // Reached only for the footer, whose "no more content" text shows even when albums
                // is empty.
                MyFootviewHolder footViewHolder = (MyFootviewHolder) holder;
                footViewHolder.mTvButtom.setText("暂无更多内容");
                footViewHolder.itemView.setBackgroundResource(R.color.black00);
                footViewHolder.mConstraintLayout.setPadding(0, DeviceUtil.dpToPxRoundedApp(24), 0, DeviceUtil.dpToPxRoundedApp(48));
            }
        }



        @Override
        public int getItemCount() {
            // One extra slot for the footer, so an empty list still shows one row.
            return albums.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // With 3 albums, positions 0 to 2 return 1 and position 3 returns 2, the footer.
            if (albums.size() == position) {
                return 2;
            } else {
                return 1;
            }
        }
    }

    /**
     * Puts the label object in the intent under the key that onCreate reads.
     */
    public static void start(Activity activity,FirstLabelDataList firstLabelDataList){
        Intent intent = new Intent(activity, AlbumListActivity.class);
        intent.putExtra("firstLabelDataList",firstLabelDataList);
        activity.startActivity(intent);
    }
}
