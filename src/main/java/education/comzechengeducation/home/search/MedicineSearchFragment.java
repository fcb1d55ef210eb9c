/*
 * Shows paged medicine search results for the keyword held in
 * AllSearchResultFragment.searchKeyword, appending each page to a list that the inner adapter
 * reads directly. loadData starts the first request, and the scroll listener asks for the next
 * page when the last visible row comes near the end. Three counters coordinate paging: currentPage
 * is the page requested, loadedPage is the last page that arrived, and totalPages is the count
 * reported by the server. A new request starts only while currentPage equals loadedPage, so at
 * most one request is pending. The adapter adds a footer row after the records.
 */
package education.comzechengeducation.home.search;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import education.comzechengeducation.bean.home.searchData.AllSearchDataBean;
import education.comzechengeducation.bean.home.searchData.PageDrugsGoodsDataBeanList;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.view.MyFootviewHolder;
import education.comzechengeducation.web.MedicalScienceWebActivity;

import java.util.ArrayList;

public class MedicineSearchFragment extends BaseFragment {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.cl_not_content)
    ConstraintLayout mClNotContent;
    @BindView(R.id.iv_not_quiz_icon)
    ImageView mIvNotQuizIcon;
    @BindView(R.id.tv_content)
    TextView mTvContent;


    /**
     * Backing list shared with the adapter. It is cleared only when page 1 arrives and otherwise
     * grows by appending.
     */
    private ArrayList<PageDrugsGoodsDataBeanList> medicines = new ArrayList<>();
    private MedicineSearchAdapter adapter;

    /**
     * Page number sent with the next request. It is incremented before a request, so it runs one
     * ahead of loadedPage while a page is loading.
     */
    private int currentPage = 1;
    /**
     * Page count from the last response. It stays 0 until the first response arrives.
     */
    private int totalPages;
    /**
     * Last page received. onErrorResponse restores currentPage to it, so the same page can be
     * requested again.
     */
    private int loadedPage = 1;

    private void loadDataIfReady() {
        // Sends currentPage with the shared keyword and fixed values for the other parameters, and
        // the result comes back through the callback below.
        ApiRequest.searchAll(currentPage, "", "", "6",
                AllSearchResultFragment.searchKeyword,
                "30", new ResponseCallback<AllSearchDataBean>() {
                    @Override
                    public void onResponse(AllSearchDataBean allSearchDataBean) {
                        // Page 1 replaces the list, so the rows of an earlier search are dropped;
                        // later pages append.
                        if (currentPage == 1) {
                            medicines.clear();
                        }
                        // Making loadedPage equal currentPage reopens the gate in the scroll
                        // listener for the next page.
                        loadedPage = currentPage;
                        totalPages = allSearchDataBean.getMedicals().getPages();
                        medicines.addAll(allSearchDataBean.getMedicals().getRecords());
                        // The empty-state container is shown only when the whole list has no
                        // records, not just this page.
                        mClNotContent.setVisibility(medicines.isEmpty() ?
                                View.VISIBLE : View.GONE);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Rolling back releases the scroll gate and makes the next attempt request
                        // the failed page again. For example, if page 3 fails with loadedPage 2,
                        // currentPage returns to 2 and a later scroll asks for page 3 again.
                        currentPage = loadedPage;


                    }
                });
    }

    @Override
    protected void loadData() {
        loadDataIfReady();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recyclerview_not_update, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding assigns all four view fields, so it must come before any of them is used below.
        ButterKnife.bind(this, view);
        mIvNotQuizIcon.setImageResource(R.mipmap.seek_nor);
        // The icon and message are set once here, and they appear only when mClNotContent is made
        // visible after a response.
        mTvContent.setText("暂无搜索结果\n换个关键词再试试吧");
        LinearLayoutManager layout = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(layout);
        adapter = new MedicineSearchAdapter(activity);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dx == 0 && dy == 0) {//忽略没有位移的回调
                    return;
                }
                LinearLayoutManager mLayoutManager =
                        (LinearLayoutManager) recyclerView.getLayoutManager();
                //剩余不足10个item时加载下一页
                int remainItemNum = 10;
                // With 30 records plus the footer, getItemCount is 31, so loading triggers once
                // the last visible position reaches 21.
                if ((mLayoutManager.findLastVisibleItemPosition() >= mLayoutManager.getItemCount() - remainItemNum)) {
                    // No further request is made once the last reported page has been requested.
                    if (currentPage != totalPages) {
                        // Blocks a second request while one is pending, since currentPage stays
                        // one ahead of loadedPage until the response or error arrives.
                        if (currentPage == loadedPage) {
                            currentPage++;
                            loadDataIfReady();
                        }
                    }
                }
            }

        });
    }

    class MedicineSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;

        MedicineSearchAdapter(Context mContext) {
            this.context = mContext;
        }

        @Override
        public int getItemCount() {
            // Adds one footer row after the records, but returns 0 for an empty list so that only
            // the empty-state container shows.
            return medicines.isEmpty() ? 0 : medicines.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Type 0 marks the footer at position size and type 1 marks every record row;
            // onCreateViewHolder uses the same numbers.
            return medicines.size() == position ? 0 : 1;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            if (viewHolder instanceof MyMedicineHolder) {
                MyMedicineHolder holder = (MyMedicineHolder) viewHolder;
                // Only the first row gets top padding and only the last gets bottom padding, so
                // the records read as one card. A one-row list gets both paddings but the top
                // background, because position 0 is checked first below.
                holder.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(16.0F),
                        position == 0 ? DeviceUtil.dpToPxRoundedApp(16.0F) : 0,
                        DeviceUtil.dpToPxRoundedApp(16.0F),
                        position == medicines.size() - 1 ? DeviceUtil.dpToPxRoundedApp(16.0F) : 0);
                // The divider is hidden under the last record.
                holder.mView.setVisibility(position != medicines.size() - 1 ? View.VISIBLE : View.GONE);
                holder.mLinearLayout.setBackgroundResource(position == 0
                        ? R.drawable.bg_white_top_8 : position == medicines.size() - 1
                        ? R.drawable.bg_white_bottom_8 : R.color.white);
                // The name is parsed as HTML, so any markup in it is rendered rather than shown as
                // text.
                holder.mTvMedicineTitle.setText(Html.fromHtml(medicines.get(position).getChineseName(),null,null));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds the detail address from this record's id and medical type, then
                        // opens it in the web activity titled with the displayed name.
                        String url="https://www.medstudy.example/h5/tools-medicine-search.html?id="
                                +medicines.get(position).getId()
                                +"&type="+medicines.get(position).getMedicalType();
                        MedicalScienceWebActivity.start(activity,
                                holder.mTvMedicineTitle.getText().toString(),
                                url,
                                0,
                                true);
                    }
                });
            } else {
                MyFootviewHolder holder = (MyFootviewHolder) viewHolder;
                // The footer's loading row shows while more pages remain, and the end text is set
                // only once currentPage reaches totalPages.
                holder.mLinearLayout.setVisibility(totalPages != currentPage
                        ? View.VISIBLE : View.GONE);
                holder.mTvButtom.setText(
                        totalPages == currentPage
                                ? "暂无更多搜索结果" : "");
                holder.itemView.setBackgroundResource(R.color.black00);
                holder.mConstraintLayout.setPadding(0, DeviceUtil.dpToPxRoundedApp(8.0F),
                        0, DeviceUtil.dpToPxRoundedApp(48.0F));
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder view;
            // Any view type other than 1 builds the footer holder.
            if (viewType == 1) {
                view = new MyMedicineHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_search_medicine, parent, false));
            } else {
                view = new MyFootviewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_footview, parent, false));
            }
            return view;
        }
    }


    /**
     * Holder for one record row. ButterKnife.bind in the constructor fills its three fields
     * through the generated binding class.
     */
    class MyMedicineHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mLinearLayout)
        LinearLayout mLinearLayout;
        @BindView(R.id.text_medicine_title)
        TextView mTvMedicineTitle;
        @BindView(R.id.mView)
        View mView;

        MyMedicineHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
