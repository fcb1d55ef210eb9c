/*
 * Shows one picture or video from a list of question media, chosen by position. onViewCreated
 * reads the list, position and index from the arguments, loads the picture or the video cover, and
 * keeps the fragment registered with EventBus until onDestroyView. Tapping a video broadcasts
 * EventVideoPause so every registered page resets; the page then moves the shared PolyvVideoFun
 * player into itself and copies index into swipeIndex. Pausing, an IndexRangeEvent, becoming
 * visible and a broadcast pause all lead to loadDataIfReady. In landscape that pauses the player;
 * in portrait it detaches the player and shows the picture again.
 */
package education.comzechengeducation.question.mating;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.util.PolyvScreenUtils;
import com.easefun.polyvsdk.vo.PolyvVideoVO;

import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.bean.question.QuestionTitleMediaUrlList;
import education.comzechengeducation.circle.PolyvVideoFun;
import education.comzechengeducation.event.EventVideoPause;
import education.comzechengeducation.event.IndexRangeEvent;
import education.comzechengeducation.util.StringUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class VideoAndPictureFragment extends BaseFragment {

    @BindView(R.id.mRelativeLayout)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.relative_picture)
    RelativeLayout mRelativePicture;
    @BindView(R.id.relative_video)
    RelativeLayout mRelativeVideo;
    @BindView(R.id.iv_first_image)
    ImageView mIvFirstImage;
    @BindView(R.id.iv_picture)
    ImageView mIvPicture;

    private ArrayList<QuestionTitleMediaUrlList> mediaUrlList;
    /**
     * Every item access goes through mediaUrlList.get(position), so position must be a valid index
     * into the list.
     */
    private int position;
    /**
     * Used only to set PolyvVideoFun.swipeIndex when this page starts playback.
     */
    private int index;

    public static VideoAndPictureFragment newInstance(ArrayList<QuestionTitleMediaUrlList> mediaUrlList, int position, int index) {
        VideoAndPictureFragment videoAndPictureFragment = new VideoAndPictureFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("questionTitleMediaUrlList", mediaUrlList);
        bundle.putInt("position", position);
        bundle.putInt("index", index);
        videoAndPictureFragment.setArguments(bundle);
        return videoAndPictureFragment;
    }

    /**
     * Runs on the worker thread started from onViewCreated and only builds a message; a null or
     * empty URL or a JSONException posts an empty cover string.
     */
    Runnable firstImageRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                PolyvVideoVO video = null;
                String url = mediaUrlList.get(position).getUrl();
                if (!StringUtil.isNullOrEmpty(url)) {
                    try {
                        video = PolyvSDKUtil.loadVideoJSON2Video(url);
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
     * Created without a looper argument, so it runs on the looper of the thread that constructs
     * the fragment.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            // The cover is written back onto the item, so a later bind of the same item object
            // finds a first video URL and loads it without a new lookup.
            mediaUrlList.get(position).setFirstVideoUrl(bundle.getString("image"));
            Glide.with(BaseApplication.getAppInstance()).load(bundle.getString("image")).into(mIvFirstImage);

        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_video_and_picture, container, false);

        return v;
    }

    /**
     * Tapping the outer layout opens SeeVideoPictureActivity with the whole list and this
     * position.
     */
    @OnClick({R.id.mConstraintLayout})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.mConstraintLayout:
                SeeVideoPictureActivity.start8(activity, mediaUrlList, position);
                break;
            default:
                break;
        }
    }

    /**
     * Nothing is deferred here; setup happens in onViewCreated.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        //注册EventBus注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (getArguments() != null) {
            mediaUrlList = (ArrayList<QuestionTitleMediaUrlList>) getArguments().get("questionTitleMediaUrlList");
            position = (int) getArguments().get("position");
            index = (int) getArguments().get("index");
        }

        if (mediaUrlList.get(position).getMediaType() == 1) {  //图片
            mRelativeLayout.setVisibility(View.GONE);

            // Loaded through the application context, so the request is not cancelled with this
            // fragment.
            Glide.with(BaseApplication.getAppInstance()).load(mediaUrlList.get(position).getUrl() + "?imageView2/2/w/1080").into(mIvPicture);

        } else {   //视频
            mRelativeLayout.setVisibility(View.VISIBLE);


            if (StringUtil.isNullOrEmpty(mediaUrlList.get(position).getFirstVideoUrl())) {
                new Thread(firstImageRunnable).start();
            } else {
                Glide.with(BaseApplication.getAppInstance()).load(mediaUrlList.get(position).getFirstVideoUrl()).into(mIvFirstImage);
            }

            mRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PolyvVideoFun.swipeIndex = index;
                    // Posting from the main thread delivers MAIN-mode events at once, so every
                    // registered page, this one included, runs loadDataIfReady before the next
                    // lines. In portrait that detaches the player and shows the pictures again;
                    // only after that does this page hide its picture and take the player.
                    EventBus.getDefault().post(new EventVideoPause());
                    mRelativePicture.setVisibility(View.GONE);
                    mRelativeVideo.addView(PolyvVideoFun.rootView);
                    PolyvVideoFun.setVideo(mediaUrlList.get(VideoAndPictureFragment.this.position).getUrl(), PolyvVideoFun.bitRate, true, false);

                }
            });
        }


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible broadcasts a pause to every registered page, not only this one, so a
        // player left in another page is reset.
        if (getUserVisibleHint() && mRelativePicture != null) {
            EventBus.getDefault().post(new EventVideoPause());
        }
    }


    /**
     * 暂停视频
     * 如果视频全屏状态  则暂停视频
     * 如果非全屏状态  直接替换即可
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventVideoPause(EventVideoPause event) {
        // The view check skips the reset while this page has no bound views.
        if (mRelativePicture != null) {
            loadDataIfReady();
        }
    }

    /**
     * 点击下一个上一个
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventVideoPauseAndNext(IndexRangeEvent event) {
        // Moving to another item resets the player the same way a pause does.
        if (mRelativePicture != null) {
            loadDataIfReady();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mRelativePicture != null) {
            loadDataIfReady();
        }
    }

    private void loadDataIfReady() {
        // In landscape the player is only paused: it stays attached and the picture stays hidden.
        if (PolyvScreenUtils.isLandscape(activity)) {
            if (PolyvVideoFun.videoView != null) PolyvVideoFun.videoView.pause();
        } else {
            // Detaches rootView from whatever container holds it, even another page's, after
            // calling setVideo with this item's URL and the third flag false.
            if (PolyvVideoFun.rootView != null && PolyvVideoFun.rootView.getParent() != null) {
                PolyvVideoFun.setVideo(mediaUrlList.get(position).getUrl(), PolyvVideoFun.bitRate, false, false);

                ViewGroup viewGroup = (ViewGroup) PolyvVideoFun.rootView.getParent();
                if (viewGroup != null) {
                    viewGroup.removeAllViews();
                }
            }
            // In portrait the picture is shown again whether or not the player was attached.
            mRelativePicture.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        //反注册EventBus 解注册
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
