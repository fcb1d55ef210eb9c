/*
 * Shows the detail screen for one exam point. loadDetail fetches the point named by pointId and
 * fills the title, the HTML content, the teacher block and the adapter's list of sibling points;
 * refreshVideo then builds the video header from the loaded vid. The activity shares videoId,
 * pointId, hasAccess and attempting with its listeners. A row click rewrites videoId and pointId
 * and calls loadDetail again. The access flags decide whether the exercise button, the video cover
 * and the full content open, or the prompt dialog appears instead. The share fields are static and
 * are filled from each response.
 */
package education.comzechengeducation.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.vo.PolyvVideoVO;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.wildma.idcardcamera.utils.PermissionUtils;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.home.ExplainIncisivelyDetailBean;
import education.comzechengeducation.bean.home.PointDataBean;
import education.comzechengeducation.question.question.AskQuestionActivity;
import education.comzechengeducation.study.guide.TestGuideListDetailActivity;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.ShareUtil;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.util.TipPermissionsUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.util.TrialTagSpan;
import education.comzechengeducation.widget.MyCustomNestedScrollView;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.dialog.BottomAlbumShareDialog;
import education.comzechengeducation.widget.dialog.CentreDialog;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.BlurTransformation;

import net.nashlegend.anypref.AnyPref;

import org.json.JSONException;

public class ExplainIncisivelyDetailActivity extends BaseActivity {


    /**
     * These are static, so every instance of this activity shares one value. Each successful
     * detail response overwrites them, and share2 reads them when a platform is picked.
     */
    public static String shareUrl;
    public static String shareTitle;
    public static String shareDescription;

