/*
 * Shows one category of album entries in a pull-to-refresh list that ends with a footer row,
 * fetching further pages from the server as the user scrolls. The category code comes from the
 * arguments set by newInstance. loadData, onRefresh and the scroll listener all call
 * loadDataIfReady, which requests the current page and, on reply, replaces or extends the shared
 * albums list and refreshes the adapter. Three fields coordinate paging: page is the page being
 * requested, loadedPage is the last page applied, and total is the server's record count. The
 * response callbacks use mRefreshLoadMoreLayout and the adapter, which exist only after
 * onViewCreated has run.
 */
package education.comzechengeducation.home;

import android.content.Context;
import android.graphics.Typeface;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.home.AdminSpecialTopicApplyData;
import education.comzechengeducation.bean.home.AlbumListBean;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.DigitalUtlis;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.TextUtil;
import education.comzechengeducation.view.MyFootviewHolder;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;

import java.util.ArrayList;

public class HomeAlbumFragment extends BaseFragment implements RefreshLoadMoreLayout.CallBack {
    @BindView(R.id.mRefreshLoadMoreLayout)
    RefreshLoadMoreLayout mRefreshLoadMoreLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private HomeAlbumAdapter adapter;
    /**
     * Record count reported by the latest response; scroll loading stops once albums.size() equals
     * it.
     */
    private int total;
    /**
     * Backing list for the adapter: a page 1 response replaces its contents and later pages append
     * to it.
     */
    private ArrayList<AdminSpecialTopicApplyData> albums = new ArrayList<>();
    /**
     * Page number of the most recent request; starts at 1 and is raised by the scroll listener or
     * reset by onRefresh.
     */
    private int page = 1;
    /**
     * Last page whose response was applied; while it differs from page a request is outstanding
     * and the scroll listener requests nothing more.
     */
    private int loadedPage = 1;

