/*
 * Shows a bottom sheet listing note items to be read aloud, with a three-way voice choice and an
 * in-order or single-item play mode, both saved in AnyPref and marked by sliding indicator views.
 * Rows take their text from mData, and their playing state, icon and percent progress from the
 * static media player and isPlaying flag in StarchDetailActivity, which the adapter polls every
 * 100 ms through a runnable that reschedules itself. Tapping a row either pauses or resumes that
 * player directly or passes the position to the listener to play. setData supplies the list and
 * two indices: mVideoIndex for the playing row and mIndex for the row the locate button scrolls
 * to.
 */
package education.comzechengeducation.widget.dialog;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;

import education.comzechengeducation.R;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.question.NotesDetailsList;
import education.comzechengeducation.question.starch.StarchDetailActivity;
import education.comzechengeducation.util.BottomBar;
import education.comzechengeducation.widget.CircleProgressView1;

import java.util.ArrayList;

import net.nashlegend.anypref.AnyPref;

public class BottomAiReadDialog extends com.flyco.dialog.widget.base.BottomBaseDialog<BottomAiReadDialog> {

    @BindView(R.id.tv_chengdu)
    TextView mTvChengdu;
    @BindView(R.id.tv_boy)
    TextView mTvBoy;
    @BindView(R.id.tv_girl)
    TextView mTvGirl;
    @BindView(R.id.playback_mode)
    View PlaybackMode;
    @BindView(R.id.voice_mode)
    View voiceMode;
    @BindView(R.id.tv_order_play)
    TextView mTvOrderPlay;
    @BindView(R.id.tv_single_play)
    TextView mTvSinglePlay;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created in onCreateView, so updateItem needs the view to exist first, while setData copes
     * with it being absent.
     */
    private MyAdapter adapter;
    /**
     * The adapter reads this directly on every bind, so data set before the dialog is shown still
     * appears once the list is built; it must not be null.
     */
    private ArrayList<NotesDetailsList> mData = new ArrayList<>();
    /**
     * The row treated as playing; rows compare against it on each bind, and -1 selects no row in
     * single mode.
     */
    private int mVideoIndex;
    /**
     * Once true, the adapter's polling runnable stops rescheduling itself.
     */
    private boolean isDestroy = false;
    public static Runnable runnable;
    /**
     * Runs the adapter's 100 ms polling loop.
     */
    private Handler handler = new Handler();
    /**
     * The row the locate button scrolls to; in order mode this row also supplies the locate
     * marker.
     */
    private int mIndex;
    /**
     * Marker view of the row last bound as the locate target; the locate button shows it and any
     * touch hides it.
     */
    private LottieAnimationView lottieAnimationView;
    /**
     * Loading view of the row last bound or tapped as playing; setLoadingState changes it.
     */
    private LottieAnimationView mAnimationLoading;
    /**
     * May be null; every call site checks it first.
     */
    private setOnAiReadClickListener listener;

