/*
 * Lists album results for the shared search keyword and loads further pages as the user scrolls.
 * loadDataIfReady requests the current page, resets the list on page 1, appends the records and
 * stores the server total. The scroll listener bumps page and calls it again near the end of the
 * list. page and loadedPage together act as an in-flight flag: they differ only while a request is
 * pending. The inner adapter draws one row per album plus a footer, and an empty-state layout
 * shows when nothing has loaded.
 */
package education.comzechengeducation.home.search;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.home.AdminSpecialTopicApplyData;
import education.comzechengeducation.bean.home.searchData.AllSearchDataBean;
import education.comzechengeducation.home.HomeAlbumDetailActivity;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.DigitalUtlis;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.view.MyFootviewHolder;

import java.util.ArrayList;

public class AlbumSearchFragment extends BaseFragment {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.cl_not_content)
    ConstraintLayout mClNotContent;
    @BindView(R.id.iv_not_quiz_icon)
    ImageView mIvNotQuizIcon;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    private SearchAlbumAdapter searchAdapter;
    /**
     * Total count reported by the server; paging stops once albums.size() equals it.
     */
    private int total;
    /**
     * The page being requested or last requested; starts at 1.
     */
    private   int page=1;
    /**
     * The last page that loaded successfully.
     */
    private   int loadedPage=1;
    private ArrayList<AdminSpecialTopicApplyData> albums= new ArrayList<>();

    @Override
    protected void loadData() {
        loadDataIfReady();
    }

    private void loadDataIfReady() {
        // Reads AllSearchResultFragment.searchKeyword at call time, so each page request uses the
        // current keyword.
        ApiRequest.searchAll(page,"","","3",AllSearchResultFragment.searchKeyword,"30", new ResponseCallback<AllSearchDataBean>() {
            @Override
            public void onResponse(AllSearchDataBean bean) {
                // Page 1 means a fresh search, so earlier results are dropped before the new
                // records are appended.
                if( page==1){
                    albums.clear();
                }
                // Only a successful response advances loadedPage. The error callback moves page
                // back to loadedPage, so a later scroll requests the failed page again.
                loadedPage=page;
                total=bean.getSpecials().getTotal();
                albums.addAll(bean.getSpecials().getRecords());
                // The empty state shows only when no album is held after this response.
                mClNotContent.setVisibility(albums.isEmpty()?View.VISIBLE:View.GONE);
                searchAdapter.notifyDataSetChanged();
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                page=loadedPage;
                // On failure the list stays as it was; the empty state appears only if nothing had
                // loaded before.
                mClNotContent.setVisibility(albums.isEmpty()?View.VISIBLE:View.GONE);
                searchAdapter.notifyDataSetChanged();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recyclerview_more,container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Sets the empty-state icon and message once; the response callbacks only toggle its
        // visibility.
        mIvNotQuizIcon.setImageResource(R.mipmap.seek_nor);
        mTvContent.setText("暂无搜索结果\n换个关键词再试试吧");
        LinearLayoutManager  linearLayoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        searchAdapter=new SearchAlbumAdapter(activity);
        mRecyclerView.setAdapter(searchAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // RecyclerView also calls onScrolled with zero deltas after a layout pass;
                // skipping those means only real scrolling triggers loading.
                if (dx == 0 && dy == 0) {
                    return;
                }
                final LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                // Loads the next page when the last visible row is within ten of the end, not
                // every album is loaded, and no request is pending. Example: 30 albums plus the
                // footer make 31 items, so reaching position 21 requests page 2 if the total
                // exceeds 30.
                if (linearLayoutManager.findLastVisibleItemPosition() >= linearLayoutManager.getItemCount() - 10 && albums.size() != total&&page==loadedPage) {
                  // Making page differ from loadedPage blocks further triggers until the response
                  // or error callback brings them equal again.
                  page ++;
                    loadDataIfReady();
                }
            }
        });
    }

    class SearchAlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;

        SearchAlbumAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            // One extra slot holds the footer; with no albums the count is 0, so only the
            // empty-state layout is seen.
            return albums.isEmpty() ? 0 : albums.size()+1;
        }

        @Override
        public int getItemViewType(int position) {
            // Type 0 is the footer at index albums.size(); every earlier position is an album row
            // of type 1.
            return albums.size()==position?0:1;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            if (viewHolder instanceof MyNewHomeAlbumHolder) {
                MyNewHomeAlbumHolder myNewHomeAlbumHolder = (MyNewHomeAlbumHolder) viewHolder;
                // The first row gets 16dp top padding and later rows 6dp, so the list opens with a
                // larger gap.
                myNewHomeAlbumHolder.itemView.setPadding(
                        DeviceUtil.dpToPxRoundedApp(16.0F),
                        DeviceUtil.dpToPxRoundedApp(position==0?16.0F:6.0F),
                        DeviceUtil.dpToPxRoundedApp(16.0F),
                        DeviceUtil.dpToPxRoundedApp(6.0F));
                // The title is parsed as HTML, so markup in it renders as styled text rather than
                // as literal tags.
                myNewHomeAlbumHolder.mTextTitle.setText(Html.fromHtml(albums.get(position).getTitle(),null,null));
                // Shows the lesson count and the browse count, passing "0" to formatCountOrDefault
                // as the fallback.
                myNewHomeAlbumHolder.mTextDetail.setText("共"+albums.get(position).getTaskNumber()+"课时｜累计"+ DigitalUtlis.formatCountOrDefault(albums.get(position).getBrowseCount(),"0")+"人学习");
                GlideUtils.loadUrl(albums.get(position).getCoverUrl(),myNewHomeAlbumHolder.mImageCover);

                myNewHomeAlbumHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the album detail for the manage id at the position captured when
                        // this row was bound.
                        HomeAlbumDetailActivity.launch(activity,albums.get(position).getManageId());
                    }
                });
            }else {
                MyFootviewHolder myFootviewHolder= (MyFootviewHolder) viewHolder;
                // While more results remain, the footer shows its loading layout with blank text;
                // once all are loaded it hides that layout and shows the end-of-results message.
                // Example: with a total of 45, 30 loaded shows the layout and 45 loaded shows the
                // message.
                myFootviewHolder.mLinearLayout.setVisibility(total==albums.size()?View.GONE:View.VISIBLE);
                myFootviewHolder.mTvButtom.setText(total==albums.size()?"暂无更多搜索结果":"");
                myFootviewHolder.itemView.setBackgroundResource(R.color.black00);
                myFootviewHolder.mConstraintLayout.setPadding(0, DeviceUtil.dpToPxRoundedApp(24.0F),
                        0, DeviceUtil.dpToPxRoundedApp(48.0F));
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            RecyclerView.ViewHolder viewHolder;
            // viewType 1 comes from getItemViewType for album rows; any other value builds the
            // footer holder.
            if (viewType == 1) {
                final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_new_album_list, viewGroup, false);
                viewHolder = new MyNewHomeAlbumHolder(view);
            }else {
                final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_footview, viewGroup, false);
                viewHolder = new MyFootviewHolder(view);
            }
            return viewHolder;
        }
    }


    class MyNewHomeAlbumHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_title)
        TextView mTextTitle;
        @BindView(R.id.text_detail)
        TextView mTextDetail;
        @BindView(R.id.image_cover)
        ImageView mImageCover;

        MyNewHomeAlbumHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
