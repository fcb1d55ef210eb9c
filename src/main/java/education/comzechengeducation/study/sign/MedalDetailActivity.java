/*
 * Shows a swipeable pager of medals fetched for the code that start passes in. Under the pager it
 * shows the selected medal's name, task progress, limit note and a horizontal reward list. For a
 * medal in state 3 it also shows a share area and fills a share card. loadMedalDetail sets up the
 * first page, and onPageSelected repeats the same updates on every swipe. medalDetails, rewards
 * and mRelativeLayout's visibility are shared by the pager, the reward adapter and the share code.
 * A share tap renders the card to a bitmap, waiting for the medal image, then hands it to a dialog
 * that saves or shares it after a storage permission check.
 */
package education.comzechengeducation.study.sign;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.wildma.idcardcamera.utils.PermissionUtils;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.mine.MedalBean;
import education.comzechengeducation.bean.mine.MedalDetailDataList;
import education.comzechengeducation.bean.mine.RewardDataList;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.Image;
import education.comzechengeducation.util.SavePhoto;
import education.comzechengeducation.util.ShareUtil;
import education.comzechengeducation.util.TipPermissionsUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.widget.dialog.NoTitleCentreShareDialog;

import java.util.ArrayList;
import java.util.List;

public class MedalDetailActivity extends BaseActivity {
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_task)
    TextView mTvTask;
    @BindView(R.id.tv_limit)
    TextView mTvLimit;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRelativeLayout)
    RelativeLayout mRelativeLayout;

    @BindView(R.id.btn_share_content)
    Button mBtnShareContent;
    @BindView(R.id.tv_shaer_task)
    TextView mTvShareTask;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_get_medal_time)
    TextView mTvGetMedalTime;
    @BindView(R.id.layout_share_view)
    View mLayoutShareView;
    @BindView(R.id.iv_shaer_medal_icon)
    ImageView mIvShaerMedalIcon;
    @BindView(R.id.iv_share_code)
    ImageView mIvShareCode;
    @BindView(R.id.iv_user_icon)
    ImageView mIvUserIcon;
    @BindView(R.id.mConstraintLayout)
    ConstraintLayout mConstraintLayout;
    /**
     * Kept in pager order: index i holds the data for page i, so onPageSelected and the initial
     * load look medals up by page position.
     */
    private ArrayList<MedalDetailDataList> medalDetails = new ArrayList<>();
    /**
     * Holds only the selected medal's reward rows; it is replaced whole on each page change and
     * read directly by RewardAdapter.
     */
    private ArrayList<RewardDataList> rewards = new ArrayList<>();

    private MedalPagerAdapter pagerAdapter;
    private RewardAdapter rewardAdapter;
    private NoTitleCentreShareDialog shareDialog;

    /**
     * Holds one fragment per medal, in medalDetails order; MedalPagerAdapter reads this list, so
     * it must be filled before the adapter is attached.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Last rendered share card; onRequestPermissionsResult saves or shares this field, not the
     * dialog's bitmap, once storage permission is granted.
     */
    private Bitmap shareBitmap;//分享图片
    /**
     * Message code used only by the image-wait poll; shareHandler ignores messages with any other
     * what.
     */
    private int shareWhat = 2;
    /**
     * Platform chosen in the dialog, kept so the share can run again after permission is granted;
     * it stays null until the first share tap.
     */
    private SHARE_MEDIA shareMedia;

    // 等待勋章图片加载完成后再生成分享图
    @SuppressLint("HandlerLeak")
    Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == shareWhat) {
                if (mIvShaerMedalIcon.getDrawable() == null) {
                    shareHandler.sendMessageDelayed(shareHandler.obtainMessage(shareWhat), 100);
                    return;
                }
                // Capture or dialog errors are only printed, so the loading view is gone but no
                // dialog appears.
                try {
                    BaseActivity.dismissLoading();
                    shareBitmap = Image.getViewBitmap(mLayoutShareView);
                    shareDialog.show();
                    shareDialog.setBitmap(shareBitmap);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share SDK so it can complete share flows it started through
        // other apps.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medal_detail);
        ButterKnife.bind(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Rewards scroll sideways in a single row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        rewardAdapter = new RewardAdapter(this);
        mRecyclerView.setAdapter(rewardAdapter);

        //分享
        shareDialog = new NoTitleCentreShareDialog(this);
        shareDialog.setOnButtonClickListener(new NoTitleCentreShareDialog.OnButtonClickListener() {
            @Override
            public void onSaveClick(Bitmap bitmap) {
                // Saves straight away when storage access is already allowed; otherwise request
                // code 1001 tells onRequestPermissionsResult to save rather than share.
                if (PermissionUtils.checkPermissionFirst(MedalDetailActivity.this, 1001,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
                    SavePhoto.saveBitmap(bitmap, "照片已保存～");
                } else {
                    TipPermissionsUtil.showPermissionTip(MedalDetailActivity.this, "存储权限使用说明", "用于分享、拍照、图片保存等场景");
                }
            }

            @Override
            public void onShareClick(SHARE_MEDIA share_media, Bitmap bitmap) {
                // Stored before the permission check so a later grant can share to the same
                // platform.
                shareMedia = share_media;
                if (PermissionUtils.checkPermissionFirst(MedalDetailActivity.this, 1002,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
                    UMImage shareImage = new UMImage(MedalDetailActivity.this, bitmap);
                    // Uses the share image as its own thumbnail, so no separate preview image is
                    // needed.
                    shareImage.setThumb(shareImage);
                    new ShareAction(MedalDetailActivity.this)
                            .setPlatform(share_media)
                            .withMedia(shareImage)
                            .setCallback(ShareUtil.shareListener).share();
                } else {
                    TipPermissionsUtil.showPermissionTip(MedalDetailActivity.this, "存储权限使用说明", "用于分享、拍照、图片保存等场景");
                }
            }
        });

        // The first page's text and rewards are filled by the response callback itself, because
        // the listener below reacts only to later page changes.
        loadMedalDetail();

        //滑动
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Updates the same fields as the initial load, using the newly selected page index
                // into medalDetails.
                mTvName.setText(medalDetails.get(i).getMedalName());
                mTvTask.setText(medalDetails.get(i).getTaskProcess());
                if (TextUtils.isEmpty(medalDetails.get(i).getLimitComment())) {
                    mTvLimit.setVisibility(View.GONE);
                } else {
                    mTvLimit.setVisibility(View.VISIBLE);
                }
                mTvLimit.setText(medalDetails.get(i).getLimitComment());
                // Only state 3 shows the share area; that visibility also decides the reward text
                // color and whether the share card is refilled below.
                if (medalDetails.get(i).getMedalState() == 3) {
                    mRelativeLayout.setVisibility(View.VISIBLE);
                } else {
                    mRelativeLayout.setVisibility(View.GONE);
                }
                // Runs after the visibility change, so rebound reward rows pick the color for the
                // new medal.
                rewards.clear();
                rewards.addAll(medalDetails.get(i).getRewardDataList());
                rewardAdapter.notifyDataSetChanged();

                // Drops the previous medal's card; a fresh one is rendered on the next share tap.
                shareBitmap = null;
                if (mRelativeLayout.getVisibility() == View.VISIBLE) {
                    mBtnShareContent.setText(medalDetails.get(i).getMedalName());
                    mTvShareTask.setText(medalDetails.get(i).getTaskProcess());
                    GlideUtils.loadUrl(medalDetails.get(i).getMedalImgUrl(), mIvShaerMedalIcon);
                    GlideUtils.loadUrl(medalDetails.get(i).getQrCodeAddress(), mIvShareCode);
                    GlideUtils.loadRoundedUrl(medalDetails.get(i).getUserIcon(), mIvUserIcon, 100);
                    mTvUserName.setText(medalDetails.get(i).getNickName());
                    mTvGetMedalTime.setText(medalDetails.get(i).getGotMedalDate());
                    // The background string must be a color Color.parseColor accepts, such as
                    // "#RRGGBB"; any other string throws.
                    mConstraintLayout.setBackgroundColor(Color.parseColor(medalDetails.get(i).getBackgroundColor()));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    // 定义一个页面类
    private class MedalPagerAdapter extends FragmentStatePagerAdapter {
        MedalPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Page count follows the fragments list, so it is zero until the detail response
            // arrives.
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    @OnClick(R.id.btn_share_content)
    public void onclick() {
        // Waits 300 ms before capturing, then either renders at once or, if the medal icon is
        // still empty, shows loading and starts shareHandler's 100 ms poll.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // The card is not captured without the medal image, so the shared picture
                    // never lacks its icon.
                    if (mIvShaerMedalIcon.getDrawable() == null) {
                        showLoading();
                        shareHandler.sendMessageDelayed(shareHandler.obtainMessage(shareWhat), 100);
                        return;
                    }
                    shareBitmap = Image.getViewBitmap(mLayoutShareView);
                    shareDialog.show();
                    shareDialog.setBitmap(shareBitmap);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }, 300);

    }

    /**
     * Row holder for the reward list; its two views are filled by the view binding in the
     * constructor.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_reward_icon)
        ImageView mIvRewardIcon;
        @BindView(R.id.tv_reward_content)
        TextView mTvRewardContent;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class RewardAdapter extends RecyclerView.Adapter<MyHolder> {
        private Context context;

        RewardAdapter(Context mContext) {
            this.context = mContext;
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_medal_reward, viewGroup, false);
            return new MyHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            // Shows the comment and the reward value on two lines; for comment "A" and reward "5"
            // the text is "A" then "5" on the next line.
            holder.mTvRewardContent.setText(rewards.get(position).getRewardComment() + "\n" + rewards.get(position).getReward());
            GlideUtils.loadUrl(rewards.get(position).getRewardImgUrl(), holder.mIvRewardIcon);
            // Rows are dark when the share area is visible (state 3) and grey otherwise.
            if (mRelativeLayout.getVisibility() == View.VISIBLE) {
                holder.mTvRewardContent.setTextColor(getResources().getColor(R.color.color333333));
            } else {
                holder.mTvRewardContent.setTextColor(getResources().getColor(R.color.color9BA0A5));
            }
        }

        @Override
        public int getItemCount() {
            return rewards.size();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records the page name with the current medal's name; before data arrives it uses
        // whatever text the layout holds.
        BuriedPointUtil.savePreviousPage("勋章详情页-" + mTvName.getText().toString(), "", "详情页");
    }

    @Override
    protected void onDestroy() {
        // Stops the image-wait poll so no message runs against a destroyed activity.
        shareHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        TipPermissionsUtil.dismissPermissionTip();
        // Starts true only when results exist; any single denial below turns it false.
        boolean granted = grantResults.length > 0;
        // When a request is interrupted both arrays are empty, so nothing counts as granted and
        // the pending action does not run.
        for (int i = 0; i < permissions.length; i++) {
            // If the user asked not to be asked again, only the manual-settings toast is shown
            // and the pending action is dropped.
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                granted = false;
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    Toast.makeText(this, "请手动打开该应用需要的权限", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
        if (granted) {
            // Code 1001 saves the last rendered card; any other code takes the share path.
            if (requestCode == 1001) {
                SavePhoto.saveBitmap(shareBitmap, "照片已保存～");
            } else {
                // Without a chosen platform there is nothing to share to, so the grant is ignored.
                if(shareMedia == null){
                    return;
                }
                // Builds the share from the stored card, matching the immediate path in
                // onShareClick.
                UMImage shareImage = new UMImage(this, shareBitmap);
                shareImage.setThumb(shareImage);
                new ShareAction(this)
                        .setPlatform(shareMedia)
                        .withMedia(shareImage)
                        .setCallback(ShareUtil.shareListener).share();
            }
        } else {
            ToastUtil.showToast("没有存储权限");
        }

    }


    /**
     * Passes the medal code under the "code" extra, which loadMedalDetail reads when the activity
     * creates itself.
     */
    public static void start(Activity activity, String medalCode) {
        Intent intent = new Intent(activity, MedalDetailActivity.class);
        intent.putExtra("code", medalCode);
        activity.startActivity(intent);
    }

    private void loadMedalDetail() {
        // Requests the medal list for the code from the starting intent.
        ApiRequest.getMedalDetail(getIntent().getStringExtra("code"), new ResponseCallback<MedalBean>() {
            @Override
            public void onResponse(MedalBean response) {
                medalDetails.clear();
                medalDetails.addAll(response.getMedalDetailDataList());
                for (int i = 0; i < medalDetails.size(); i++) {
                    // Builds the fragments in the same order as medalDetails, so page i matches
                    // medalDetails.get(i).
                    fragments.add(MedalDetailFragment.newInstance(medalDetails.get(i)));
                }
                pagerAdapter = new MedalPagerAdapter(getSupportFragmentManager());
                mViewPager.setAdapter(pagerAdapter);
                // Keeps up to 7 pages on each side of the current page alive instead of destroying
                // and recreating them.
                mViewPager.setOffscreenPageLimit(7);
                // Opens the pager at the response's location index rather than at page 0.
                mViewPager.setCurrentItem(response.getLocation());
                // Converts 18 dp to pixels for the gap between pages.
                int pixels = DeviceUtil.dpToPxRoundedApp(18.0F);
                mViewPager.setPageMargin(pixels);
                // With no medals, the empty pager is set up and the text views keep their layout
                // values.
                if (medalDetails.isEmpty()){
                    return;
                }
                // location must be a valid index into medalDetails, or every lookup in this block
                // fails.
                mTvName.setText(medalDetails.get(response.getLocation()).getMedalName());
                mTvTask.setText(medalDetails.get(response.getLocation()).getTaskProcess());
                if (TextUtils.isEmpty(medalDetails.get(response.getLocation()).getLimitComment())) {
                    mTvLimit.setVisibility(View.GONE);
                } else {
                    mTvLimit.setVisibility(View.VISIBLE);
                }
                mTvLimit.setText(medalDetails.get(response.getLocation()).getLimitComment());
                if (medalDetails.get(response.getLocation()).getMedalState() == 3) {
                    mRelativeLayout.setVisibility(View.VISIBLE);
                } else {
                    mRelativeLayout.setVisibility(View.GONE);
                }
                rewards.clear();
                rewards.addAll(medalDetails.get(response.getLocation()).getRewardDataList());
                rewardAdapter.notifyDataSetChanged();

                //分享
                if (mRelativeLayout.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(medalDetails.get(response.getLocation()).getLimitComment())) {
                        mTvLimit.setVisibility(View.GONE);
                    } else {
                        mTvLimit.setVisibility(View.VISIBLE);
                    }
                    mBtnShareContent.setText(medalDetails.get(response.getLocation()).getMedalName());
                    mTvShareTask.setText(medalDetails.get(response.getLocation()).getTaskProcess());
                    GlideUtils.loadUrl(medalDetails.get(response.getLocation()).getMedalImgUrl(), mIvShaerMedalIcon);
                    GlideUtils.loadUrl(medalDetails.get(response.getLocation()).getQrCodeAddress(), mIvShareCode);
                    GlideUtils.loadRoundedUrl(medalDetails.get(response.getLocation()).getUserIcon(), mIvUserIcon, 100);
                    mTvUserName.setText(medalDetails.get(response.getLocation()).getNickName());
                    mTvGetMedalTime.setText(medalDetails.get(response.getLocation()).getGotMedalDate());
                    mConstraintLayout.setBackgroundColor(Color.parseColor(medalDetails.get(response.getLocation()).getBackgroundColor()));
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }
}