    @BindView(R.id.mConstraintLayout1)
    ConstraintLayout mConstraintLayout1;
    @BindView(R.id.mConstraintLayout2)
    ConstraintLayout mConstraintLayout2;
    @BindView(R.id.mLinearLayout2)
    LinearLayout mLinearLayout2;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRelativeLayout)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.explain_incisively_video)
    FrameLayout mExplainIncisivelyVideo;
    @BindView(R.id.iv_first_image)
    ImageView mIvFirstImage;
    @BindView(R.id.iv_teacher_icon)
    ImageView mIvTeacherIcon;
    @BindView(R.id.mRlTitle)
    RelativeLayout mRlTitle;
    @BindView(R.id.rl_video_cover)
    RelativeLayout mRlVideoCover;
    @BindView(R.id.tv_all_number)
    TextView mTvAllNumber;
    @BindView(R.id.tv_belonging)
    TextView mTvBelonging;
    @BindView(R.id.tv_conditions)
    TextView mTvConditions;
    @BindView(R.id.tv_exercise)
    TextView mTvExercise;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_teacher_career)
    TextView mTvTeacherCareer;
    @BindView(R.id.tv_teacher_introduction)
    TextView mTvTeacherIntroduction;
    @BindView(R.id.tv_teacher_name)
    TextView mTvTeacherName;
    @BindView(R.id.webview)
    WebView mWebHtml;
    @BindView(R.id.scrollView)
    MyCustomNestedScrollView mScrollView;
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.mView3)
    View mView3;

    /**
     * Both are copied from the latest detail response and are false until the first one arrives.
     * Before that, a cover tap shows the prompt dialog, and an exercise tap returns early while
     * detailBean is null.
     */
    private boolean hasAccess = false;
    private boolean attempting = false;

    private ExplainPointAdapter adapter;

    /**
     * Video id of the point on screen. It starts from the "vid" extra and is replaced by the vid
     * in each response; null or empty means no video header and the light status bar style.
     */
    private String videoId;
    /**
     * Point to fetch. It starts from the "id" extra, defaulting to 0 when that extra is absent,
     * and a row click changes it before reloading.
     */
    private int pointId;
    private String pointName;

    private ExplainIncisivelyDetailBean detailBean;
    /**
     * Player fragment added by a cover tap; refreshVideo removes it and nulls this field before
     * setting up the next point.
     */
    private ExplainIncisivelyVideoFragment videoFragment;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (videoId == null || TextUtils.isEmpty(videoId)) {
            StatusBarUtils.setStatusBarLightMode(this);
        } else {
            StatusBarUtils.setFullScreenStatusBar(this);
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.black));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_explain_incisively_detail);
        //绑定当前Activity
        ButterKnife.bind(this);

        videoId = getIntent().getStringExtra("vid");
        pointId = getIntent().getIntExtra("id", 0);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ExplainPointAdapter(this);
        mRecyclerView.setAdapter(adapter);
        // Nested scrolling is turned off for the list, which sits inside the outer
        // MyCustomNestedScrollView.
        mRecyclerView.setNestedScrollingEnabled(false);

        mScrollView.setScrollChangeListener(new MyCustomNestedScrollView.ScrollChangedListener() {
            @Override
            public void onScrollChangedListener(int l, int t, int oldl, int oldt, int scrollDeltaY) {
                // The point name moves into the title bar only after a scroll of 44dp or more, and
                // only for points without video. With a video id present, the title stays empty at
                // any offset.
                if (t >= DeviceUtil.dpToPxRoundedApp(44) && (videoId == null || TextUtils.isEmpty(videoId))) {
                    mTitleView.setTitle(mTvName.getText().toString());
                } else {
                    mTitleView.setTitle("");
                }
            }
        });

        mTitleView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the check fails, an explanatory tip is shown. onRequestPermissionsResult
                // then dismisses the tip and calls share2 only if every permission was granted
                // under request code 1002.
                if (PermissionUtils.checkPermissionFirst(ExplainIncisivelyDetailActivity.this, 1002, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
                    share2();
                } else {
                    TipPermissionsUtil.showPermissionTip(ExplainIncisivelyDetailActivity.this, "存储权限使用说明", "用于分享、拍照、图片保存等场景");
                }
            }
        });

        refreshVideo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records this page, named after the loaded point, as the previous page in the analytics
        // helper each time the screen leaves the foreground.
        BuriedPointUtil.savePreviousPage("考点精讲详情-" + pointName, "", "二级页");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        TipPermissionsUtil.dismissPermissionTip();
        // Starts true and becomes false at the first denied entry. A denial that can still be
        // asked again lets the loop continue, so the check after the loop is what blocks sharing.
        boolean hasAllPermission = true;
        for (int i = 0; i < permissions.length; i++) {
            // If any denied permission can no longer be asked for, a toast is shown and nothing
            // is shared.
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                hasAllPermission = false;
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {//用户选择了禁止不再询问
                    Toast.makeText(this, "请手动打开该应用需要的权限", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }

        // Both conditions are needed: results for any other request code are ignored, even when
        // everything was granted.
        if (hasAllPermission && requestCode == 1002) {
            share2();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The point is reloaded on every return to the screen until a response grants access, for
        // example after the screen opened from the prompt dialog closes. Once hasAccess is true,
        // later resumes keep the data already shown.
        if (!hasAccess) {
            loadDetail();
        }
    }

    @OnClick({R.id.tv_exercise, R.id.tv_submit})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_exercise:
                // Taps before the first response are ignored, because the question screen is
                // started with the loaded name, id and counts.
                if (detailBean == null) {
                    return;
                }
                // Either full access or trial status lets the user practise. Only when both are
                // false is the prompt dialog shown; its confirm button opens
                // OpenExplainIncisivelyActivity.
                if (!hasAccess && !attempting) {
                    CentreDialog dialog = new CentreDialog(this);
                    dialog.show();
                    dialog.setData("我再想想", "立即开通", "您暂未开通考点精讲", "您暂未开通考点精讲，无法使用当前功能\n开通成功后即可继续学习");
                    dialog.setIcon(R.mipmap.dialog_enroll);
                    dialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                        @Override
                        public void onConfirmClick() {
                            OpenExplainIncisivelyActivity.start(ExplainIncisivelyDetailActivity.this);
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
                } else {
                    AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mQuestionAnswerPattern, "DATI").apply();
                    AnyPref.getPrefs(AnyPrefConfig.sampleclean).putInt(AnyPrefConfig.mQuestionAnswerType, 12
                    ).apply();
                    // The start position is the last question number minus one, with 0 kept as 0:
                    // a last number of 5 passes 4, and both 0 and 1 pass 0.
                    AskQuestionActivity.startWithJumpHome(ExplainIncisivelyDetailActivity.this, detailBean.getName(), detailBean.getLastQuestionNum() == 0 ? 0 : detailBean.getLastQuestionNum() - 1, detailBean.getId(), detailBean.getAnswerCount());
                }
                break;
            case R.id.tv_submit:
                // The submit button always shows the prompt dialog, with no check of hasAccess or
                // attempting.
                CentreDialog dialog = new CentreDialog(this);
                dialog.show();
                dialog.setData("我再想想", "立即开通", "您暂未开通考点精讲", "您暂未开通考点精讲，无法使用当前功能\n开通成功后即可继续学习");
                dialog.setIcon(R.mipmap.dialog_enroll);
                dialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                    @Override
                    public void onConfirmClick() {
                        OpenExplainIncisivelyActivity.start(ExplainIncisivelyDetailActivity.this);
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
                break;
        }
    }

    /**
     * Backing list for ExplainPointAdapter. Each response clears and refills it in place, so the
     * adapter keeps reading the same list object.
     */
    private ArrayList<PointDataBean> pointList = new ArrayList<>();

    private void loadDetail() {
        // The response rebuilds the whole screen and ends by calling refreshVideo, so after every
        // successful load the video header follows the point just fetched.
        ApiRequest.getExamPointDetail(pointId, new ResponseCallback<ExplainIncisivelyDetailBean>() {
            @Override
            public void onResponse(ExplainIncisivelyDetailBean explainIncisivelyDetailBean) {
                detailBean = explainIncisivelyDetailBean;
                pointList.clear();
                pointList.addAll(explainIncisivelyDetailBean.getThreeMenuList());
                adapter.notifyDataSetChanged();

                shareUrl = explainIncisivelyDetailBean.getShareUrl();
                shareTitle = explainIncisivelyDetailBean.getShareTitle();
                shareDescription = explainIncisivelyDetailBean.getName();

                // The access flags are stored before refreshVideo runs, because the cover click
                // listener reads these fields rather than the bean.
                hasAccess = explainIncisivelyDetailBean.isHasAccess();
                attempting = explainIncisivelyDetailBean.isAttempt();
                pointName = explainIncisivelyDetailBean.getName();

                // A trial point gets a five-character prefix: a space, two characters, then two
                // spaces. The tag span covers indices 0 to 4, and the 16dp size span runs from 4
                // to the end. For a three-character name the string is 8 long, so the size span
                // covers 4 to 8.
                String titleString = (explainIncisivelyDetailBean.isAttempt() ? " 试学  " : "") + explainIncisivelyDetailBean.getName();
                SpannableString spannableString = new SpannableString(titleString);
                if (explainIncisivelyDetailBean.isAttempt()) {
                    spannableString.setSpan(new TrialTagSpan(ExplainIncisivelyDetailActivity.this), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(DeviceUtil.dpToPxRoundedApp(16)), 4, titleString.length(), 0);
                } else {
                    // Non-trial titles are bold and 16dp across the whole string, with no tag.
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, titleString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(DeviceUtil.dpToPxRoundedApp(16)), 0, titleString.length(), 0);
                }

                mTvName.setText(spannableString);
                mTvAllNumber.setText("本考点共有" + explainIncisivelyDetailBean.getTotalCount() + "题练习");
                // When the total is 0, both the count line and the exercise button are hidden, so
                // the exercise branch of onclick cannot be reached for a point without questions.
                mTvAllNumber.setVisibility(explainIncisivelyDetailBean.getTotalCount() == 0 ? View.GONE : View.VISIBLE);
                mTvExercise.setVisibility(explainIncisivelyDetailBean.getTotalCount() == 0 ? View.GONE : View.VISIBLE);
                mTvBelonging.setText(explainIncisivelyDetailBean.getFirstExamPointName() + " > " + explainIncisivelyDetailBean.getSecondExamPointName());
                // Conditions 1 and 2 each pick their own text; any other value, such as 0 or 3,
                // falls through to the third text.
                mTvConditions.setText(explainIncisivelyDetailBean.getConditions() == 1 ? "全面掌握本考点内容" : explainIncisivelyDetailBean.getConditions() == 2 ? "尽量熟悉本考点内容" : "初步了解本考点内容");
                mWebHtml.getSettings().setUseWideViewPort(true);
                mWebHtml.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
                mWebHtml.getSettings().setLoadWithOverviewMode(true);
                mWebHtml.getSettings().setJavaScriptEnabled(true);
                // The point's content is appended to the shared header HTML from
                // TestGuideListDetailActivity and loaded with a null base URL. JavaScript is on,
                // and wide viewport plus overview mode are set before the load.
                mWebHtml.loadDataWithBaseURL(null, TestGuideListDetailActivity.headerHtml + explainIncisivelyDetailBean.getContent(), "text/html", "utf-8", null);
                mWebHtml.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView webView, String url) {
                        super.onPageFinished(webView, url);
                        mLinearLayout2.setVisibility(View.GONE);
                    }

                    @Override
                    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                        super.onPageStarted(webView, url, bitmap);
                    }
                });
                // mLinearLayout2 is hidden by onPageFinished or by a failed request. If it is still
                // visible 8 seconds after a load and this page is not finishing, it is closed with a
                // network toast. Every successful load posts its own check, and none is cancelled.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing() && mLinearLayout2.getVisibility() == View.VISIBLE) {
                            ToastUtil.showToast("当前网络状况不佳，请稍后再试");
                            ActivityManagerUtil.getInstance().finishActivity(ExplainIncisivelyDetailActivity.this);
                        }
                    }
                }, 8000);
                ConstraintLayout.LayoutParams htmlViewParams = (ConstraintLayout.LayoutParams) mWebHtml.getLayoutParams();
                // Without access or trial, the content is cut to a 73dp preview and the
                // locked-state layout and mView3 are shown. With either flag, the WebView wraps
                // its full content and those two views are hidden.
                htmlViewParams.height = (explainIncisivelyDetailBean.isHasAccess() || explainIncisivelyDetailBean.isAttempt()) ? ConstraintLayout.LayoutParams.WRAP_CONTENT : DeviceUtil.dpToPxRoundedApp(73);
                mWebHtml.setLayoutParams(htmlViewParams);
                mConstraintLayout1.setVisibility(explainIncisivelyDetailBean.isHasAccess() || explainIncisivelyDetailBean.isAttempt() ? View.GONE : View.VISIBLE);
                mView3.setVisibility(explainIncisivelyDetailBean.isHasAccess() || explainIncisivelyDetailBean.isAttempt() ? View.GONE : View.VISIBLE);
                GlideUtils.loadRoundedUrl(explainIncisivelyDetailBean.getIcon(), mIvTeacherIcon, 100);
                mTvTeacherName.setText(explainIncisivelyDetailBean.getTeacherName());
                // The teacher block is hidden when the teacher name is null or empty, but the
                // icon, career and remark are still set on it.
                mConstraintLayout2.setVisibility(explainIncisivelyDetailBean.getTeacherName() == null || TextUtils.isEmpty(explainIncisivelyDetailBean.getTeacherName()) ? View.GONE : View.VISIBLE);
                mTvTeacherCareer.setText(explainIncisivelyDetailBean.getCareer());
                mTvTeacherIntroduction.setText(explainIncisivelyDetailBean.getRemark());

                // The response's vid replaces whatever the intent or a row click had set, and
                // refreshVideo then rebuilds the header from it.
                videoId = explainIncisivelyDetailBean.getVid();


                refreshVideo();
            }

            @Override
            public void onErrorResponse(VolleyError e) {
                // Nothing is loading any more, so the loading line goes.
                mLinearLayout2.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 分享
     */
    private void share2() {
        // Shares a web link built from the static share fields of the latest response, with the
        // app icon as its image; the result of the share goes to ShareUtil.shareListener.
        BottomAlbumShareDialog shareDialog = new BottomAlbumShareDialog(ExplainIncisivelyDetailActivity.this);
        shareDialog.show();
        shareDialog.OnShareClickListener(new BottomAlbumShareDialog.OnShareClickListener() {
            @Override
            public void onShareClick(SHARE_MEDIA shareMedia) {
                new ShareAction(ExplainIncisivelyDetailActivity.this)
                        .setPlatform(shareMedia)
                        .withMedia(new UMWeb(shareUrl, shareTitle, shareDescription, new UMImage(ExplainIncisivelyDetailActivity.this, R.mipmap.icon)))
                        .setCallback(ShareUtil.shareListener).share();
            }
        });
    }

    /**
     * Removes any player fragment and brings back the cover. It then styles the title bar and
     * status bar either for a video point (black bar, white icons, no top padding) or for a plain
     * point (white bar padded by the status bar height, light status bar). The cover's click
     * handler is attached only when there is a video id.
     */
    private void refreshVideo() {
        if (videoFragment != null) {
            mExplainIncisivelyVideo.setVisibility(View.INVISIBLE);
            mIvFirstImage.setVisibility(View.VISIBLE);
            mRlVideoCover.setVisibility(View.VISIBLE);
            // commitAllowingStateLoss lets this run from a network callback even after the
            // activity state has been saved, at the cost that the removal may be lost on restore.
            getSupportFragmentManager().beginTransaction().remove(videoFragment).commitAllowingStateLoss();
            videoFragment = null;
        }

        if (videoId != null && !TextUtils.isEmpty(videoId)) {
            new Thread(loadVideoRunnable).start();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvFirstImage.getLayoutParams();
            // The cover gets a 16:9 height based on the screen's short side: a short side of
            // 1080px gives 1080*9/16 = 607px after integer division.
            layoutParams.height = DeviceUtil.getScreenShortSide() * 9 / 16;
            mIvFirstImage.setLayoutParams(layoutParams);
            mTitleView.setLeftIcon(R.mipmap.top_btn_return_white);
            mTitleView.setRightIcon(R.mipmap.album_share);
            StatusBarUtils.setFullScreenStatusBar(this);
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                View decorView = this.getWindow().getDecorView();
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
            mTitleView.setPadding(0, 0, 0, 0);
            getWindow().setStatusBarColor(getResources().getColor(R.color.black));
            mRlTitle.setBackgroundColor(getResources().getColor(R.color.black));
        } else {
            mTitleView.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
            mTitleView.setLeftIcon(R.mipmap.top_btn_return_back);
            mTitleView.setRightIcon(R.mipmap.share_black);
            StatusBarUtils.setStatusBarLightMode(this);
            mRlTitle.setBackgroundColor(getResources().getColor(R.color.white));
        }

        // setRightVisibility is called while no share URL has been loaded. Because shareUrl is
        // static, a value left by an earlier instance skips this call.
        if (shareUrl == null) {
            mTitleView.setRightVisibility();
        }

        // The header container is visible only when there is a video id. The block below checks
        // this visibility to decide whether to fetch the cover image and attach the tap handler.
        mRelativeLayout.setVisibility(videoId == null || TextUtils.isEmpty(videoId) ? View.GONE : View.VISIBLE);

        if (mRelativeLayout.getVisibility() == View.VISIBLE) {
            new Thread(loadVideoRunnable).start();
            mRlVideoCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Playback needs access or trial. It hides the title bar, swaps the cover for
                    // the container, and replaces whatever is in the container with a new player
                    // for the current videoId and pointId.
                    if (hasAccess || attempting) {
                        mExplainIncisivelyVideo.setVisibility(View.VISIBLE);
                        mIvFirstImage.setVisibility(View.INVISIBLE);
                        mRlVideoCover.setVisibility(View.INVISIBLE);
                        mTitleView.setVisibility(View.GONE);
                        videoFragment = ExplainIncisivelyVideoFragment.newInstance(ExplainIncisivelyDetailActivity.this, videoId, pointId, false);
                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.explain_incisively_video, videoFragment).commitAllowingStateLoss();
                    } else {
                        CentreDialog dialog = new CentreDialog(ExplainIncisivelyDetailActivity.this);
                        dialog.show();
                        dialog.setData("我再想想", "立即开通", "您暂未开通考点精讲", "您暂未开通考点精讲，无法使用当前功能\n开通成功后即可继续学习");
                        dialog.setIcon(R.mipmap.dialog_enroll);
                        dialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                            @Override
                            public void onConfirmClick() {
                                OpenExplainIncisivelyActivity.start(ExplainIncisivelyDetailActivity.this);
                            }

                            @Override
                            public void onCancelClick() {

                            }
                        });
                    }
                }
            });
        }
    }

    //显示封面图片
    Runnable loadVideoRunnable = new Runnable() {
        // Runs on a new worker thread. It loads the video record for videoId through the Polyv SDK
        // and passes the record's first image URL to imageHandler; a JSON failure or a null record
        // sends an empty string instead.
        @Override
        public void run() {
            PolyvVideoVO videoVO;
            try {
                videoVO = PolyvSDKUtil.loadVideoJSON2Video(videoId);
            } catch (JSONException e) {
                e.printStackTrace();
                videoVO = null;
            }
            // The URL is passed in a Message bundle under "image" because Glide's into() must be
            // called on the handler's thread, not on this worker thread.
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("image", videoVO == null ? "" : videoVO.getFirstImage());
            message.setData(bundle);
            imageHandler.sendMessage(message);
        }
    };

    /**
     * Created with the no-argument constructor while the activity is being built, so it runs on
     * that thread's looper. It loads the image through the application context, blurs it with
     * BlurTransformation and shows it in the cover ImageView.
     */
    Handler imageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            Glide.with(BaseApplication.getAppInstance())
                    .load(bundle.getString("image"))
                    .apply(RequestOptions.bitmapTransform((new BlurTransformation())))
                    .into(mIvFirstImage);
        }
    };

    /**
     * One row of the sibling point list; ButterKnife.bind fills its six views through the matching
     * _ViewBinding class.
     */
    class MyHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_progress)
        TextView mTvProgress;

        @BindView(R.id.tv_attempt)
        TextView mTvAttempt;
        @BindView(R.id.tv_last_record)
        TextView mTvLastRecord;
        @BindView(R.id.tv_conditions)
        TextView mTvConditions;
        @BindView(R.id.mRelativeLayout1)
        RelativeLayout mRelativeLayout1;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Reads directly from the activity's pointList and from its pointId, videoId, mTitleView and
     * resources, so it depends on being an inner class of this activity.
     */
    class ExplainPointAdapter extends RecyclerView.Adapter<MyHolder> {

        private Context context;

        ExplainPointAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            holder.mTvTitle.setText(pointList.get(position).getName());
            holder.mTvAttempt.setVisibility(pointList.get(position).isAttempt() ? View.VISIBLE : View.GONE);
            holder.mTvLastRecord.setVisibility(pointList.get(position).isStudy() ? View.VISIBLE : View.GONE);
            // A degree of 0 shows the not-started text; any other value shows the progress label
            // with the number, so 35 shows as 35%.
            holder.mTvProgress.setText(pointList.get(position).getDegree() == 0 ? "暂未开始学习" : "学习进度" + pointList.get(position).getDegree() + "%");
            // Conditions map the same way as on the page: 1 and 2 each get their own label, colour
            // and background, and every other value gets the third set.
            holder.mTvConditions.setText(pointList.get(position).getConditions() == 1 ? "掌握" : pointList.get(position).getConditions() == 2 ? "熟悉" : "了解");
            holder.mTvConditions.setTextColor(getResources().getColor(pointList.get(position).getConditions() == 1 ? R.color.colorFF3C1A : pointList.get(position).getConditions() == 2 ? R.color.colorFF6300 : R.color.color333333));
            holder.mTvConditions.setBackgroundResource(pointList.get(position).getConditions() == 1 ? R.drawable.bg_master : pointList.get(position).getConditions() == 2 ? R.drawable.bg_familiar_with : R.drawable.bg_gray);
            // The row for the point on screen is highlighted in blue with a fixed studying label
            // and always shows its progress line. Other rows show progress only when they have a
            // video id.
            if (pointId == pointList.get(position).getId()) {
                holder.mTvProgress.setText("正在学习");
                holder.mTvTitle.setTextColor(getResources().getColor(R.color.color5B91FF));
                holder.mTvProgress.setTextColor(getResources().getColor(R.color.color5B91FF));
                holder.mRelativeLayout1.setBackgroundResource(R.color.color5b91ff_10);
                holder.mTvProgress.setVisibility(View.VISIBLE);
            } else {
                holder.mRelativeLayout1.setBackgroundResource(R.color.white);
                holder.mTvTitle.setTextColor(getResources().getColor(R.color.color333333));
                holder.mTvProgress.setTextColor(getResources().getColor(R.color.color9BA0A5));
                holder.mTvProgress.setVisibility(pointList.get(position).getVid() != null && !TextUtils.isEmpty(pointList.get(position).getVid()) ? View.VISIBLE : View.GONE);
            }

            // Each bind sets a new listener that captures this position. A tap switches the screen
            // to that row's point and scrolls to the top. It then records the old point as the
            // previous page, marks a new page start, and reloads.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTitleView.setVisibility(View.VISIBLE);
                    videoId = pointList.get(position).getVid();
                    pointId = pointList.get(position).getId();
                    mScrollView.scrollTo(0, 0);
                    BuriedPointUtil.savePreviousPage("考点精讲详情-" + pointName, "", "二级页");
                    BuriedPointUtil.markPageStart();
                    loadDetail();
                }
            });

        }


        @Override
        public int getItemCount() {
            // The count comes from pointList, so the notifyDataSetChanged after the refill in
            // loadDetail is what updates the rows.
            return pointList.size();
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates the row with attachToRoot false, so the RecyclerView adds the row itself
            // while the parent's layout params still apply.
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_explain_incisively_child, parent, false);
            return new MyHolder(rootView);
        }
    }

    /**
     * Entry point for this screen. It sets the "vid" and "id" extras that onCreate reads; vid may
     * be null or empty for a point without video.
     */
    public static void start4(Activity activity, String vid, int id) {
        Intent intent = new Intent(activity, ExplainIncisivelyDetailActivity.class);
        intent.putExtra("vid", vid);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }
}
