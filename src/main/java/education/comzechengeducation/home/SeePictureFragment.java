/*
 * Shows one picture in the pager, chosen by the url argument that newInstance stores.
 * onViewCreated takes one of three routes. With no url it loads a static screenshot. A path not
 * starting with http is compressed to a file and then loaded. A web address first shows a small
 * version in the plain image view and then swaps to the full image or animated GIF once it is
 * ready. Taps on the zoomable image are forwarded to the host while it is attached, provided it
 * implements OnPictureClickListener.
 */
package education.comzechengeducation.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nanchen.compresshelper.CompressHelper;

import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.view.ZoomImageView;

import java.io.File;

public class SeePictureFragment extends BaseFragment {
    @BindView(R.id.iv_pic)
    ZoomImageView mIvPic;
    @BindView(R.id.iv_pic1)
    ImageView mIvPic1;

    /**
     * Set in onAttach only when the host implements the interface and cleared in onDetach; while
     * it is null, taps are ignored.
     */
    private OnPictureClickListener listener;

    public static SeePictureFragment newInstance(String url) {
        SeePictureFragment fragment = new SeePictureFragment();
        Bundle bundle = new Bundle();
        // Stored as Serializable and read back with get plus a cast to String, so the value must
        // be a String or null.
        bundle.putSerializable("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnPictureClickListener) {
            listener = (OnPictureClickListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_see_picture, container, false);
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // A null url and an empty url both take this branch, as happens after startForResult.
        if (getArguments().get("url")==null||TextUtils.isEmpty((String)getArguments().get("url"))){
            Glide.with(BaseApplication.getAppInstance()).load(ClassRoomActivity.screenshot).into(mIvPic);
        }else {
            // Any string not starting with http is treated as a local file path, and it is
            // compressed to at most 1080 wide and 19200 high at quality 80 before loading.
            if (!((String) getArguments().get("url")).startsWith("http")) {
                // 本地图片先压缩再显示
                File file = new CompressHelper.Builder(activity)
                        .setMaxWidth(1080f)
                        .setMaxHeight(19200f)
                        .setQuality(80)
                        .build()
                        .compressToFile(new File((String) getArguments().get("url")));
                // Local images skip the thumbnail step, so the zoom view is shown straight away
                // and the plain view is hidden.
                Glide.with(BaseApplication.getAppInstance()).load(file.getPath()).into(mIvPic);
                mIvPic.setVisibility(View.VISIBLE);
                mIvPic1.setVisibility(View.INVISIBLE);
            } else {
                // Appends "?imageView2/2/w/196" to the url and loads the result into the plain
                // image view, which stays visible while the full image loads.
                GlideUtils.loadUrl((String) getArguments().get("url")+"?imageView2/2/w/196",mIvPic1);
                // A url ending in ".gif" is loaded as a GifDrawable, and the callback starts its
                // animation explicitly after setting it on the view.
                if (((String) getArguments().get("url")).endsWith(".gif")){
                    Glide.with(this).asGif().load((String) getArguments().get("url")).into(new SimpleTarget<GifDrawable>() {
                        @Override
                        public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                            mIvPic.setImageDrawable(resource);
                            resource.start();
                            mIvPic.setVisibility(View.VISIBLE);
                            mIvPic1.setVisibility(View.INVISIBLE);
                        }
                    });
                }else {
                    Glide.with(this).load((String) getArguments().get("url")).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // Visibility is swapped only in these callbacks, so the small version
                            // stays on screen until the full image has arrived.
                            mIvPic.setImageDrawable(resource);
                            mIvPic.setVisibility(View.VISIBLE);
                            mIvPic1.setVisibility(View.INVISIBLE);
                        }
                    });
                }
            }
        }

        // Only the zoom view forwards taps, and the null check covers taps that arrive after
        // onDetach.
        mIvPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPictureClick();
                }
            }
        });
    }

    /**
     * Implemented by the host activity, such as SeePictureActivity, which either closes or toggles
     * its bars.
     */
    public interface OnPictureClickListener {
        void onPictureClick();
    }

}
