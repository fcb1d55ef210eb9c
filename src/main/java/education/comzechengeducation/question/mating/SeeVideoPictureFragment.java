/*
 * Shows one question media item full screen, either as a zoomable picture or as a video cover that
 * becomes a player when tapped. newInstance writes the item into the arguments bundle, and
 * onViewCreated reads it back and picks the picture or video branch by media type. For a video
 * with no stored cover, firstImageRunnable looks the cover up on a worker thread and passes it to
 * handler, which loads it into the view. Playback uses the player view held statically in
 * PolyvVideoFun, which VideoAndPictureFragment also uses. A tap moves that view into this page,
 * and loadDataIfReady takes it out again when the page pauses or becomes visible.
 */
package education.comzechengeducation.question.mating;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.vo.PolyvVideoVO;

import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.bean.question.QuestionTitleMediaUrlList;
import education.comzechengeducation.circle.PolyvVideoFun;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.StringUtil;
import education.comzechengeducation.view.ZoomImageView;

import org.json.JSONException;

public class SeeVideoPictureFragment extends BaseFragment {

    @BindView(R.id.iv_pic)
    ZoomImageView mIvPic;
    @BindView(R.id.mRelativeLayout)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.iv_first_image)
    ImageView mIvFirstImage;
    @BindView(R.id.relative_video)
    RelativeLayout mRelativeVideo;
    @BindView(R.id.relative_picture)
    RelativeLayout mRelativePicture;

    private QuestionTitleMediaUrlList mediaUrlList;
    private PictureClickListener listener;

    /**
     * The item is stored under the key that onViewCreated reads back, and arguments are kept when
     * the framework recreates the fragment; putSerializable requires the item to be Serializable.
     */
    public static SeeVideoPictureFragment newInstance(QuestionTitleMediaUrlList mediaUrlList) {
        SeeVideoPictureFragment videoAndPictureFragment = new SeeVideoPictureFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("questionTitleMediaUrlList", mediaUrlList);
        videoAndPictureFragment.setArguments(bundle);
        return videoAndPictureFragment;
    }

    /**
     * Runs on the thread started in onViewCreated, so it touches no views and only builds a
     * message for handler; mediaUrlList is set before that thread starts.
     */
    Runnable firstImageRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                PolyvVideoVO video = null;

                // With a null or empty URL no lookup is made, video stays null and an empty string
                // is posted as the cover.
                if (mediaUrlList.getUrl() != null && !TextUtils.isEmpty(mediaUrlList.getUrl())) {
                    try {
                        // A JSONException is only logged, and the empty-string cover is posted in
                        // that case too.
                        video = PolyvSDKUtil.loadVideoJSON2Video(mediaUrlList.getUrl());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putString("image", video == null ? "" : video.getFirstImage());
                message.setData(bundle);

                handler.sendMessage(message);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, and
     * handleMessage and the Glide load run there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            // Glide is given the application instance rather than this fragment, so the request is
            // not tied to this fragment's lifecycle.
            Glide.with(BaseApplication.getAppInstance()).load(bundle.getString("image")).into(mIvFirstImage);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_see_video_and_picture, container, false);

        return v;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Prepares the shared player with the screen's short and long sides before any tap can
        // attach rootView to this page.
        PolyvVideoFun.startWithSize(activity, DeviceUtil.getScreenShortSide(), DeviceUtil.getScreenLongSide(), true);

        mediaUrlList = (QuestionTitleMediaUrlList) getArguments().get("questionTitleMediaUrlList");

        if (mediaUrlList.getMediaType() == 1) {  //图片
            mRelativeLayout.setVisibility(View.GONE);
            // The suffix test is case-sensitive: only a lowercase .gif URL takes the animated
            // path, and anything else is decoded as a still Drawable.
            if (mediaUrlList.getUrl().endsWith(".gif")) {
                Glide.with(this)
                        .asGif()
                        .load(mediaUrlList.getUrl())
                        .into(new SimpleTarget<GifDrawable>() {
                            @Override
                            public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                                mIvPic.setImageDrawable(resource);
                                // A GifDrawable handed to a custom target does not animate until
                                // start is called.
                                resource.start();
                                mIvPic.setVisibility(View.VISIBLE);
                            }
                        });
            } else {
                Glide.with(this)
                        .load(mediaUrlList.getUrl())
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                mIvPic.setImageDrawable(resource);
                                mIvPic.setVisibility(View.VISIBLE);
                            }
                        });
            }
        } else {   //视频
            mRelativeLayout.setVisibility(View.VISIBLE);

            // Only a null or empty stored cover starts the background lookup; otherwise the stored
            // URL is loaded directly.
            if (StringUtil.isNullOrEmpty(mediaUrlList.getFirstVideoUrl())) {
                new Thread(firstImageRunnable).start();
            } else {
                GlideUtils.loadUrl(mediaUrlList.getFirstVideoUrl(), mIvFirstImage);
            }
            mRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A view can have only one parent, and addView throws if rootView is still
                    // attached, so it is detached first; removeAllViews clears every child of that
                    // parent, not only the player.
                    if (PolyvVideoFun.rootView.getParent() != null) {
                        ViewGroup viewGroup = (ViewGroup) PolyvVideoFun.rootView.getParent();
                        if (viewGroup != null) {
                            viewGroup.removeAllViews();
                        }
                    }
                    mRelativePicture.setVisibility(View.GONE);
                    mRelativeVideo.addView(PolyvVideoFun.rootView);
                    // Starts this item's URL in the shared player; loadDataIfReady calls the same
                    // method with the third flag false.
                    PolyvVideoFun.setVideo(mediaUrlList.getUrl(), PolyvVideoFun.bitRate, true, false);

                }
            });
        }

        mIvPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps reach the host only if it implements PictureClickListener; otherwise
                // listener is null and the tap is ignored.
                if (listener != null) listener.onPictureClick();
            }
        });

    }

    /**
     * Nothing is deferred here; all setup happens in onViewCreated.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive before the views are bound, so the bound container is
        // checked before the reset touches it.
        if (getUserVisibleHint() && mRelativePicture != null) {
            loadDataIfReady();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the page detaches the player and shows the picture again, so the page returns in
        // its picture state.
        loadDataIfReady();
    }

    // 停止播放并移除播放器视图，重新显示图片
    private void loadDataIfReady() {
        // Only whether rootView has some parent is checked, so the player is detached even from a
        // container that is not in this page; the picture is shown again in every case.
        if (PolyvVideoFun.rootView != null && PolyvVideoFun.rootView.getParent() != null) {
            PolyvVideoFun.setVideo(mediaUrlList.getUrl(), PolyvVideoFun.bitRate, false, false);

            ViewGroup viewGroup = (ViewGroup) PolyvVideoFun.rootView.getParent();
            if (viewGroup != null) {
                viewGroup.removeAllViews();
            }
        }
        mRelativePicture.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host that implements the interface receives picture taps.
        if (context instanceof PictureClickListener) {
            this.listener = (PictureClickListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference once the fragment is detached.
        this.listener = null;
    }

    /**
     * Implemented by the host activity to react to taps on the picture.
     */
    public interface PictureClickListener {
        void onPictureClick();
    }
}
