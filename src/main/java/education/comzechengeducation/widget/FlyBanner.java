/*
 * Image carousel: a ViewPager fills the layout and a row of dots sits at its bottom. Each
 * setImagesUrl overload takes one URL per item from its bean type and hands the list to setUrls,
 * which replaces the pages, rebuilds the dots and restarts auto play. Pages load through Glide,
 * with rounded corners and side padding once the radius overload has set them, and taps report the
 * page position. Auto play advances one page every 4 s, wrapping to the first, and pauses while
 * the view is detached.
 */
package education.comzechengeducation.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import education.comzechengeducation.bean.home.AdBean;
import education.comzechengeducation.bean.question.ImgList;
import education.comzechengeducation.bean.study.LearningCircleRotationDataList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 轮播图: 网络图片横向翻页，底部圆点指示，可自动轮播，点击回调位置
 */
public class FlyBanner extends RelativeLayout {

    private static final int AUTO_PLAY_INTERVAL = 4000;

    private final ViewPager mViewPager;
    private final LinearLayout mPointLayout;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Shared by the adapter, the dots and the auto-play task; replaced as a whole by setUrls.
     */
    private final List<String> mUrls = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private boolean mAutoPlay;
    /**
     * Corner radius in px, together with the image side padding below, set only by the
     * five-argument overload and kept for later calls of the other overloads.
     */
    private int mRadius;
    private int mImageMargin;
    private final float mDensity;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (mUrls.size() > 1) {
                // Modulo wraps the last page to the first: with 3 pages, item 2 goes to 0.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mUrls.size());
                // Reposts itself only while there is more than one page, so the chain stops if the
                // list shrinks to one.
                mHandler.postDelayed(this, AUTO_PLAY_INTERVAL);
            }
        }
    };

    public FlyBanner(Context context) {
        this(context, null);
    }

    public FlyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPointLayout = new LinearLayout(context);
        mPointLayout.setGravity(Gravity.CENTER);
        LayoutParams pointParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        pointParams.addRule(ALIGN_PARENT_BOTTOM);
        pointParams.bottomMargin = (int) (8 * mDensity);
        addView(mPointLayout, pointParams);
        // Keeps the highlighted dot in step with both swipes and auto-play page changes.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectPoint(position);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setImagesUrl(ArrayList<ImgList> list) {
        setImagesUrl(list, true);
    }

    public void setImagesUrl(ArrayList<ImgList> list, boolean autoPlay) {
        List<String> urls = new ArrayList<>();
        for (ImgList item : list) {
            urls.add(item.getImgUrl());
        }
        setUrls(urls, autoPlay);
    }

    public void setImagesUrl(String[] urls, boolean autoPlay) {
        setUrls(Arrays.asList(urls), autoPlay);
    }

    /**
     * @param radiusDp    图片圆角(dp)
     * @param marginPx    图片左右留白(px)
     * @param pageMarginPx 页间距(px)
     */
    public void setImagesUrl(ArrayList<LearningCircleRotationDataList> list, int radiusDp, int marginPx, int pageMarginPx, boolean autoPlay) {
        // radiusDp 8 at density 2 gives 16 px; both margins are already pixels and are used as
        // given.
        mRadius = (int) (radiusDp * mDensity);
        mImageMargin = marginPx;
        mViewPager.setPageMargin(pageMarginPx);
        List<String> urls = new ArrayList<>();
        for (LearningCircleRotationDataList item : list) {
            urls.add(item.getBannerUrl());
        }
        setUrls(urls, autoPlay);
    }

    /**
     * 全屏banner
     */
    public void setImagesUrl1(ArrayList<AdBean> list, boolean autoPlay) {
        List<String> urls = new ArrayList<>();
        for (AdBean item : list) {
            urls.add(item.getPicUrl());
        }
        setUrls(urls, autoPlay);
    }

    public void setPointsIsVisible(boolean visible) {
        mPointLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    private void setUrls(List<String> urls, boolean autoPlay) {
        mHandler.removeCallbacks(mAutoPlayTask);
        mUrls.clear();
        // Copies the elements, so later changes to the caller's list or array do not reach the
        // pager.
        mUrls.addAll(urls);
        mAutoPlay = autoPlay;
        // A new adapter makes the pager build every page from the new list.
        mViewPager.setAdapter(new BannerAdapter());
        mPointLayout.removeAllViews();
        int size = (int) (6 * mDensity);
        // Dots are built only for two or more images, so a single image shows none; each is a 6 dp
        // square with 3 dp on either side.
        for (int i = 0; i < mUrls.size() && mUrls.size() > 1; i++) {
            View point = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            mPointLayout.addView(point, params);
        }
        // Highlights the first dot for the freshly set list.
        selectPoint(0);
        startAutoPlay();
    }

    private void selectPoint(int position) {
        for (int i = 0; i < mPointLayout.getChildCount(); i++) {
            // A fresh oval per dot: white for the current page, half-transparent white for the
            // rest.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(i == position ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            mPointLayout.getChildAt(i).setBackground(drawable);
        }
    }

    private void startAutoPlay() {
        mHandler.removeCallbacks(mAutoPlayTask);
        // Runs only with auto play requested and at least two pages; it is also called on attach,
        // so a paused carousel resumes.
        if (mAutoPlay && mUrls.size() > 1) {
            mHandler.postDelayed(mAutoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the repeating task so it does not keep posting while off screen.
        mHandler.removeCallbacks(mAutoPlayTask);
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The page object returned by instantiateItem is the ImageView itself.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(mImageMargin, 0, mImageMargin, 0);
            if (mRadius > 0) {
                // CenterCrop comes first so the rounded corners clip the cropped image; the
                // padding from mImageMargin leaves the side gaps.
                Glide.with(container.getContext()).load(mUrls.get(position)).transform(new CenterCrop(), new RoundedCorners(mRadius)).into(imageView);
            } else {
                Glide.with(container.getContext()).load(mUrls.get(position)).into(imageView);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // position is fixed when the page is created and matches its index in
                        // mUrls.
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the ImageView that instantiateItem added, so the pager holds only the pages
            // it keeps alive.
            container.removeView((View) object);
        }
    }
}
