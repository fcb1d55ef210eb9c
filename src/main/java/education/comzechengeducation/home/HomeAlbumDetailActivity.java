/*
 * Loads an album page by page through getAlbumDetails and shows its header along with a list of
 * lessons. onCreate reads manageId from the intent, builds the list and requests page 1; a scroll
 * listener requests the next page when the user nears the end. page and loadedPage act as an
 * in-flight guard: the listener advances only when they are equal, a response sets loadedPage to
 * page, and an error rolls page back. Each response rewrites the header; page 1 replaces the
 * lessons and later pages append to them. Tapping a lesson checks course access before choosing
 * which screen to open.
 */
package education.comzechengeducation.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.download.CheckOutBean;
import education.comzechengeducation.bean.home.AlbumListBean;
import education.comzechengeducation.bean.home.LiveBroadcastListPreviewList;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DigitalUtlis;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.widget.TitleView;

import java.util.ArrayList;

/**
 * 每日一音 专辑详情：专辑标题、简介和其中的课时。A lesson opens in the classroom when the course is
 * owned, otherwise on the course detail's chapter page.
 */
public class HomeAlbumDetailActivity extends BaseActivity {
    private TitleView mTitleView;
    private TextView mTvAlbumTitle;
    private TextView mTvAlbumDetail;
    private TextView mTvAlbumCount;
    private RecyclerView mRecyclerView;
    private ArrayList<LiveBroadcastListPreviewList> lessons = new ArrayList<>();
    private AlbumLessonAdapter adapter;
    /**
     * Falls back to 0 when the intent carries no manageId extra.
     */
    private int manageId;
    /**
     * page is the page last requested and loadedPage the page whose response last arrived.
     */
    private int page = 1;
    private int loadedPage = 1;
    /**
     * Stays 0 until the first response with a data page arrives, so the scroll listener cannot ask
     * for more before then.
     */
    private int total;

    public static void launch(Activity activity, int manageId) {
        Intent intent = new Intent(activity, HomeAlbumDetailActivity.class);
        intent.putExtra("manageId", manageId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_album_detail);
        manageId = getIntent().getIntExtra("manageId", 0);
        mTitleView = findViewById(R.id.titleView);
        mTvAlbumTitle = findViewById(R.id.tv_album_title);
        mTvAlbumDetail = findViewById(R.id.tv_album_detail);
        mTvAlbumCount = findViewById(R.id.tv_album_count);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AlbumLessonAdapter();
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Loads more when the last visible row is within three of the end, fewer lessons
                // than total are loaded, and no request is pending. For example, with 20 loaded
                // and a total of 45, seeing row 17 requests page 2; while that request runs, page
                // is 2 and loadedPage is 1, so further scrolls do nothing.
                if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 3
                        && lessons.size() < total && page == loadedPage) {
                    page++;
                    loadAlbumDetail();
                }
            }
        });
        loadAlbumDetail();
    }

    private void loadAlbumDetail() {
        // The callbacks read the field page when they run, not its value at the time of the call.
        ApiRequest.getAlbumDetails(page, manageId, new ResponseCallback<AlbumListBean>() {
            @Override
            public void onResponse(AlbumListBean response) {
                // Set before the null check, so a response without a data page still unlocks
                // scrolling.
                loadedPage = page;
                // The header is rewritten on every page's response, not only on the first.
                mTitleView.setTitle(response.getTitle());
                mTvAlbumTitle.setText(response.getTitle());
                mTvAlbumDetail.setText(response.getDescription());
                mTvAlbumCount.setText("共" + response.getTaskAmount() + "课时｜累计" + DigitalUtlis.formatCount(response.getUserAmount()) + "人学习");
                // Without a data page, total and the lesson list keep their previous values.
                if (response.getAppSpecialTopicDetailsDataPage() == null) {
                    return;
                }
                total = response.getAppSpecialTopicDetailsDataPage().getTotal();
                // Page 1 replaces the list and later pages append to it.
                if (page == 1) {
                    lessons.clear();
                }
                lessons.addAll(response.getAppSpecialTopicDetailsDataPage().getRecords());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // Rolling page back to the last loaded page restores the guard, so the next scroll
                // near the end asks for the same page again.
                page = loadedPage;
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records this screen as the previous page whenever it is left.
        BuriedPointUtil.savePreviousPage("专辑详情页", "", "详情页");
    }

    class AlbumLessonAdapter extends RecyclerView.Adapter<AlbumLessonHolder> {

        @Override
        public int getItemCount() {
            return lessons.size();
        }

        @NonNull
        @Override
        public AlbumLessonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_album_list, parent, false);
            return new AlbumLessonHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull AlbumLessonHolder holder, int position) {
            LiveBroadcastListPreviewList lesson = lessons.get(position);
            holder.mTextTitle.setText(lesson.getName());
            holder.mTextDetail.setText(lesson.getTeacherName() + " | " + lesson.getGoodName());
            GlideUtils.loadUrl(lesson.getImgUrl(), holder.mImageCover);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing opens until the access check succeeds. With access, the classroom
                    // opens at this lesson; without it, the course detail opens on its chapter
                    // page.
                    ApiRequest.checkoutGoodsAccess(lesson.getGoodsId(), 1, new ApiRequestListener<CheckOutBean>() {
                        @Override
                        public void onSuccess(@NonNull CheckOutBean checkOutBean) {
                            super.onSuccess(checkOutBean);
                            // The pending page is set just before navigating, so the screen opened
                            // next can pick it up.
                            BuriedPointUtil.setPendingPage("专辑详情页", "");
                            if (checkOutBean.isHasAccess()) {
                                ClassRoomActivity.startWithTask(HomeAlbumDetailActivity.this, lesson.getGoodsId(), lesson.getTaskId());
                            } else {
                                CourseDetailActivity.startChapter(HomeAlbumDetailActivity.this, lesson.getGoodsId(), lesson.getTaskId(), true, true);
                            }
                        }
                    });
                }
            });
        }
    }

    class AlbumLessonHolder extends RecyclerView.ViewHolder {
        TextView mTextTitle;
        TextView mTextDetail;
        ImageView mImageCover;

        AlbumLessonHolder(@NonNull View itemView) {
            super(itemView);
            mTextTitle = itemView.findViewById(R.id.text_title);
            mTextDetail = itemView.findViewById(R.id.text_detail);
            mImageCover = itemView.findViewById(R.id.image_cover);
        }
    }
}