    /**
     * 加载数据
     */
    private void loadDataIfReady() {
        // Captures the page number at request time so a reply that arrives after page has changed
        // can be recognised and ignored.
        final int requestPage = page;
        // The category code is read from the arguments bundle that newInstance fills and is sent
        // along with the page number.
        ApiRequest.getAlbumApply(page, (String) getArguments().get("code"), new ResponseCallback<AlbumListBean>() {
            @Override
            public void onResponse(final AlbumListBean response) {
                // Stale reply: if page 3 was requested and the user then refreshed, page is 1, so
                // the page 3 data is dropped and loadedPage is left untouched.
                if (requestPage != page) {
                    return;
                }
                mRefreshLoadMoreLayout.stopRefresh();
                // Making loadedPage equal page again re-enables the scroll listener to ask for the
                // next page.
                loadedPage = page;
                total = response.getAdminSpecialTopicApplyDataPage().getTotal();
                // Page 1 means an initial load or a pull-to-refresh, so earlier rows are discarded
                // before the new records are added.
                if (page == 1) {
                    albums.clear();
                }
                albums.addAll(response.getAdminSpecialTopicApplyDataPage().getRecords());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onErrorResponse(final VolleyError error) {
                // Only the refresh indicator stops; loadedPage keeps its old value, so page and
                // loadedPage stay unequal and the scroll listener requests nothing until onRefresh
                // resets them.
                mRefreshLoadMoreLayout.stopRefresh();
            }
        });
    }

    /**
     * Stores the category code under "code", the key loadDataIfReady reads back on every request.
     */
    public static HomeAlbumFragment newInstance(String type) {
        HomeAlbumFragment fragment = new HomeAlbumFragment();
        Bundle args = new Bundle();
        args.putString("code", type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void loadData() {
        loadDataIfReady();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recyclerview_more, container, false);
    }

    /**
     * One album row; ButterKnife fills the three views from the item layout in the constructor.
     */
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

    /**
     * Adapter over the fragment's albums list plus one trailing footer row.
     */
    class HomeAlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;

        HomeAlbumAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            // The extra slot is the footer, so an empty list still has a count of 1 and shows only
            // the footer.
            return albums.size() + 1;
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof MyNewHomeAlbumHolder) {
                MyNewHomeAlbumHolder myHolder = (MyNewHomeAlbumHolder) holder;
                ((MyNewHomeAlbumHolder) holder).itemView.setPadding(DeviceUtil.dpToPxRoundedApp(16), DeviceUtil.dpToPxRoundedApp(6), DeviceUtil.dpToPxRoundedApp(16), DeviceUtil.dpToPxRoundedApp(6));

                myHolder.mTextTitle.setText(albums.get(position).getTitle());//标题
                myHolder.mTextDetail.setText("共" + albums.get(position).getTaskNumber() + "课时｜累计" + DigitalUtlis.formatCountOrDefault(albums.get(position).getBrowseCount(), "0") + "人学习");  //描述
                // Posting defers the measurement until the title view has been laid out, because
                // its width is 0 before layout.
                myHolder.mTextTitle.post(new Runnable() {
                    @Override
                    public void run() {
                        int textlines = TextUtil.getWrappedLineCount(activity, albums.get(position).getTitle(), myHolder.mTextTitle.getWidth(), 16, Typeface.defaultFromStyle(Typeface.BOLD));
                        // A title that wraps to two or more lines at 16 in bold gets no top
                        // padding; a single-line title is pushed down by 10dp.
                        myHolder.mTextTitle.setPadding(0, textlines > 1 ? 0 : DeviceUtil.dpToPxRoundedApp(10), 0, 0);
                    }
                });
                //封面
                GlideUtils.loadUrl(albums.get(position).getCoverUrl(), myHolder.mImageCover);
                //item点击
                myHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // Opens the detail screen for this album's manage ID.
                        HomeAlbumDetailActivity.launch(activity, albums.get(position).getManageId());
                    }
                });
            } else {
                // Any holder that is not an album row is the footer, the only other type
                // onCreateViewHolder creates.
                final MyFootviewHolder myFootviewHolder = (MyFootviewHolder) holder;
                myFootviewHolder.mLinearLayout.setVisibility(View.GONE);
                myFootviewHolder.mTvButtom.setText("— 示例平台是有底线的 —");
                myFootviewHolder.itemView.setBackgroundResource(R.color.black00);
                myFootviewHolder.mConstraintLayout.setPadding(0, DeviceUtil.dpToPxRoundedApp(24), 0, DeviceUtil.dpToPxRoundedApp(48));
            }
        }


        @Override
        public int getItemViewType(final int position) {
            // With 5 albums, positions 0 to 4 return 1 (album row) and position 5 returns 0
            // (footer); onCreateViewHolder maps these codes to layouts.
            if (albums.size() == position) {
                return 0;//footer
            } else {
                return 1;// 有数据
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
            RecyclerView.ViewHolder viewHolder;
            if (viewType == 1) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_album_list, parent, false);
                viewHolder = new MyNewHomeAlbumHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footview, parent, false);
                viewHolder = new MyFootviewHolder(view);
            }
            return viewHolder;
        }
    }

    @Override
    public void onRefresh() {
        // Restarts from page 1; setting loadedPage to 0 makes it differ from page, so scrolling
        // cannot request page 2 before page 1 has arrived.
        page = 1;
        loadedPage = 0;
        loadDataIfReady();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Only pull-to-refresh is enabled on the layout; further pages come from the scroll
        // listener below.
        mRefreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(this).canRefresh(true).canLoadMore(false));
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        adapter = new HomeAlbumAdapter(activity);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull final RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fires when the bottom of the visible area (offset plus extent) is within 500dp
                // of the content height; e.g. range 6000px with 500dp = 1500px, extent 2000 and
                // offset 2600 give 4600 ≥ 4500, so a load is considered.
                if (mRecyclerView.computeVerticalScrollExtent() + mRecyclerView.computeVerticalScrollOffset()
                        >= mRecyclerView.computeVerticalScrollRange() - DeviceUtil.dpToPxRoundedApp(500)) {
                    //滑动到距离底部500dp了，加载过了才能滑动加载
                    if (page == loadedPage) {
                        // Once every record the server counted is in the list, no further page is
                        // requested.
                        if (total != albums.size()) {
                            page = page + 1;
                            loadDataIfReady();
                        }
                    }
                }
            }
        });
    }
}
