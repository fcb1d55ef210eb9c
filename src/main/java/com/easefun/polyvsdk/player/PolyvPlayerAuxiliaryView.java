/*
 * Covers the player with a black layer holding one full-size image, used either for an advert or
 * for a start image. Showing an advert records it and notes whether the linked video view was
 * paused in a playback state at that moment. isPauseAdvert reports that note while the layer is
 * visible. Tapping the image opens the advert's address with an ACTION_VIEW intent when one is
 * present. hide and the start-image show both clear the advert and the flag.
 */
package com.easefun.polyvsdk.player;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.vo.PolyvADMatterVO;

/**
 * 图片广告和片头图片
 */
public class PolyvPlayerAuxiliaryView extends FrameLayout {
    ImageView mIvImage;
    private PolyvVideoView videoView;
    private PolyvADMatterVO adMatter;
    private boolean pauseAdvert;

    public PolyvPlayerAuxiliaryView(Context context) {
        this(context, null);
    }

    public PolyvPlayerAuxiliaryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvPlayerAuxiliaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        mIvImage = new ImageView(context);
        mIvImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mIvImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIvImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an advert with a non-empty address reacts; a start image has no advert, so
                // taps on it do nothing.
                if (adMatter != null && !TextUtils.isEmpty(adMatter.getAddrUrl())) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adMatter.getAddrUrl()));
                    // NEW_TASK lets the intent start from a context that is not an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                }
            }
        });
        setVisibility(View.GONE);
    }

    public void setPolyvVideoView(PolyvVideoView videoView) {
        this.videoView = videoView;
    }

    /**
     * 广告；视频暂停时显示的是暂停广告
     */
    public void show(PolyvADMatterVO adMatter) {
        this.adMatter = adMatter;
        // True only when a video view is set, is in a playback state and is not playing; any other
        // case counts as a normal advert.
        pauseAdvert = videoView != null && videoView.isInPlaybackState() && !videoView.isPlaying();
        // Clears any picture left from an earlier show.
        mIvImage.setImageDrawable(null);
        setVisibility(View.VISIBLE);
    }

    /**
     * 片头图片
     */
    public void show(String imageUrl) {
        adMatter = null;
        pauseAdvert = false;
        if (!TextUtils.isEmpty(imageUrl)) {
            // A null or empty URL still shows the layer, and the ImageView keeps what it held.
            Glide.with(getContext().getApplicationContext()).load(imageUrl).into(mIvImage);
        }
        setVisibility(View.VISIBLE);
    }

    public boolean isPauseAdvert() {
        // Visibility is checked as well, so a hidden layer never reports a pause advert even if
        // the flag was left set.
        return getVisibility() == View.VISIBLE && pauseAdvert;
    }

    public void hide() {
        adMatter = null;
        pauseAdvert = false;
        setVisibility(View.GONE);
    }
}