    public BottomAiReadDialog(Context context, setOnAiReadClickListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Callbacks to the host: onPlayItemClick asks for a position to be played (row taps and voice
     * changes), and onSkipItemClick is sent on switching to single mode.
     */
    public interface setOnAiReadClickListener {
        void onPlayItemClick(int position);

        void onSkipItemClick(int position);
    }

    /**
     * Slides v sideways from its own x to tv's x over duration ms, then pins it there with a left
     * margin, because a view animation moves only the drawing. For example, with v at x=100 and tv
     * at x=300 the view slides by 200 and ends with a 300 px left margin. The new params are
     * RelativeLayout ones, so v must sit in a RelativeLayout.
     */
    private void translateAnimation(final TextView tv, final View v, int duration) {
        Animation animation = new TranslateAnimation(0, tv.getX() - v.getX(), 0, 0);
        animation.setDuration(duration);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Copying v's current params keeps its width and height; only the margins are set,
                // with top, right and bottom becoming 0.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(v.getLayoutParams());
                layoutParams.setMargins((int) tv.getX(), 0, 0, 0);
                v.setLayoutParams(layoutParams);
                v.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        v.startAnimation(animation);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On each finger-down the navigation bar is hidden again if it is shown, and any running
        // locate marker is hidden and stopped, before the touch is passed on as usual.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (BottomBar.isNavigationBarShown(mContext)) {
                BottomBar.hideNavigationBar((Activity) mContext);
            }
            if (lottieAnimationView != null) {
                lottieAnimationView.setVisibility(View.GONE);
                lottieAnimationView.cancelAnimation();
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        // Closes the dialog, then hides the navigation bar if it has reappeared.
        dismiss();
        if (BottomBar.isNavigationBarShown(mContext)) {
            BottomBar.hideNavigationBar((Activity) mContext);
        }
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public View onCreateView() {
        // The sheet takes 80% of the screen height with the background dimmed to 0.8, and tapping
        // outside or pressing back cancels it.
        heightScale(0.8f);
        final View rootView = View.inflate(mContext, R.layout.dialog_bottom_ai_read, null);
        getWindow().setDimAmount(0.8f);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // The views must be bound before the RecyclerView and the indicators below are touched.
        ButterKnife.bind(this, rootView);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        adapter = new MyAdapter(mContext);
        mRecyclerView.setAdapter(adapter);
        // The adapter starts the polling loop in its constructor, so polling begins here.
        mRecyclerView.setNestedScrollingEnabled(false);

        // The indicators start under the saved choices: play mode 0 is in-order and any other
        // value is single; voice 0 is the boy label, 1 the girl label and any other value the
        // third label. The voice indicator moves with duration 0, so it jumps straight into place.
        translateAnimation(AnyPref.getPrefs(AnyPrefConfig.sample).getInt(AnyPrefConfig.mPlayMode, 0) == 0 ? mTvOrderPlay : mTvSinglePlay, PlaybackMode, 250);
        translateAnimation(AnyPref.getPrefs(AnyPrefConfig.sample).getInt(AnyPrefConfig.mVoiceMode, 0) == 0 ? mTvBoy : AnyPref.getPrefs(AnyPrefConfig.sample).getInt(AnyPrefConfig.mVoiceMode, 0) == 1 ? mTvGirl : mTvChengdu, voiceMode, 0);
        return rootView;
    }

    public void onDestroyView() {
        // The polling loop stops after its next run.
        isDestroy = true;
    }

    /**
     * A label counts as selected when its typeface is the same bold instance that defaultFromStyle
     * returns, and tapping a selected label returns without saving or moving anything.
     */
    @OnClick({R.id.tv_chengdu, R.id.tv_boy, R.id.tv_girl, R.id.tv_single_play, R.id.tv_order_play, R.id.cl_location, R.id.tv_close})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_chengdu:
                if (mTvChengdu.getTypeface() == Typeface.defaultFromStyle(Typeface.BOLD)) {
                    return;
                }
                mTvChengdu.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvBoy.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvGirl.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // Voice value 2 goes with this label, matching the fallback branch read in
                // onCreateView.
                AnyPref.getPrefs(AnyPrefConfig.sample).putInt(AnyPrefConfig.mVoiceMode, 2).apply();
                translateAnimation(mTvChengdu, voiceMode, 250);
                // The current item is requested again, after the new voice is saved, only while
                // playing; when not playing, nothing is requested.
                if (StarchDetailActivity.isPlaying) {
                    if (listener != null) {
                        listener.onPlayItemClick(mVideoIndex);
                    }
                }
                break;
            case R.id.tv_boy:
                if (mTvBoy.getTypeface() == Typeface.defaultFromStyle(Typeface.BOLD)) {
                    return;
                }
                mTvBoy.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvGirl.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvChengdu.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // Voice value 0 goes with this label.
                AnyPref.getPrefs(AnyPrefConfig.sample).putInt(AnyPrefConfig.mVoiceMode, 0).apply();
                translateAnimation(mTvBoy, voiceMode, 250);
                if (StarchDetailActivity.isPlaying) {
                    if (listener != null) {
                        listener.onPlayItemClick(mVideoIndex);
                    }
                }

                break;
            case R.id.tv_girl:
                if (mTvGirl.getTypeface() == Typeface.defaultFromStyle(Typeface.BOLD)) {
                    return;
                }
                mTvGirl.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvBoy.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvChengdu.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // Voice value 1 goes with this label.
                AnyPref.getPrefs(AnyPrefConfig.sample).putInt(AnyPrefConfig.mVoiceMode, 1).apply();
                translateAnimation(mTvGirl, voiceMode, 250);
                if (StarchDetailActivity.isPlaying) {
                    if (listener != null) {
                        listener.onPlayItemClick(mVideoIndex);
                    }
                }
                break;
            case R.id.tv_single_play:
                if (mTvSinglePlay.getTypeface() == Typeface.defaultFromStyle(Typeface.BOLD)) {
                    return;
                }
                mTvSinglePlay.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvOrderPlay.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // Play mode 1; onBindViewHolder reads this on each bind to take its single-mode
                // branch.
                AnyPref.getPrefs(AnyPrefConfig.sample).putInt(AnyPrefConfig.mPlayMode, 1).apply();
                translateAnimation(mTvSinglePlay, PlaybackMode, 250);
                // Single mode makes the player loop the current item; with no player yet, the
                // saved mode applies when the player is created.
                if (StarchDetailActivity.mediaPlayer != null) {
                    StarchDetailActivity.mediaPlayer.setLooping(true);
                }
                // The host is told of the switch, with the current row.
                if (listener != null) {
                    listener.onSkipItemClick(mVideoIndex);
                }
                break;
            case R.id.tv_order_play:
                if (mTvOrderPlay.getTypeface() == Typeface.defaultFromStyle(Typeface.BOLD)) {
                    return;
                }
                mTvOrderPlay.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvSinglePlay.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                AnyPref.getPrefs(AnyPrefConfig.sample).putInt(AnyPrefConfig.mPlayMode, 0).apply();
                translateAnimation(mTvOrderPlay, PlaybackMode, 250);
                // Back in in-order mode, looping is turned off on any existing player, and the
                // listener is not called.
                if (StarchDetailActivity.mediaPlayer != null) {
                    StarchDetailActivity.mediaPlayer.setLooping(false);
                }
                break;
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.cl_location:
                // Locate scrolls to mIndex only when that row lies outside the visible rows (for
                // example rows 3 to 8 visible and mIndex 12), then plays the marker animation.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                // 获取当前 RecyclerView 的可见List集合
                if (linearLayoutManager != null && (linearLayoutManager.findFirstVisibleItemPosition() > mIndex || linearLayoutManager.findLastVisibleItemPosition() < mIndex)) {
                    mRecyclerView.smoothScrollToPosition(mIndex);
                    // The 200 ms delay gives the smooth scroll time to bring the row in and bind
                    // it, which is when lottieAnimationView is pointed at that row's marker.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (lottieAnimationView == null)
                                return;
                            lottieAnimationView.setVisibility(View.VISIBLE);
                            lottieAnimationView.playAnimation();
                            // Removing earlier listeners stops repeated taps from stacking them,
                            // and the listener added here hides the marker when the animation
                            // reaches its end.
                            lottieAnimationView.removeAllUpdateListeners();
                            lottieAnimationView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    if (animation.getAnimatedFraction() == 1) {
                                        lottieAnimationView.setVisibility(View.GONE);
                                    }
                                }
                            });
                        }
                    }, 200);
                } else if (lottieAnimationView != null) {
                    // When the row is already on screen, the marker plays at once, with the same
                    // hide-at-end listener.
                    lottieAnimationView.setVisibility(View.VISIBLE);
                    lottieAnimationView.playAnimation();
                    lottieAnimationView.removeAllUpdateListeners();
                    lottieAnimationView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            if (animation.getAnimatedFraction() == 1) {
                                lottieAnimationView.setVisibility(View.GONE);
                            }
                        }
                    });
                }
                break;
        }
    }


    /**
     * Stores the playing row, the locate row and the list itself (not a copy), rebinds if the list
     * is already built, and after 100 ms scrolls toward the playing row. A negative videoIndex
     * skips the scroll.
     */
    public void setData(int videoIndex, int articleIndex, ArrayList<NotesDetailsList> notesDetailsLists) {
        mVideoIndex = videoIndex;
        mIndex = articleIndex;
        mData = notesDetailsLists;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mRecyclerView != null && mVideoIndex >= 0) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    if (linearLayoutManager != null && (linearLayoutManager.findFirstVisibleItemPosition() < mVideoIndex || linearLayoutManager.findLastVisibleItemPosition() > mVideoIndex)) {
                        mRecyclerView.smoothScrollToPosition(mVideoIndex);
                    }
                }
            }
        }, 100);
    }

    public void setLoadingState(int visibility) {
        // The visibility change is posted rather than applied at once; it does nothing until a row
        // has supplied mAnimationLoading, and then it affects whichever row supplied it last.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (mAnimationLoading != null)
                    mAnimationLoading.setVisibility(visibility);
            }
        });
    }


    public void updateItem(int position) {
        // Marks position as the playing row and rebinds every row; the adapter must exist, so the
        // dialog view must already have been created.
        mVideoIndex = position;
        adapter.notifyDataSetChanged();
    }


    class MyAdapter extends RecyclerView.Adapter<MyHolder> {
        private Context mContent;

        MyAdapter(Context context) {
            mContent = context;
            // Here runnable is the adapter's own field declared below, which shadows the dialog's
            // static field; field initializers run before this body, so the posted value is set
            // and the 100 ms poll starts as the adapter is built.
            handler.post(runnable);
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ai_read, parent, false);
            MyHolder holder = new MyHolder(itemView);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            // The text is the 1-based number, a dot and the item name, so position 0 shows "1."
            // before the name.
            holder.mTvName.setText(position + 1 + "." + mData.get(position).getName());
            holder.mTvName.setSelected(false);
            // In single mode (any non-zero value), the playing row also becomes the source of the
            // locate marker.
            if (AnyPref.getPrefs(AnyPrefConfig.sample).getInt(AnyPrefConfig.mPlayMode, 0) != 0) {// single-chapter mode
                if (mVideoIndex != -1 && mVideoIndex == position) {
                    holder.mTvName.setSelected(true);
                    // The icon follows isPlaying, and the marker and loading views are taken from
                    // this row.
                    holder.mIvVoiceState.setImageResource(!StarchDetailActivity.isPlaying ? R.mipmap.video_pause_blue_list : R.mipmap.video_play_blue_list);
                    lottieAnimationView = holder.mAnimationView;
                    mAnimationLoading = holder.mAnimationLoading;
                    holder.mCircleProgressView.setVisibility(View.VISIBLE);
                    // Progress is a whole percent from the last poll, and 0 until both times are
                    // known; for example, 45000 ms played of 180000 ms gives 25.
                    holder.mCircleProgressView.setProgress(playTime == 0 || allTime == 0 ? 0 : (playTime * 100 / allTime), null);
                } else {
                    holder.mIvVoiceState.setImageResource(R.mipmap.course_return_play_black);
                    holder.mCircleProgressView.setVisibility(View.GONE);
                }
            } else {
                // In-order mode has no -1 check, and the locate marker comes from the mIndex row
                // rather than from the playing row.
                if (mVideoIndex == position) {
                    holder.mTvName.setSelected(true);
                    holder.mIvVoiceState.setImageResource(!StarchDetailActivity.isPlaying ? R.mipmap.video_pause_blue_list : R.mipmap.video_play_blue_list);
                    mAnimationLoading = holder.mAnimationLoading;
                    holder.mCircleProgressView.setVisibility(View.VISIBLE);
                    holder.mCircleProgressView.setProgress(playTime == 0 || allTime == 0 ? 0 : (playTime * 100 / allTime), null);
                } else {
                    holder.mIvVoiceState.setImageResource(R.mipmap.course_return_play_black);
                    holder.mCircleProgressView.setVisibility(View.GONE);
                }
                if (mIndex == position) {
                    lottieAnimationView = holder.mAnimationView;
                }
            }
            // A tap on the playing row resumes a paused player that has already advanced, or
            // pauses a playing one; in every other case the listener is asked to play this
            // position. The loading view is taken from the tapped row first.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener == null) {
                        return;
                    }
                    Log.e("mediaPlayer", "播放结束，停止播放器" + position);
                    mAnimationLoading = holder.mAnimationLoading;
                    if (StarchDetailActivity.mediaPlayer != null && !StarchDetailActivity.mediaPlayer.isPlaying() && mVideoIndex == position && StarchDetailActivity.mediaPlayer.getCurrentPosition() > 0) {
                        StarchDetailActivity.isPlaying = true;
                        StarchDetailActivity.mediaPlayer.start();
                    } else if (StarchDetailActivity.mediaPlayer != null && StarchDetailActivity.mediaPlayer.isPlaying() && mVideoIndex == position) {
                        StarchDetailActivity.isPlaying = false;
                        StarchDetailActivity.mediaPlayer.pause();
                    } else {
                        listener.onPlayItemClick(position);
                    }
                    // In every branch the tapped row becomes the playing row, and all rows rebind
                    // to show it.
                    mVideoIndex = position;
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * Duration and position in ms, copied from the player by the poll and read by
         * onBindViewHolder.
         */
        private int allTime;
        private int playTime;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {

                // Rescheduling comes first, so polling continues every 100 ms even with no player
                // or a paused one; only isDestroy stops it.
                if (!isDestroy) {
                    handler.postDelayed(runnable, 100);
                }
                if (StarchDetailActivity.mediaPlayer == null) {
                    return;
                }
                if (StarchDetailActivity.mediaPlayer.isPlaying()) {
                    allTime = StarchDetailActivity.mediaPlayer.getDuration();
                    playTime = StarchDetailActivity.mediaPlayer.getCurrentPosition();
                    // While playing, only the playing row is rebound; this adapter does not read
                    // the payload, so the row goes through the full onBindViewHolder.
                    adapter.notifyItemChanged(mVideoIndex, 0);
                }
            }
        };


        @Override
        public int getItemCount() {
            // The row count comes straight from mData.
            return mData.size();
        }

    }


    /**
     * Row holder whose five views are bound by id in its constructor.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.iv_voice_state)
        ImageView mIvVoiceState;
        @BindView(R.id.mCircleProgressView)
        CircleProgressView1 mCircleProgressView;
        @BindView(R.id.animation_view)
        LottieAnimationView mAnimationView;
        @BindView(R.id.animation_loading)
        LottieAnimationView mAnimationLoading;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
