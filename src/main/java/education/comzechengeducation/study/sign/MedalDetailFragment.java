/*
 * Shows one medal page: the MedalDetailDataList placed in the arguments by newInstance() is read
 * in onViewCreated(), which shows the Lottie animation only when the medal state is 3 and loads
 * the medal image with Glide, shading the part of it below the task-progress line.
 * setUserVisibleHint() plays or stops the animation as the page is shown or hidden; when it cannot
 * start the animation right away it sets pendingAnimation, which onViewCreated() honours after a
 * 400 ms delay. Arguments from newInstance() are required, since both methods dereference
 * medalDataList.
 */
package education.comzechengeducation.study.sign;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.bean.mine.MedalDetailDataList;

public class MedalDetailFragment extends BaseFragment {
    @BindView(R.id.animation_view)
    LottieAnimationView mAnimationView;
    @BindView(R.id.mImageView)
    ImageView mImageView;
    private MedalDetailDataList medalDataList;
    /**
     * True when the page became visible but the animation was not started at once; onViewCreated()
     * plays it after a delay and resets the flag.
     */
    private boolean pendingAnimation = false;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_medal_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            // The key must match the one written by newInstance().
            this.medalDataList = (MedalDetailDataList) getArguments().get("medalDetailDataList");
        }
        // State 3 is the only state that makes the animation view visible.
        if (this.medalDataList.getMedalState() == 3) {
            this.mAnimationView.setVisibility(View.VISIBLE);
        } else {
            this.mAnimationView.setVisibility(View.GONE);
        }
        if (this.pendingAnimation) {
            // A Handler created on the main thread posts to the main looper, so playAnimation()
            // runs on the UI thread 400 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MedalDetailFragment.this.mAnimationView.playAnimation();
                    MedalDetailFragment.this.pendingAnimation = false;
                }
            }, 400L);
        }
        // Glide.with(this) ties the request to this fragment's lifecycle; the target receives the
        // decoded Bitmap instead of writing straight into the ImageView.
        Glide.with(this).asBitmap().load(this.medalDataList.getMedalImgUrl()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Overlay a tint on the medal image according to the task progress
                Paint paint = new Paint();
                // The overlay is drawn into a copy of the loaded bitmap, so it is baked in before the
                // image is shown.
                Bitmap bitmap = resource.copy(Bitmap.Config.ARGB_8888, true);
                // Canvas needs a mutable bitmap, which copy(..., true) supplies.
                Canvas canvas = new Canvas(bitmap);
                paint.setColor(MedalDetailFragment.this.getResources().getColor(R.color.color121212_5));
                // SRC_ATOP paints only where the bitmap already has alpha, so transparent pixels
                // around the medal stay transparent.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
                double taskProgressPercent = MedalDetailFragment.this.medalDataList.getTaskProgressPercent();
                double height = resource.getHeight();
                // The progress is used as a fraction of the height: with 0.25 and a height of 200,
                // d is 50 and the rectangle covers rows 50 to 200, shading the lower three
                // quarters; 1.0 shades nothing and 0 shades all of it.
                double d = taskProgressPercent * height;
                canvas.drawRect(0.0f, (float) d, (float) resource.getWidth(), resource.getHeight(), paint);
                MedalDetailFragment.this.mImageView.setImageBitmap(bitmap);
            }
        });
    }

    /**
     * This hint can arrive before onViewCreated(), while mAnimationView is still null.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (this.mAnimationView != null && this.medalDataList.getMedalState() == 3) {
                this.mAnimationView.setVisibility(View.VISIBLE);
                this.mAnimationView.playAnimation();
                return;
            }
            // Reached when the view is not yet bound or the state is not 3.
            this.pendingAnimation = true;
            return;
        }
        // When hidden, a bound animation is hidden and cancelled; the flag is cleared only if the
        // view is not bound yet.
        if (this.mAnimationView != null) {
            this.mAnimationView.setVisibility(View.GONE);
            this.mAnimationView.cancelAnimation();
            return;
        }
        this.pendingAnimation = false;
    }

    /**
     * Factory that stores the data as a Serializable argument, so it survives fragment recreation
     * and is read back in onViewCreated().
     */
    public static MedalDetailFragment newInstance(MedalDetailDataList dataList) {
        MedalDetailFragment fragment = new MedalDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("medalDetailDataList", dataList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData() {
    }
}
