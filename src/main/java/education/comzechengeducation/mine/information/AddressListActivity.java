/*
 * Shows the user's saved delivery addresses in a pull-to-refresh list. When opened with the isBack
 * extra, it also lets the user pick one and hands it back to the caller as an activity result. The
 * addresses list is fetched again in onResume and on pull-to-refresh; loadAddressList replaces its
 * contents and redraws the adapter, which reads the same list and the shared selectedId.
 * selectedId starts from the id extra, can move to a row that matches the prefilled name, detail
 * and phone extras, and is what onBackPressed returns. In select mode, tapping a row returns it at
 * once; a long press shows a copy bubble, and the edit icon opens AddAddressActivity.
 */
package education.comzechengeducation.mine.information;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import education.comzechengeducation.bean.mine.AddressListBean;
import education.comzechengeducation.bean.mine.UserAddressesList;
import education.comzechengeducation.mine.order.CourseConfirmOrderActivity;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.widget.MyScrollView;
import education.comzechengeducation.widget.RoundBackgroundColorSpan;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;

import java.util.ArrayList;

public class AddressListActivity extends BaseActivity implements RefreshLoadMoreLayout.CallBack {

    @BindView(R.id.mRefreshLoadMoreLayout)
    RefreshLoadMoreLayout mRefreshLoadMoreLayout;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.mConstraintLayout)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.cl_not_content)
    ConstraintLayout mClNotContent;
    /**
     * Id of the checked address; 0 means none. The adapter reads it when binding and onBackPressed
     * reads it when building the result.
     */
    private  int selectedId=0;
    private AddressAdapter adapter;
    private ArrayList<UserAddressesList> addresses=new ArrayList<>();

    /**
     * The view binding attaches this to the add-address button. It opens AddAddressActivity
     * without a request code, so a new address appears through the reload in onResume rather than
     * through a result.
     */
    @OnClick({R.id.tv_add_address})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_address:
                AddAddressActivity.start(this);
                break;
            default:
                break;
        }
    }
    /**
     * Fetches the addresses from the server. On success it replaces the list, redraws it and ends
     * the refresh spinner; on failure it only stops the spinners, leaving the previous rows on
     * screen.
     */
    private void loadAddressList(){
        ApiRequest.getAddressList(new ResponseCallback<AddressListBean>() {
            @Override
            public void onResponse(AddressListBean data) {
                addresses.clear();
                addresses.addAll(data.getUserAddressesList());
                // Gets the selected id, or the id of the row matching the prefill, if it is in
                // the list. 0 means it was not found or nothing was selected.
                int isFind=0;
                adapter.notifyDataSetChanged();
                mRefreshLoadMoreLayout.stopRefresh();
                // An empty result shows the no-content view instead of a blank list.
                if (addresses.isEmpty()){
                    mClNotContent.setVisibility(View.VISIBLE);
                }else {
                    mClNotContent.setVisibility(View.GONE);
                }
                if (getIntent().getBooleanExtra("isBack",false)){
                    // There is no break, so if several rows match, the last one's id is kept.
                    for (int i = 0; i <addresses.size() ; i++) {
                        if (selectedId==addresses.get(i).getId()||matchesPrefill(addresses.get(i))){
                            isFind=addresses.get(i).getId();
                        }
                    }
                    // The selected address is gone: fall back to the first one
                    if (isFind==0){
                        if (!addresses.isEmpty()){
                            // Example: selectedId 5 with rows 8 and 9 and no prefill match gives
                            // selectedId 8, so backing out returns row 8 instead of id 0.
                            selectedId=addresses.get(0).getId();
                        }

                    }

                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                mRefreshLoadMoreLayout.stopRefresh();
                mRefreshLoadMoreLayout.stopLoadMore();
            }
        });
    }
    /**
     * True only when all three prefill extras exist and the row has the same name, the same phone,
     * and the same detail once spaces are dropped from both sides. Example: detail "North Rd 12"
     * and region "North" plus address "Rd 12" both become "NorthRd12", so they match.
     */
    private boolean matchesPrefill(UserAddressesList item){
        String name=getIntent().getStringExtra("addressName");
        String detail=getIntent().getStringExtra("addressDetail");
        String phone=getIntent().getStringExtra("addressPhone");
        return name!=null&&detail!=null&&phone!=null&&name.equals(item.getName())&&detail.replace(" ","").equals((item.getRegion()+item.getAddress()).replace(" ",""))&&phone.equals(item.getTelephone());
    }
    @Override
    public void onBackPressed() {
        // Set to 1 once the row with selectedId is found in the current list.
        int isFind=0;
        if (getIntent().getBooleanExtra("isBack",false)){
            for (int i = 0; i <addresses.size() ; i++) {
                if ( addresses.get(i).getId()==selectedId){
                    // The result extras use lower-case keys such as addressname, which differ from
                    // the camel-case keys this activity reads when it is started.
                    Intent intent=new Intent(this, CourseConfirmOrderActivity.class);
                    intent.putExtra("id",addresses.get(i).getId());
                    intent.putExtra("addressname",addresses.get(i).getName());
                    intent.putExtra("addressphone",addresses.get(i).getTelephone());
                    intent.putExtra("addressregion",addresses.get(i).getRegion());
                    intent.putExtra("addressdetail",addresses.get(i).getAddress());
                    setResult(RESULT_OK,intent);
                    isFind=1;
                }
            }
            // No row has selectedId, for example when the list is empty, so the caller gets id 0
            // and no address fields.
            if (isFind==0){
                Intent intent=new Intent(this, CourseConfirmOrderActivity.class);
                intent.putExtra("id",0);
                setResult(RESULT_OK,intent);
            }
        }
        // Closing goes through ActivityManagerUtil instead of super.onBackPressed, both outside
        // select mode and after the result is set.
        ActivityManagerUtil.getInstance().finishTopActivity();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        ButterKnife.bind(this);
        // Top padding of the status bar height keeps the title below the status bar.
        mConstraintLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
        // This stays 0 when the activity is started through start(), which passes no id.
        selectedId = getIntent().getIntExtra("id",0);
        // Only pull-to-refresh is enabled; onLoadMore is left empty because loadAddressList
        // fetches the whole list in one request.
        mRefreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(this).canRefresh(true).canLoadMore(false));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new AddressAdapter(this);
        mRecyclerView.setAdapter(adapter);
        // The RecyclerView sits inside the scroll view, so it leaves scrolling to that parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        ivTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title back icon takes the same path as the system back key, so it also sets
                // the selection result.
                onBackPressed();
            }
        });
        scrollView.setScrollChangeListener(new MyScrollView.ScrollChangedListener() {
            @Override
            public void onScrollChangedListener(int l, int t, int oldl, int oldt ,int currentScrollY) {
                // Any scroll hides an open copy bubble.
                adapter.hideCopyView();
            }

            @Override
            public void onDispatchTouchEventListener(int ev) {

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records this page for analytics each time it is left.
        BuriedPointUtil.savePreviousPage("收获地址列表页","", "列表页");
    }
    @Override
    public void onRefresh() {
        loadAddressList();
    }
    @Override
    public void onLoadMore() {

    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the screen comes back to the foreground, which picks up addresses
        // added or edited in AddAddressActivity; onCreate has already created the adapter by then.
        loadAddressList();
    }
    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_adderss_name)
        TextView mTvAddressName;
        @BindView(R.id.tv_address_phone)
        TextView mTvAddressPhone;
        @BindView(R.id.tv_address)
        TextView mTvAddress;
        @BindView(R.id.iv_modify)
        ImageView mIvModify;
        @BindView(R.id.mConstraintLayout)
        ConstraintLayout mConstraintLayout;
        @BindView(R.id.rl_address_copy)
        RelativeLayout mRlAddressCopy;
        @BindView(R.id.iv_select)
        ImageView mIvSelect;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Adapter over the activity's addresses list. It reads selectedId and the intent extras
     * directly and tracks the one copy bubble currently shown in copyView.
     */
    class AddressAdapter extends RecyclerView.Adapter<MyHolder> {
        private Context context;
        AddressAdapter(Context context){
            this.context=context;
        }
        /**
         * The copy bubble of the row last long-pressed, or null. At most one bubble stays visible,
         * because a new long press hides the old one first.
         */
        private  View copyView;
        public  void  hideCopyView(){
            if (copyView!=null&&copyView.getVisibility()==View.VISIBLE){
                copyView.setVisibility(View.GONE);
            }
        }
        @Override
        public int getItemCount() {
            return addresses.size();
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address,parent,false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            // Copies the item's current layout params into LinearLayout params so the margins
            // below can be set.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(holder.itemView.getLayoutParams());

            // Rows get 14dp side margins and 7dp between them, so two neighbours are 14dp apart.
            // The first row gets 14dp on top and the last row gets 14dp at the bottom. With a
            // single row only the first branch applies, giving 14dp top and 7dp bottom.
            if (position == 0) {
                layoutParams.setMargins(DeviceUtil.dpToPxRoundedApp(14.0F),  DeviceUtil.dpToPxRoundedApp(14.0F), DeviceUtil.dpToPxRoundedApp(14.0F),  DeviceUtil.dpToPxRoundedApp(7.0F));
            } else if (position == addresses.size() - 1) {
                layoutParams.setMargins(DeviceUtil.dpToPxRoundedApp(14.0F),  DeviceUtil.dpToPxRoundedApp(7.0F), DeviceUtil.dpToPxRoundedApp(14.0F),  DeviceUtil.dpToPxRoundedApp(14.0F));

            } else {
                layoutParams.setMargins(DeviceUtil.dpToPxRoundedApp(14.0F),  DeviceUtil.dpToPxRoundedApp(7.0F), DeviceUtil.dpToPxRoundedApp(14.0F),  DeviceUtil.dpToPxRoundedApp(7.0F));
            }

            holder.itemView.setLayoutParams(layoutParams);
            holder.mTvAddressName.setText(addresses.get(position).getName());
            holder.mTvAddressPhone.setText(addresses.get(position).getTelephone());
            // A default address gets a two-character prefix, which the badge span below covers
            // exactly. Example: region "A" and address "B" give the prefix followed by "A B", five
            // characters in all, with the badge on 0 to 2 and bold on 2 to 5.
            String address = (addresses.get(position).isDefault()) ?  "默认" + addresses.get(position).getRegion() + " "+addresses.get(position).getAddress() : addresses.get(position).getRegion() + " "+addresses.get(position).getAddress();
            SpannableString spannableString = new SpannableString(address);
            if (addresses.get(position).isDefault()) {
                RoundBackgroundColorSpan roundBackgroundColorSpan = new RoundBackgroundColorSpan(getResources().getColor(R.color.colorEEF4FF), getResources().getColor(R.color.color5B91FF));
                spannableString.setSpan(roundBackgroundColorSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                spannableString.setSpan(styleSpan, 2, address.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                spannableString.setSpan(styleSpan, 0, address.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            holder.mTvAddress.setText(spannableString);
            // Every branch sets the check mark's visibility because holders are recycled and may
            // still show an earlier row's state.
            if (selectedId==addresses.get(position).getId()){
                holder.mIvSelect.setVisibility(View.VISIBLE);
            }else if (getIntent().getStringExtra("addressName")!=null&&getIntent().getStringExtra("addressDetail")!=null&&getIntent().getStringExtra("addressPhone")!=null){
                // No id given: match the prefilled address by its contents
                if (matchesPrefill(addresses.get(position))){
                    holder.mIvSelect.setVisibility(View.VISIBLE);
                    selectedId=addresses.get(position).getId();
                }else {
                    holder.mIvSelect.setVisibility(View.GONE);
                }
            }else {
                holder.mIvSelect.setVisibility(View.GONE);
            }
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (copyView!=null&&copyView.getVisibility()==View.VISIBLE){
                        copyView.setVisibility(View.GONE);
                    }
                    holder.mRlAddressCopy.setVisibility(View.VISIBLE);
                    copyView=holder.mRlAddressCopy;
                    // Returns true, consuming the long click.
                    return true;
                }
            });
            holder.mRlAddressCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager manager =  (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The copied text has three labelled lines, and region and address are joined
                    // without the space used in the on-screen text.
                    manager.setText("收货名称："+addresses.get(position).getName()+"\n收货号码："+addresses.get(position).getTelephone()+"\n收货地址："+addresses.get(position).getRegion()+addresses.get(position).getAddress());
                    ToastUtil.showToast("已拷贝到剪切板");
                    holder.mRlAddressCopy.setVisibility(View.GONE);

                }
            });
            holder.mIvModify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the edit screen with this row's fields; edits show up through the
                    // reload in onResume.
                    AddAddressActivity.startWithExtras(education.comzechengeducation.mine.information.AddressListActivity.this, addresses.get(position).getId(), addresses.get(position).getAddress(),addresses.get(position).isDefault(),addresses.get(position).getName(),addresses.get(position).getRegion(),addresses.get(position).getTelephone());
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Outside select mode a tap does nothing. In select mode the row is returned
                    // at once without touching selectedId; name and phone are read from the bound
                    // text views, which hold the row's values.
                    if (getIntent().getBooleanExtra("isBack",false)){
                        Intent intent=new Intent(education.comzechengeducation.mine.information.AddressListActivity.this, CourseConfirmOrderActivity.class);
                        intent.putExtra("id",addresses.get(position).getId());
                        intent.putExtra("addressname",holder.mTvAddressName.getText().toString());
                        intent.putExtra("addressphone",holder.mTvAddressPhone.getText().toString());
                        intent.putExtra("addressregion",addresses.get(position).getRegion());
                        intent.putExtra("addressdetail",addresses.get(position).getAddress());
                        setResult(RESULT_OK,intent);
                        ActivityManagerUtil.getInstance().finishTopActivity();
                    }

                }
            });
        }
    }
    /**
     * Opens the list in select mode when isBack is true; the chosen address comes back to the
     * caller's onActivityResult under REQUEST_CODE.
     */
    public static void startForSelect(Activity activity,int id,boolean isBack,int REQUEST_CODE){
        Intent intent=new Intent(activity,education.comzechengeducation.mine.information.AddressListActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("isBack",isBack);
        activity.startActivityForResult(intent,REQUEST_CODE);
    }
    /**
     * Works like startForSelect, but also passes a name, detail and phone, so a row with the same
     * contents can be checked even if its id differs from the given one.
     */
    public static void startWithPrefill(Activity activity, int id, String addressName, String addressDetail, String addressPhone, boolean isBack, int REQUEST_CODE){
        Intent intent=new Intent(activity,education.comzechengeducation.mine.information.AddressListActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("addressName",addressName);
        intent.putExtra("addressDetail",addressDetail);
        intent.putExtra("addressPhone",addressPhone);
        intent.putExtra("isBack",isBack);
        activity.startActivityForResult(intent,REQUEST_CODE);
    }
    /**
     * Opens the list for browsing only: no id, no prefill and isBack false, so taps return
     * nothing.
     */
    public static void start(Activity activity){
        activity.startActivity(new Intent(activity,education.comzechengeducation.mine.information.AddressListActivity.class));
    }
}
