/*
 * Builds a topic detail screen from the topic id passed in the launching intent. It sizes the
 * header art to a square, fetches the topic, fills in the name, counts and description, and styles
 * the header by topic type. For non-zero types it also shows a blurred copy of the cover behind a
 * sharp one. A one-page pager hosts the topic's post list. The app bar offset fades the title bar,
 * swaps light and dark icons, and is broadcast on EventBus. It is kept in a field so onResume can
 * broadcast it again, and rotation moves the shared PolyvVideoFun.rootView into a full-screen
 * container.
 */
package education.comzechengeducation.circle;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.easefun.polyvsdk.util.PolyvScreenUtils;
import com.google.android.material.appbar.AppBarLayout;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.circle.TrendsCircleBean;
import education.comzechengeducation.event.EventAppBarOffset;
import education.comzechengeducation.event.EventStudyCirclePlayVideo;
import education.comzechengeducation.event.EventTopicPause;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.DigitalUtlis;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.widget.MyViewPager;
import education.comzechengeducation.widget.RoundImageView;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.viewpagerindicator.TabPagerAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * Description：话题详情
 */
public class TopicDetailActivity extends BaseActivity {

    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.bg_topic)
    ImageView mBgTopic;
    @BindView(R.id.iv_topic_pic)
    RoundImageView mIvTopicPic;
    @BindView(R.id.viewPager)
    MyViewPager mViewPager;
    @BindView(R.id.mView)
    View mView;
    @BindView(R.id.tv_topic_name)
    TextView mTvTopicName;
    @BindView(R.id.tv_topic_content)
    TextView mTvTopicContent;
    @BindView(R.id.tv_topic_count)
    TextView mTvTopicCount;
    @BindView(R.id.mConstraintLayout)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.mRelativeLayout)
    RelativeLayout mRelativeLayout;

    private TopicDetailPagerAdapter pagerAdapter;
    private int verticalOffset;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_detail);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarTransparent(this, View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // New params copy the existing ones and then force the background into a square whose side
        // is the screen's short side, so a 1080x2340 screen gives a 1080x1080 header.
        ConstraintLayout.LayoutParams linearLayoutParams = new ConstraintLayout.LayoutParams(mBgTopic.getLayoutParams());
        linearLayoutParams.height = DeviceUtil.getScreenShortSide();
        linearLayoutParams.width = DeviceUtil.getScreenShortSide();
        mBgTopic.setLayoutParams(linearLayoutParams);

        // The overlay gets the same square so it covers the background exactly.
        ConstraintLayout.LayoutParams viewParams = new ConstraintLayout.LayoutParams(mView.getLayoutParams());
        viewParams.height = DeviceUtil.getScreenShortSide();
        viewParams.width = DeviceUtil.getScreenShortSide();
        mView.setLayoutParams(viewParams);

        // The detail request is asynchronous, so the pager is built right away without waiting for
        // the response.
        loadTopicDetail();
        initViewPager();

        final AppBarLayout appBarLayout = findViewById(R.id.appbar);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Stored so onResume can report the latest header state; before the first callback
                // it stays 0.
                TopicDetailActivity.this.verticalOffset = verticalOffset;
                // The offset is 0 when fully expanded and negative while collapsing, so alpha is
                // min(-offset, 255): an offset of -100 gives alpha 100, and -300 clamps to 255
                // (opaque light grey).
                mTitleView.setBackgroundColor(Color.argb((-verticalOffset <= 255) ? -verticalOffset : 255, 245, 247, 250));
                // White icons and a transparent bar are used only within 120 px of fully expanded
                // and while the cover picture is not GONE. Once a type-0 response has hidden the
                // picture, this listener takes the dark branch at every offset.
                if ((-verticalOffset <= 120) && mIvTopicPic.getVisibility() != View.GONE) {
                    mTitleView.setLeftIcon(R.mipmap.top_btn_return_white);
                    mTitleView.setTitleColor(getResources().getColor(R.color.white));
                    StatusBarUtils.setStatusBarTransparent(TopicDetailActivity.this, View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                } else {
                    mTitleView.setLeftIcon(R.mipmap.top_btn_return_back);
                    mTitleView.setTitleColor(getResources().getColor(R.color.color333333));
                    StatusBarUtils.setStatusBarLightMode(TopicDetailActivity.this);
                }
                // In landscape the status bar is reset again after the calls above have changed
                // it.
                if (PolyvScreenUtils.isLandscape(TopicDetailActivity.this)) {
                    PolyvScreenUtils.reSetStatusBar(TopicDetailActivity.this, true);
                }
                // Posts 0 when the header is fully expanded and 1 at any other offset.
                EventBus.getDefault().post(new EventAppBarOffset(verticalOffset  == 0 ? 0 : 1));

            }
        });

    }

    private void loadTopicDetail() {
        // Falls back to 0 when the extra is absent; start() is the launcher that sets it.
        int topicId = getIntent().getIntExtra("topicId", 0);
        ApiRequest.getTopicDetail(topicId, new ResponseCallback<TrendsCircleBean>() {
            @Override
            public void onResponse(TrendsCircleBean response) {
                mTvTopicName.setText(response.getAppCommunityTopicData().getName());
                // Each count goes through formatCountPlus with "0" as its fallback, and the two
                // results are joined with fixed labels and a separator.
                mTvTopicCount.setText(DigitalUtlis.formatCountPlus(response.getAppCommunityTopicData().getPageView(), "0") + "浏览｜" + DigitalUtlis.formatCountPlus(response.getAppCommunityTopicData().getComments(), "0") + "讨论");
                mTvTopicContent.setText(response.getAppCommunityTopicData().getRemark());

                // Type 0 gets a plain style: the picture, overlay and description are hidden, the
                // bundled background is used, and text, icons and status bar turn dark. Every
                // other type gets white text over the blurred cover.
                if (response.getAppCommunityTopicData().getType() == 0){
                    mIvTopicPic.setVisibility(View.GONE);
                    mView.setVisibility(View.GONE);
                    mTvTopicContent.setVisibility(View.GONE);
                    mBgTopic.setImageResource(R.mipmap.topic_detail);
                    mTitleView.setLeftIcon(R.mipmap.top_btn_return_back);
                    mTitleView.setRightColor(getResources().getColor(R.color.color333333));
                    mTitleView.setTitleColor(getResources().getColor(R.color.color333333));
                    StatusBarUtils.setStatusBarLightMode(TopicDetailActivity.this);
                    mTvTopicName.setTextColor(getResources().getColor(R.color.color333333));
                    mTvTopicContent.setTextColor(getResources().getColor(R.color.color9BA0A5));
                    mTvTopicCount.setTextColor(getResources().getColor(R.color.color9BA0A5));
                }else {
                    mTitleView.setLeftIcon(R.mipmap.top_btn_return_white);
                    mTitleView.setRightColor(getResources().getColor(R.color.white));
                    mTitleView.setTitleColor(getResources().getColor(R.color.white));
                    StatusBarUtils.setStatusBarTransparent(TopicDetailActivity.this, View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    mTvTopicName.setTextColor(getResources().getColor(R.color.white));
                    mTvTopicContent.setTextColor(getResources().getColor(R.color.white80));
                    mTvTopicCount.setTextColor(getResources().getColor(R.color.white80));

                    // Blur the cover image and use it as the header background
                    Glide.with(BaseApplication.getAppInstance()).asBitmap().load(response.getAppCommunityTopicData().getCoverUrl()).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Copies the bitmap into an input allocation and makes an output of
                            // the same type. It runs the intrinsic blur at radius 25, the largest
                            // ScriptIntrinsicBlur accepts, then copies the result back into the
                            // same bitmap before destroying the context.
                            RenderScript rs = RenderScript.create(BaseApplication.getAppInstance());
                            Allocation input = Allocation.createFromBitmap(rs, resource);
                            Allocation output = Allocation.createTyped(rs, input.getType());
                            ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, android.renderscript.Element.U8_4(rs));
                            script.setInput(input);
                            script.setRadius(25f);
                            script.forEach(output);
                            output.copyTo(resource);
                            rs.destroy();

                            mBgTopic.setImageBitmap(resource);
                        }
                    });

                    // The sharp cover is loaded separately from the same URL and shown with
                    // corners rounded to 8 dp.
                    mIvTopicPic.setVisibility(View.VISIBLE);
                    mIvTopicPic.setRectAdius(DeviceUtil.dpToPxRoundedApp(8.0f));
                    GlideUtils.loadUrl(response.getAppCommunityTopicData().getCoverUrl(), mIvTopicPic);
                }


            }

            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(TopicDetailActivity.this, "话题加载失败", Toast.LENGTH_SHORT).show();
                // Disables the comment entry, because onclick passes the displayed topic name,
                // which never got set.
                findViewById(R.id.relative_comment).setEnabled(false);
            }
        });
    }


    private void initViewPager() {
        // The adapter is created once; later calls only notify it that data changed.
        if (pagerAdapter == null) {
            pagerAdapter = new TopicDetailPagerAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.notifyDataSetChanged();
        }
        mViewPager.setOffscreenPageLimit(4);
    }

    /**
     * Launches this screen for one topic id; the id is read again both in loadTopicDetail and for
     * every page the adapter creates.
     */
    public static void start(Activity context, int topicId) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra("topicId", topicId);
        context.startActivity(intent);
    }


    @Override
    public void onPause() {
        super.onPause();
        // On pause it posts the topic-paused flag and a play-video event with an empty id and
        // false. It also forces portrait so the screen is upright when it resumes.
        EventBus.getDefault().post(new EventTopicPause(true));
        EventBus.getDefault().post(new EventStudyCirclePlayVideo("", false));
        PolyvScreenUtils.setPortrait(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().post(new EventTopicPause(false));
        EventBus.getDefault().post(new EventStudyCirclePlayVideo("", false));
        // Re-posts the header state from the last offset callback so listeners that were paused
        // see where the app bar currently is.
        EventBus.getDefault().post(new EventAppBarOffset(verticalOffset == 0 ? 0 : 1));
    }

    /**
     * Pager adapter with one page; it also implements the tab-view callbacks of TabPagerAdapter.
     */
    private class TopicDetailPagerAdapter extends FragmentPagerAdapter implements TabPagerAdapter {

        TopicDetailPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each call builds a new SquareFragment for the topic with mode 5;
            // FragmentPagerAdapter asks for it only when no fragment for that position is already
            // attached.
            return SquareFragment.newInstanceForTopic(5, getIntent().getIntExtra("topicId", 0));
        }

        @Override
        public View getTabView(View convertView, int position) {
            if (convertView == null) {
                // Inflates system_tab_view with no parent when no view is offered for reuse.
                convertView = LayoutInflater.from(BaseApplication.getAppInstance()).inflate(R.layout.system_tab_view, null);
            }
            TextView tvTab = convertView.findViewById(R.id.label_tab);
            tvTab.setText("mTabs[position]");
            return convertView;
        }

        @Override
        public void setTextColor(View view, boolean selected, int position) {

        }

        @Override
        public void setTabSelected(View view, boolean selected, int position) {
            // A selected tab is drawn at 16 sp, bold and dark; an unselected one at the same size,
            // normal weight and grey, centred in both cases.
            TextView tv = view.findViewById(R.id.label_tab);
            tv.setSelected(selected);
            tv.setTextSize(16);
            tv.setTextColor(getResources().getColor(selected ? R.color.color333333 : R.color.color9BA0A5));
            tv.setGravity(Gravity.CENTER);
            tv.setTypeface(Typeface.defaultFromStyle(selected ? Typeface.BOLD : Typeface.NORMAL));
        }

        @Override
        public void onTabReselected(View view, int position) {

        }

        @Override
        public int getCount() {
            // Exactly one page, the topic's post list.
            return 1;
        }
    }




    @Override
    public void onBackPressed() {
        // In landscape, back only rotates to portrait. Otherwise it does the normal back and then
        // finishIfOnTop for this activity.
        if (PolyvScreenUtils.isLandscape(this)) {
            PolyvScreenUtils.setPortrait(this);
        } else {
            super.onBackPressed();
            ActivityManagerUtil.getInstance().finishIfOnTop(this);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // In landscape the container is shown and the shared video view is moved into it. A view
        // that still has a parent cannot be added elsewhere, so its old parent is emptied first;
        // removeAllViews clears every child of that parent.
        if (PolyvScreenUtils.isLandscape(this)) {
            mRelativeLayout.setVisibility(View.VISIBLE);
            if(PolyvVideoFun.rootView.getParent() != null) {
                ViewGroup parent = (ViewGroup) PolyvVideoFun.rootView.getParent();
                if (parent != null) {
                    parent.removeAllViews();
                }
            }
            mRelativeLayout.addView(PolyvVideoFun.rootView);
        } else {
            mRelativeLayout.setVisibility(View.GONE);
        }
        // Back in portrait, the decor is restored through setDecorVisible1; in landscape the 16:9
        // height is logged.
        if (!PolyvScreenUtils.isLandscape(this)) {
            PolyvScreenUtils.setDecorVisible1(this);
        } else {
            Log.e("高度", PolyvScreenUtils.getHeight16_9() + "");
        }
    }

    @OnClick(R.id.relative_comment)
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.relative_comment:
                // Opens the post editor prefilled with whatever topic name the header currently
                // shows.
                SendTrendsActivity.startWithTopic(this, mTvTopicName.getText().toString());
                break;
        }
    }
}
