/*
 * Shows one cheat sheet's study notes as swipeable pages, lets the user mark each note as
 * remembered, and reads notes aloud with a floating audio panel. loadNotes fills allNotes from the
 * server, and unreadNotes is derived from it; currentNotes points at one of the two lists, and the
 * pager adapter, the toggles and the audio code all index into it through currentPage and
 * playIndex. Audio runs on one static MediaPlayer created by playAudio and released by stopPlayer.
 * When a track ends outside the AI-read dialog, startCountdown shows a 4-second "即将播放" preview and
 * then jumpToItem plays the next note. Past the last note, showUpcoming loads the next sheet into
 * pendingNotes, and jumpToItem later swaps it in. The "即将播放" prefix in mTvPlayName doubles as the
 * flag for a running countdown, so several handlers test that text.
 */
package education.comzechengeducation.question.starch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcelable;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.VolleyError;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.question.AnswerBean;
import education.comzechengeducation.bean.question.AskQuestionBean;
import education.comzechengeducation.bean.question.CheatSheetPreviewDataBean;
import education.comzechengeducation.bean.question.NotesDetailsList;
import education.comzechengeducation.event.EnabledEvent;
import education.comzechengeducation.question.question.AskQuestionActivity;
import education.comzechengeducation.service.PolyvBackgroundPlayService;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.view.SlideSwitch;
import education.comzechengeducation.widget.BlurringView;
import education.comzechengeducation.widget.CircleProgress;
import education.comzechengeducation.widget.CircleProgressView1;
import education.comzechengeducation.widget.FastClickUtils;
import education.comzechengeducation.widget.dialog.BottomAiReadDialog;
import education.comzechengeducation.widget.dialog.BottomStarchCardDialog;

import java.io.IOException;
import java.util.ArrayList;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;

/**
 * 考点详情
 */
public class StarchDetailActivity extends BaseActivity {

    /**
     * The bound views stay null until ButterKnife.bind runs in onCreate, so no other method here
     * may touch them earlier.
     */
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.mRelativeLayout2)
    RelativeLayout mRelativeLayout2;
    @BindView(R.id.animation_loading)
    LottieAnimationView animationLoading;
    @BindView(R.id.tv_play_name)
    TextView mTvPlayName;
    @BindView(R.id.iv_play_state)
    ImageView mIvPlayState;
    @BindView(R.id.iv_open_play)
    ImageView mIvOpenPlay;
    @BindView(R.id.animation_view)
    LottieAnimationView mAnimationView;
    @BindView(R.id.circleProgress)
    CircleProgress mCircleProgress;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;
    /**
     * Hosts the progressUpdater chain, which posts itself on this view once a second.
     */
    @BindView(R.id.mCircleProgressView2)
    CircleProgressView1 mCircleProgressView2;
    @BindView(R.id.tv_keep_in_mind_that_count)
    TextView mTvKeepInMindThatCount;
    @BindView(R.id.tv_question_title)
    TextView mTvStarchTitle;
    @BindView(R.id.mSlideSwitch)
    SlideSwitch mSlideSwitch;
    @BindView(R.id.cl_titleView)
    ConstraintLayout mClTitleView;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    /**
     * Its selected state mirrors the isRecord flag of the note on the current page and is
     * refreshed after every page change, list switch or record toggle.
     */
    @BindView(R.id.tv_keep_in_mind_that)
    TextView mTvKeepInMindThat;
    @BindView(R.id.iv_ai_read_play_list)
    ImageView mIvAiReadPlayList;
    @BindView(R.id.blurring_view)
    BlurringView mBlurringView;
    /**
     * The floating audio panel is docked off the right edge with only 40dp showing, and
     * animateSuspension slides it fully in or back out.
     */
    @BindView(R.id.ll_suspension)
    LinearLayout mLlSuspension;
    /**
     * Created in onCreate before any playback can start; playAudio calls setLoadingState on it
     * with no null check.
     */
    private BottomAiReadDialog aiReadDialog;
    /**
     * Describes the sheet that playback continues into after the last note; jumpToItem reads it
     * and then replaces it with nextCheatSheetPreview.
     */
    private CheatSheetPreviewDataBean cheatSheetPreview;
    private CheatSheetPreviewDataBean nextCheatSheetPreview;//下一个preview
    private String level;//难易度
    /**
     * Number of remembered notes, seeded from the launch extra and moved by one per successful
     * toggle; equality with allNotes.size() means every note is remembered.
     */
    private int answerCount;
    /**
     * Full list in server order; each note's lastNum is set to its index here, so
     * allNotes.get(note.getLastNum()) finds a note's entry in this list.
     */
    private ArrayList<NotesDetailsList> allNotes = new ArrayList<>();
    /**
     * Notes not yet remembered, rebuilt from allNotes whenever the filter changes or a sheet
     * loads.
     */
    private ArrayList<NotesDetailsList> unreadNotes = new ArrayList<>();
    /**
     * Always assigned one of the two lists above, not a copy, so removing from it in unread mode
     * also removes from unreadNotes.
     */
    private ArrayList<NotesDetailsList> currentNotes = new ArrayList<>();
    private StarchPagerAdapter pagerAdapter;
    private AudioManager audioManager;
    private AudioFocusListener audioFocusListener;
    /**
     * Id of the note on the current page; the filter switch uses it to find that note's index in
     * the other list.
     */
    private int currentNoteId;//当前考点id
    /**
     * Id of the note whose audio was last reported; a launch value of 0 keeps the audio panel
     * hidden.
     */
    private int audioNotesId;//音频当前的id
    private int houseId;// 房间id
    private int configId;//标签id
    private int audioNotesIndex;//音频当前的位置
    private int fullIndex;//在全集当前的位置
    private int unreadIndex;//在未记录集当前的位置
    private int unreadPlayIndex;//在未记录音频播放的位置
    private CountDownTimer countDownTimer;
    /**
     * Index in currentNotes of the playing note, or -1 for none; reportProgress sends no audio id
     * while it is negative.
     */
    private int playIndex = -1;//正在播放音频的位置
    /**
     * Page recorded when a drag starts; comparing it with the page at idle tells whether the swipe
     * actually moved.
     */
    private int lastScrollPage = -1;//上一次滑动到的页面
    private boolean showAll = true;//全部显示true 仅显示未记住 false
    /**
     * True from the moment showUpcoming starts loading the next sheet until jumpToItem swaps it in
     * or the load fails.
     */
    private boolean isPendingNext; //真下一个
    /**
     * Notes of the next sheet, held here so the visible list is not disturbed while the countdown
     * runs.
     */
    private ArrayList<NotesDetailsList> pendingNotes = new ArrayList<>();
    private ServiceConnection playServiceConnection;
    /**
     * 音频后台播放的服务
     */
    private PolyvBackgroundPlayService.BackgroundPlayBinder playService;

    @Override
    public void onBackPressed() {//返回键关闭页面
        // The progress report follows the normal back handling, using the lists as they stand at
        // that moment.
        super.onBackPressed();
        reportProgress();
    }

    @Override
    @SuppressLint("InvalidWakeLockTag")
    @RequiresApi(api = Build.VERSION_CODES.O)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters here: views are bound, and the dialog and adapter are created, before
        // loadNotes can deliver data that uses them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starch_detail);
        ButterKnife.bind(this);
        setPageCode(1);
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        aiReadDialog = new BottomAiReadDialog(this, new BottomAiReadDialog.setOnAiReadClickListener() {
            // Skipping only moves the pager, while choosing an item also restarts audio at that
            // index.
            @Override
            public void onSkipItemClick(int index) {
                playIndex = index;
                mViewPager.setCurrentItem(playIndex, false);
            }

            @Override
            public void onPlayItemClick(int index) {
                stopPlayer();
                playIndex = index;
                mTvPlayName.setText(currentNotes.get(playIndex).getName());
                playAudio(playIndex);
                mViewPager.setCurrentItem(playIndex, false);
            }
        });
        // The switch starts open when the stored uncoilingType is 1; getItem passes the same
        // preference to every new page.
        mSlideSwitch.setOpen(AnyPref.getPrefs(AnyPrefConfig.sample).getInt(AnyPrefConfig.uncoilingType, 0) == 1);
        //传过来的参数
        answerCount = getIntent().getIntExtra("answerCount", 0);
        // The "lastNum" extra is the page shown after the first load (see
        // setCurrentItem(unreadIndex) in loadNotes).
        unreadIndex = getIntent().getIntExtra("lastNum", 0);
        audioNotesId = getIntent().getIntExtra("audioNotesId", 0);
        houseId = getIntent().getIntExtra("houseId", 0);
        configId = getIntent().getIntExtra("configId", 0);
        blurredView = findViewById(R.id.blurred_view);
        // blurredView is the content BlurringView blurs behind the expanded panel; the top padding
        // keeps it below the status bar.
        blurredView.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
        mLlSuspension.setVisibility(audioNotesId == 0 ? View.GONE : View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(mLlSuspension.getLayoutParams());
        // A right margin of -width+40dp leaves 40dp of the panel on screen. For example, with a
        // 300px panel and 40dp = 120px, the margin is -180px. The view is not yet measured here,
        // so playAudio applies the same margin again later.
        layoutParams.setMargins(0, 0, -mLlSuspension.getWidth() + DeviceUtil.dpToPxRoundedApp(40.0F),
                DeviceUtil.dpToPxRoundedApp(92.0F));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mLlSuspension.setLayoutParams(layoutParams);

        pagerAdapter = new StarchPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The id and index are updated for whichever list is active, so a later filter
                // switch can restore the same note.
                currentNoteId = currentNotes.get(position).getId();//选中那个更改记住的状态
                if (showAll) {
                    fullIndex = position;
                } else {
                    unreadIndex = position;
                }
                currentPage = position;
                mTvKeepInMindThat.setSelected(currentNotes.get(position).isRecord());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    lastScrollPage = mViewPager.getCurrentItem();
                }
                if (state == ViewPager.SCROLL_STATE_IDLE) {//当前页面是最后一个 并且没有没有变化
                    // The toast appears only when a swipe ends on the last page without moving,
                    // that is, when the user tries to swipe past the end.
                    if (mViewPager.getCurrentItem() == currentNotes.size() - 1 && lastScrollPage == mViewPager.getCurrentItem()) {
                        ToastUtil.showToast("已经是最后一个考点了哦");
                    }
                    // A non-zero play mode makes the audio follow the page. A new track starts
                    // only if audio was already playing; otherwise only playIndex moves.
                    if (lastScrollPage != mViewPager.getCurrentItem() && AnyPref.getPrefs(AnyPrefConfig.sample).getInt(AnyPrefConfig.mPlayMode, 0) != 0) {//页面滑动了
                        playIndex = mViewPager.getCurrentItem();
                        if (isPlaying) {
                            playAudio(playIndex);
                            Log.e("mediaPlayer", "滑动" + String.valueOf(playIndex));
                        }
                    }
                }
            }
        });
        mSlideSwitch.setOnSlideListener(new SlideSwitch.OnSlideListener() {
            @Override
            public void onStateChanged(SlideSwitch slideSwitch, boolean isOpen) {
                // Listeners receive the inverse of the switch state; the stored value (1 open, 0
                // closed) applies to pages built later.
                EventBus.getDefault().post(new EnabledEvent(!isOpen));
                AnyPref.getPrefs(AnyPrefConfig.sample).putInt(AnyPrefConfig.uncoilingType, isOpen ? 1 : 0).apply();
            }
        });
        loadNotes();
        animateSuspension(false, 0, null);
        //侧边栏消失时回调的监听
        aiReadDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clearing isDialogShowing sends later track completions to the countdown rather
                // than straight to the next item.
                animateSuspension(false, 0, null);
                isDialogShowing = false;
            }
        });

        audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        audioFocusListener = new AudioFocusListener();
        // The result is only logged; playback proceeds whether or not focus was granted.
        int result = audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            Log.e("MyOnAudioFocus", "requestAudioFocus successfully.");
        } else {
            Log.e("MyOnAudioFocus", "requestAudioFocus failed.");
        }
        //音频后台播放服务
        playServiceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // playService stays null until the bind completes, so onPause, onResume and
                // onDestroy each check it first.
                playService = (PolyvBackgroundPlayService.BackgroundPlayBinder) service;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
        PolyvBackgroundPlayService.bind(this, playServiceConnection);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared loading flag in case a loadNotes request is still pending.
        AskQuestionActivity.loading = false;
        // Stops the once-a-second progress chain, which would otherwise keep reposting on the
        // view.
        mCircleProgressView2.removeCallbacks(progressUpdater);
        if (aiReadDialog != null) {
            aiReadDialog.onDestroyView();
        }
        stopPlayer();
        if (audioManager != null && audioFocusListener != null) {
            audioManager.abandonAudioFocus(audioFocusListener);
        }
        // Unbinding only when playService is set ties the unbind to a completed connection.
        if (playService != null) {
            unbindService(playServiceConnection);
            playService.cancelNotification();
            playService = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        BuriedPointUtil.savePreviousPage("必背小抄详情页", "", "详情页");
        // The notification is shown only if the player is really producing sound, not merely
        // marked as playing.
        if (playService != null && mediaPlayer != null && mediaPlayer.isPlaying()) {
            playService.showNotification("正在后台播放音频", "点击进入播放页面", R.mipmap.icon,
                    this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (playService != null) {
            playService.cancelNotification();
        }
    }

    private class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

        @Override
        public void onAudioFocusChange(int focusChange) {
            // Focus changes are ignored while no player exists.
            if (mediaPlayer == null) {
                return;
            }
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_LOSS:

                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT: //失去焦点，并且短时间内会再次获得焦点
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK://失去焦点，但是允许持续播放音乐，只是要降低音量
                    mediaPlayer.pause();
                    break;

                case AudioManager.AUDIOFOCUS_GAIN://重新获取焦点
                    // This resumes after a transient loss unless the user paused. A permanent loss
                    // leaves the player as it is.
                    if (isPlaying) {
                        mediaPlayer.start();
                    }
                    break;
            }
        }

    }


    @OnClick({R.id.iv_title_left, R.id.tv_title_right, R.id.mRelativeLayout1, R.id.mRelativeLayout2, R.id.blurring_view, R.id.tv_examination_site_directory,
            R.id.iv_ai_read_play_list, R.id.tv_ai_read, R.id.tv_keep_in_mind_that})
    public void onclick(View view) {
        // Every id listed in @OnClick is dispatched here; each case works on currentNotes,
        // currentPage and playIndex as they stand at the moment of the click.
        switch (view.getId()) {
            case R.id.iv_title_left://返回上一级
                reportProgress();
                ActivityManagerUtil.getInstance().finishTopActivity();
                break;
            case R.id.tv_title_right: //是否设置全部考点
                boolean startPlayer;
                // A running countdown is cancelled and isPlaying is forced on, so the list switch
                // below starts audio on the new current page instead of jumping to the next note.
                if (mTvPlayName.getText().toString().contains("即将播放") && countDownTimer != null) {
                    countDownTimer.cancel();
                    mCircleProgress.setVisibility(View.GONE);
                    isPlaying = true;
                    animateSuspension(false, 0, "");
                    startPlayer = true;
                } else {
                    startPlayer = false;
                }
                // The title shows the other option. With showAll true, the text becomes "查看全部",
                // the check below yields false, and the view switches to unread only; with showAll
                // false, the text becomes "只看未记" and showAll becomes true.
                mTvTitleRight.setText(showAll ? "查看全部" : "只看未记");
                showAll = mTvTitleRight.getText().toString().equals("只看未记");
                unreadNotes.clear();
                unreadIndex = 0;
                unreadPlayIndex = 0;
                boolean isRecord = false;
                // One pass rebuilds unreadNotes and finds the current and audio notes' full-list
                // indexes. It also counts the unread notes before the current note: the local
                // isRecord turns true at the current note and stops the counting. For example,
                // with [A unread, B read, C unread, current D], unreadIndex becomes 2.
                for (int i = 0; i < allNotes.size(); i++) {
                    if (!allNotes.get(i).isRecord()) {
                        unreadNotes.add(allNotes.get(i));
                    }
                    if (allNotes.get(i).getId() == currentNoteId) {
                        fullIndex = i;
                    }
                    if (allNotes.get(i).getId() == audioNotesId) {
                        audioNotesIndex = i;
                    }
                    if (currentNoteId != allNotes.get(i).getId() && !isRecord) {
                        if (!allNotes.get(i).isRecord()) {
                            ++unreadIndex;
                            ++unreadPlayIndex;
                        }
                    } else {
                        isRecord = true;
                    }
                }
                // With nothing unread, the text and showAll are reverted before currentNotes
                // changes, so the pager keeps showing the full list.
                if (unreadNotes.isEmpty()) {
                    mTvTitleRight.setText("只看未记");
                    showAll = true;
                    ToastUtil.showToast("真棒！你已背完所有考点");
                    return;
                }
                // In unread mode, a playing note that is already remembered will not be in the new
                // list, so audio restarts on the new current page.
                if (!showAll && isPlaying && currentNotes.get(playIndex).isRecord()) {
                    startPlayer = true;
                }
                ToastUtil.showToast(showAll ? "当前展示全部小抄" : "当前仅展示未记住的小抄");
                currentNotes = showAll ? allNotes : unreadNotes;
                // The counted index can reach past the end when the current note itself is
                // remembered. For example, with 3 unread notes and unreadIndex 5, the page becomes
                // 2.
                currentPage = showAll ? fullIndex : unreadIndex >= currentNotes.size() ? currentNotes.size() - 1 : unreadIndex;//当前页面
                playIndex = showAll ? audioNotesIndex : unreadPlayIndex >= currentNotes.size() ? currentNotes.size() - 1 : unreadPlayIndex;//播放到的页面
                // With one page or none, audio is reset to none.
                if (currentNotes.size() <= 1) {
                    currentPage = 0;
                    playIndex = -1;
                }
                //重置适配器
                mViewPager.setAdapter(new StarchPagerAdapter(getSupportFragmentManager()));
                mViewPager.setCurrentItem(currentPage);
                //保存选中的考点id
                currentNoteId = currentNotes.get(currentPage).getId();
                mTvKeepInMindThat.setSelected(currentNotes.get(currentPage).isRecord());
                //切换即可播放
                if (startPlayer) {
                    // playIndex is moved to the current page in the same expression that reads the
                    // name.
                    mTvPlayName.setText(currentNotes.get(playIndex = currentPage).getName());
                    playAudio(playIndex);
                }
                break;
            case R.id.iv_ai_read_play_list: //AI朗读的侧边列表
                // During a countdown this button acts as a close button: it hides the panel,
                // resets the player and cancels the pending jump.
                if (mTvPlayName.getText().toString().contains("即将播放")) {
                    mBlurringView.setVisibility(View.GONE);
                    mIvOpenPlay.setImageResource(R.mipmap.course_live_black);
                    mLlSuspension.setVisibility(View.GONE);
                    if (mediaPlayer != null) {
                        mediaPlayer.reset();
                    }
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                } else {
                    if (mBlurringView.getVisibility() == View.VISIBLE) {
                        mBlurringView.setVisibility(View.GONE);
                        mIvOpenPlay.setImageResource(R.mipmap.course_live_black);
                        animateSuspension(false, 0, null);
                    }
                    if (mediaPlayer == null) {
                        // The dialog is shown with a player object present, even if it is a fresh
                        // idle one.
                        mediaPlayer = new MediaPlayer();
                    }
                    aiReadDialog.setData(playIndex, mViewPager.getCurrentItem(), currentNotes);
                    aiReadDialog.show();
                    isDialogShowing = true;
                }
                break;
            case R.id.mRelativeLayout1://放大
                if (mBlurringView.getVisibility() == View.GONE) {
                    // During a countdown, a tap cancels the timer and calls onFinish directly, so
                    // the jump happens at once instead of after the remaining seconds.
                    if (mTvPlayName.getText().toString().contains("即将播放")) {
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownTimer.onFinish();
                        }
                    } else {
                        mBlurringView.setVisibility(View.VISIBLE);
                        mBlurringView.setBlurredView(blurredView);
                        mBlurringView.invalidate();
                        mIvOpenPlay.setImageResource(R.mipmap.back_close);
                        mTvPlayName.setTextColor(getResources().getColor(R.color.color5B91FF));
                        animateSuspension(mBlurringView.getVisibility() == View.VISIBLE, 300, null);
                    }
                } else {
                    // Tapping while expanded collapses everything and stops audio completely, not
                    // just the blur.
                    mBlurringView.setVisibility(View.GONE);
                    mIvOpenPlay.setImageResource(R.mipmap.course_live_black);
                    mLlSuspension.setVisibility(View.GONE);
                    stopPlayer();
                }
                break;
            case R.id.mRelativeLayout2://播放
                // No player means nothing has been prepared yet, so a new track starts at
                // playIndex.
                if (mediaPlayer == null) {
                    playAudio(playIndex);
                    mIvPlayState.setImageResource(R.mipmap.video_play_blue);
                } else {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        isPlaying = false;
                        mIvPlayState.setImageResource(R.mipmap.video_pause_blue);
                    } else {
                        // A position above zero means a paused track that can resume; otherwise
                        // the track is loaded again from the start.
                        if (mediaPlayer.getCurrentPosition() > 0) {
                            isPlaying = true;
                            mediaPlayer.start();
                        } else {
                            playAudio(playIndex);
                        }
                        mIvPlayState.setImageResource(R.mipmap.video_play_blue);
                    }
                }
                break;
            case R.id.tv_keep_in_mind_that: //记住 or 未记住
                // The click goes on only when FastClickUtils.isFastClick(200) returns true.
                if (!FastClickUtils.isFastClick(200)) {//非快速点击
                    return;
                }
                // In unread mode the list is about to lose a note, so a pending countdown is
                // cancelled and audio is treated as playing.
                if (!showAll && mTvPlayName.getText().toString().contains("即将播放")) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        isPlaying = true;
                        mCircleProgress.setVisibility(View.GONE);
                        animateSuspension(false, 0, "");
                    }
                }
                // The note is captured before the request, because the page and list may change
                // before the response arrives. The request sends 0 to unmark a remembered note and
                // 1 to mark it.
                final NotesDetailsList note = currentNotes.get(currentPage);
                ApiRequest.updateNotesRecord(currentNotes.get(currentPage).getHouseId(), currentNotes.get(currentPage).getId(), currentNotes.get(currentPage).isRecord() ? 0 : 1, new ApiRequestListener<AnswerBean>() {
                    @Override
                    public void onSuccess(@NonNull AnswerBean t) {
                        super.onSuccess(t);
                        // The count moves according to the state before the flip: marking adds one
                        // and unmarking removes one.
                        if (!note.isRecord()) {
                            answerCount++;
                        } else {
                            answerCount--;
                        }
                        note.setRecord(!note.isRecord());
                        // lastNum is the note's index in allNotes, so the full-list entry gets the
                        // same flag; in full mode this is the same object.
                        allNotes.get(note.getLastNum()).setRecord(note.isRecord());
                        if (!showAll) {
                            // When every note is now remembered, the view falls back to the full
                            // list. Otherwise the note leaves the unread list, and the same page
                            // index shows its successor. For example, in [A, B, C] on page 1,
                            // marking B leaves [A, C], and page 1 now shows C.
                            int size = allNotes.size();
                            if (answerCount == size) {
                                mTvTitleRight.setText("只看未记");
                                showAll = true;
                                currentNotes = allNotes;
                                ToastUtil.showToast("真棒！你已背完所有考点");
                            } else currentNotes.remove(note);
                            mViewPager.setAdapter(new StarchPagerAdapter(getSupportFragmentManager()));
                            mViewPager.setCurrentItem(currentPage);
                            if (!showAll) {
                                // A countdown that was pending before the list changed finishes at
                                // once; otherwise a playing session restarts on the note that now
                                // fills the current page.
                                if (isPendingNext) {
                                    countDownTimer.onFinish();
                                } else if (isPlaying) {
                                    if (currentNotes.size() <= 1) {
                                        currentPage = 0;
                                    }
                                    mTvPlayName.setText(currentNotes.get(currentPage).getName());
                                    playAudio(currentPage);
                                }
                            }
                        } else {//显示全部 才提醒背诵完成
                            if (answerCount == allNotes.size()) {
                                ToastUtil.showToast("真棒！你已背完所有考点");
                            }
                        }
                        if (currentNotes.size() <= 1) {
                            currentPage = 0;
                        }

                        mTvKeepInMindThatCount.setText("已记住" + answerCount + "/" + allNotes.size() + "考点");
                        // Progress is scaled by 1000. For example, 3 remembered out of 8 gives
                        // 375; a count of 0 skips the division.
                        mProgressBar.setProgress(answerCount == 0 ? 0 : answerCount * 1000 / allNotes.size());
                        mTvKeepInMindThat.setSelected(currentNotes.get(currentPage).isRecord());
                    }
                });
                break;
            case R.id.blurring_view://关闭
                mBlurringView.setVisibility(View.GONE);
                mIvOpenPlay.setImageResource(R.mipmap.course_live_black);
                animateSuspension(false, 300, null);
                break;
            case R.id.tv_examination_site_directory://考点目录
                BottomStarchCardDialog dialog = new BottomStarchCardDialog(this);
                dialog.setData(currentPage, currentNotes, showAll);
                dialog.show();
                dialog.setOnQuestionCardClickListener(new BottomStarchCardDialog.setOnQuestionCardClickListener() {
                    @Override
                    public void onQuestionCardItemClick(int position) {
                        // The directory moves the page every time, but audio follows only in a
                        // non-zero play mode, when the choice differs from the playing note, and
                        // while audio is playing.
                        mViewPager.setCurrentItem(position, false);
                        if (AnyPref.getPrefs(AnyPrefConfig.sample).getInt(AnyPrefConfig.mPlayMode, 0) == 0 ||
                                position == playIndex || !isPlaying) {
                            return;
                        }
                        playIndex = position;
                        playAudio(playIndex);
                    }
                });
                break;
            case R.id.tv_ai_read:
                // Same as the play-list button without the countdown case: collapse the blur, make
                // sure a player exists, then open the dialog.
                if (mBlurringView.getVisibility() == View.VISIBLE) {
                    mBlurringView.setVisibility(View.GONE);
                    mIvOpenPlay.setImageResource(R.mipmap.course_live_black);
                    animateSuspension(false, 0, null);
                }
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                }
                aiReadDialog.setData(playIndex, mViewPager.getCurrentItem(), currentNotes);
                aiReadDialog.show();
                isDialogShowing = true;
                break;
        }
    }

    private void showLoadError() {
        Log.e("mediaPlayer", "音频加载失败，请重试");
        ToastUtil.showToast("音频加载失败，请重试");
    }

    private void showUpcoming(int position) {
        // Switches the panel into countdown look: the ring shows and the play button hides, and
        // the list button becomes a close button.
        if (mBlurringView.getVisibility() == View.VISIBLE) {
            mBlurringView.setVisibility(View.GONE);
            animateSuspension(false, 0, null);
        }
        mIvOpenPlay.setImageResource(R.mipmap.video_pause_black);
        mAnimationView.setVisibility(View.GONE);
        mCircleProgress.setVisibility(View.VISIBLE);
        mRelativeLayout2.setVisibility(View.GONE);
        mTvPlayName.setTextColor(getResources().getColor(R.color.color333333));
        mIvAiReadPlayList.setImageResource(R.mipmap.back_close);
        // An index inside the list previews that note. An index equal to the size means the sheet
        // is finished, so the next sheet's first note is previewed from cheatSheetPreview.
        if (position < currentNotes.size()) {
            mTvPlayName.setText("即将播放：" + currentNotes.get(position).getName());
            animateSuspension(true, 300, null);
        } else {//播放下个小抄的首个考点
            isPendingNext = true;
            mTvPlayName.setText("即将播放：" + cheatSheetPreview.getNotesDetailsData().getName());
            animateSuspension(true, 300, null);
            houseId = cheatSheetPreview.getAnticipateHouseId();
            // The "即将播放" text is set before this load, so loadNotes stores the response in
            // pendingNotes and leaves the visible lists untouched.
            loadNotes();
        }
    }

    private void jumpToItem(int position) {
        // Restores the normal panel look before either branch starts audio.
        animateSuspension(false, 0, null);
        mIvOpenPlay.setImageResource(R.mipmap.course_live_black);
        mTvPlayName.setTextColor(getResources().getColor(R.color.color5B91FF));
        mAnimationView.setVisibility(View.VISIBLE);
        mIvOpenPlay.setVisibility(View.GONE);
        mCircleProgress.setVisibility(View.GONE);
        mRelativeLayout2.setVisibility(View.VISIBLE);
        mIvAiReadPlayList.setImageResource(R.mipmap.ai_read_play_list);
        if (!isPendingNext) {
            mViewPager.setCurrentItem(position);
            playAudio(position);
            mTvPlayName.setText(currentNotes.get(position).getName());
            playIndex = position;
        } else {
            // Progress is reported while currentNotes and currentPage still describe the finished
            // sheet, before the lists are replaced below.
            reportProgress();
            mTvPlayName.setText(cheatSheetPreview.getNotesDetailsData().getName());
            showAll = true;
            mTvTitleRight.setText("只看未记");
            // cheatSheetPreview is read here for the new name, note id and counts before it is
            // advanced to nextCheatSheetPreview.
            audioNotesId = cheatSheetPreview.getNotesDetailsData().getId();
            mTvStarchTitle.setText(cheatSheetPreview.getAnticipateHouseName() + "(" + level + ")");
            answerCount = cheatSheetPreview.getAnticipateAnswerCount();
            allNotes.clear();
            allNotes.addAll(pendingNotes);
            cheatSheetPreview = nextCheatSheetPreview;
            unreadNotes.clear();
            // Mirrors the first-load loop: it numbers notes by index, finds the page of the first
            // note to play and rebuilds unreadNotes.
            for (int i = 0; i < allNotes.size(); i++) {
                allNotes.get(i).setLastNum(i);
                if (allNotes.get(i).getId() == audioNotesId) {
                    playIndex = i;
                    currentPage = i;
                }
                if (!allNotes.get(i).isRecord()) {
                    unreadNotes.add(allNotes.get(i));
                }
            }
            Log.e("mediaPlayer1", String.valueOf(playIndex));
            currentNotes = allNotes;
            mTvKeepInMindThatCount.setText("已记住" + answerCount + "/" + allNotes.size() + "考点");
            mTvKeepInMindThat.setSelected(currentNotes.get(currentPage).isRecord());
            mProgressBar.setProgress(answerCount == 0 ? 0 : answerCount * 1000 / allNotes.size());
            pagerAdapter = new StarchPagerAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(pagerAdapter);
            mViewPager.setCurrentItem(currentPage, false);
            playAudio(playIndex);
            isPendingNext = false;
            Log.e("mediaPlayer2", String.valueOf(playIndex));
        }
    }

    private void loadNotes() {
        // The shared flag stays true until either callback clears it.
        AskQuestionActivity.loading = true;
        ApiRequest.getCustomizeNotesDetails(houseId, configId, new ResponseCallback<AskQuestionBean>() {
            @Override
            public void onResponse(AskQuestionBean t) {
                AskQuestionActivity.loading = false;
                //如果是播放下一个小抄首个考点
                if (mTvPlayName.getText().toString().contains("即将播放")) {
                    level = t.getLevel();
                    nextCheatSheetPreview = t.getCheatSheetPreviewData();
                    pendingNotes.clear();
                    pendingNotes.addAll(t.getNotesDetailsList());
                } else {
                    cheatSheetPreview = t.getCheatSheetPreviewData();//点击进入小抄详情
                    // Notes are appended, so this branch relies on allNotes being empty at the
                    // first load.
                    allNotes.addAll(t.getNotesDetailsList());
                    // This uses currentPage before the pager moves to unreadIndex below.
                    currentNoteId = allNotes.get(currentPage).getId();//保存选中的考点id
                    mTvStarchTitle.setText(getIntent().getStringExtra("name") + "(" + t.getLevel() + ")");
                    mTvKeepInMindThatCount.setText("已记住" + answerCount + "/" + allNotes.size() + "考点");
                    mTvKeepInMindThat.setSelected(allNotes.get(currentPage).isRecord());
                    mProgressBar.setProgress(answerCount == 0 ? 0 : answerCount * 1000 / allNotes.size());
                    unreadNotes.clear();
                    // Each note's lastNum becomes its full-list index, which the record toggle and
                    // page numbering rely on, and playIndex is set to the launch audio note if
                    // present.
                    for (int i = 0; i < allNotes.size(); i++) {
                        allNotes.get(i).setLastNum(i);
                        if (allNotes.get(i).getId() == audioNotesId) {
                            playIndex = i;
                        }
                        if (!allNotes.get(i).isRecord()) {
                            unreadNotes.add(allNotes.get(i));
                        }
                    }
                    currentNotes = allNotes;
                    animateSuspension(false, 0, null);
                    pagerAdapter.notifyDataSetChanged();
                    mViewPager.setCurrentItem(unreadIndex, false);
                    if (playIndex >= 0 && currentNotes.size() > playIndex) {
                        mTvPlayName.setText(currentNotes.get(playIndex).getName());
                    }
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                AskQuestionActivity.loading = false;
                // A failed next-sheet load abandons the transition and shows the current note's
                // name again, which also clears the "即将播放" marker.
                if (isPendingNext) {
                    isPendingNext = false;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    mCircleProgress.setVisibility(View.GONE);
                    mLlSuspension.setVisibility(View.GONE);
                    mTvPlayName.setText(currentNotes.get(playIndex).getName());
                }
            }
        });
    }

    View blurredView;

    //当前的页面
    private int currentPage;

    //播放音频
    private void playAudio(int position) {
        // The URL is picked from the note's audio map using the stored voice mode as a string key,
        // so mode 1 looks up "1". With an empty list or map, the URL stays empty.
        String url = "";
        Log.e("mediaPlayer", String.valueOf(position));
        if (!currentNotes.isEmpty() && !currentNotes.get(position).getAudioContentDataMap().isEmpty()) {
            url = currentNotes.get(position).getAudioContentDataMap().
                    get(String.valueOf(AnyPref.getPrefs(AnyPrefConfig.sample).getInt(AnyPrefConfig.mVoiceMode, 0))).getAudioUrl();
        }
        // Releases any previous player first; isPlaying is set back to true right after, because
        // stopPlayer clears it.
        stopPlayer();//停止播放
        isPlaying = true;
        mLlSuspension.setVisibility(View.VISIBLE);
        mediaPlayer = new MediaPlayer();//初始化播放器
        // A partial wake lock keeps the CPU running while audio plays with the screen off.
        mediaPlayer.setWakeMode(this, PowerManager.PARTIAL_WAKE_LOCK);
        try {
            mediaPlayer.setDataSource(url);//设置数据源
            // With looping on (non-zero play mode), MediaPlayer does not report completion, so
            // this runs only in play mode 0. In the dialog it steps to the next note directly;
            // otherwise it starts the countdown.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    Log.e("mediaPlayer", "播放结束");
                    stopPlayer();
                    if (isDialogShowing) {
                        if (currentNotes.size() > playIndex + 1) {
                            mViewPager.setCurrentItem(++playIndex);
                            playAudio(playIndex);
                            aiReadDialog.updateItem(playIndex);
                        }
                    } else {
                        startCountdown();
                    }
                }
            });
            // Returning true stops MediaPlayer from also calling the completion listener after an
            // error.
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    showLoadError();
                    stopPlayer();
                    return true;
                }
            });
            mediaPlayer.setLooping(AnyPref.getPrefs(AnyPrefConfig.sample).getInt(AnyPrefConfig.mPlayMode, 0)
                    != 0);//根据保存的模式设置播放器是否循环播放
            //加载动画
            aiReadDialog.setLoadingState(View.VISIBLE);
            animationLoading.setVisibility(View.VISIBLE);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    animationLoading.setVisibility(View.GONE);
                    aiReadDialog.setLoadingState(View.GONE);
                    mediaPlayer.start();
                    mCircleProgressView2.post(progressUpdater);
                }
            });
            // Re-applies the docked margins on a later pass of the main thread, using the panel
            // width at that time.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    Log.e("111111111", mLlSuspension.getWidth() + "++++++++++++");
                    RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(mLlSuspension.getLayoutParams());
                    layoutParams1.setMargins(0, 0, -mLlSuspension.getWidth() + DeviceUtil.dpToPxRoundedApp(40.0F),
                            DeviceUtil.dpToPxRoundedApp(92.0F));
                    layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    mLlSuspension.setLayoutParams(layoutParams1);
                }
            });
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            showLoadError();
            stopPlayer();
        }
    }

    //侧边列表AI朗诵
    public static boolean isDialogShowing;

    //是否点击暂停
    public static boolean isAudioPaused;
    //是否正在播放
    public static boolean isPlaying;
    //播放器
    public static MediaPlayer mediaPlayer;

    // 停止播放
    private void stopPlayer() {
        isPlaying = false;
        if (mediaPlayer != null) {
            Log.e("mediaPlayer", "播放结束，停止播放器");
            // Listeners are detached first, so this player cannot start a next step or error
            // handling while it is being torn down.
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnErrorListener(null);
            if (animationLoading != null)
                animationLoading.setVisibility(View.GONE);
            if (aiReadDialog != null)
                aiReadDialog.setLoadingState(View.GONE);
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Reposts itself every second on mCircleProgressView2, and the chain ends at the first run
     * that finds no player. The ring shows percent: 30000 ms played of 120000 ms gives 25, and a
     * paused player shows 0.
     */
    Runnable progressUpdater = new Runnable() {
        @RequiresApi(api = Build.VERSION_CODES.O)
        @Override
        public void run() {
            if (mediaPlayer == null) {
                return;
            }
            int total = 0;
            int progress = 0;
            if (mediaPlayer.isPlaying()) {
                total = mediaPlayer.getDuration();
                progress = mediaPlayer.getCurrentPosition();
            }
            mCircleProgressView2.setProgress(progress == 0 || total == 0 ? 0 : Integer.valueOf(progress * 100 / total), null);
            mCircleProgressView2.postDelayed(progressUpdater, 1000);
        }
    };

    //上传播放的音频id
    private void reportProgress() {
        // Nothing is sent before any notes are loaded.
        if (currentNotes.isEmpty()) {
            return;
        }
        int houseId = currentNotes.get(currentPage).getHouseId();
        int noteId = currentNotes.get(currentPage).getId();
        // The audio id is sent only while a note is playing and the panel is visible; an index
        // past the end is clamped to the last note. Otherwise 0 is sent.
        int audioId = playIndex >= 0 && mLlSuspension.getVisibility() != View.GONE ? currentNotes.get(playIndex >= currentNotes.size() ? currentNotes.size() - 1 : playIndex).getId() : 0;
        ApiRequest.insertNotesNode(houseId, noteId, audioId, currentNotes.get(currentPage).getLastNum(), new ApiRequestListener<AnswerBean>() {
            @Override
            public void onSuccess(@NonNull AnswerBean t) {
                super.onSuccess(t);

            }
        });
    }

    /**
     * Pages are counted from, and built from, whichever list currentNotes points at when the pager
     * asks.
     */
    class StarchPagerAdapter extends FragmentStatePagerAdapter {

        private StarchDetailFragment currentFragment;

        StarchPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public int getCount() {
            return currentNotes.size();
        }

        @Override
        public Fragment getItem(int position) {
            // The last argument is the note's 1-based position in the full list. For example, in
            // unread mode a note at full index 4 is shown as number 5.
            currentFragment = StarchDetailFragment.newInstance(currentNotes.get(position).getName(), currentNotes.get(position).getContent(),
                    AnyPref.getPrefs(AnyPrefConfig.sample).getInt(AnyPrefConfig.uncoilingType, 0), currentNotes.get(position).getLastNum() + 1);
            return currentFragment;
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            // Clears the "states" entry of the bundle the base class saves, so per-page fragment
            // states are not kept in the saved state.
            Bundle state = (Bundle) super.saveState();
            if (state != null) {
                state.putParcelableArray("states", null);
            }
            return state;
        }
    }

    private void startCountdown() {
        // The ring animation and the timer both run for 4000 ms, so the ring fills as the
        // countdown ends.
        mLlSuspension.setVisibility(View.VISIBLE);
        int[] ints = new int[]{getResources().getColor(R.color.color333333), getResources().getColor(R.color.color333333), getResources().getColor(R.color.color333333)};
        mCircleProgress.showAnimation(100, 4000, ints);
        countDownTimer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // CountDownTimer also ticks at start, so the preview appears at once; the text
                // check makes later ticks do nothing.
                if (!mTvPlayName.getText().toString().contains("即将播放")) {
                    showUpcoming(playIndex + 1);
                }
            }

            @Override
            public void onFinish() {

                // Jumps to the note after playIndex. For example, with playIndex 2 in a 3-note
                // list, index 3 reaches jumpToItem, which swaps in the next sheet if isPendingNext
                // was set.
                jumpToItem(playIndex + 1);
            }
        }.start();
    }

    public static void launch(Activity activity, int houseId, int configId, int audioNotesId, int answerCount, int lastNum, String name) {
        // The extra names must match the keys read in onCreate and loadNotes.
        Intent intent = new Intent(activity, StarchDetailActivity.class);
        intent.putExtra("houseId", houseId);
        intent.putExtra("configId", configId);
        intent.putExtra("audioNotesId", audioNotesId);
        intent.putExtra("answerCount", answerCount);
        intent.putExtra("lastNum", lastNum);
        intent.putExtra("name", name);
        activity.startActivity(intent);
    }

    /**
     * 左右动画
     */
    private void animateSuspension(final boolean showSuspension, int duration, String content) {
        // Slides the panel in or out and then fixes the end position with margins. With a 300px
        // panel and 40dp = 120px, showing moves it -180px and sets the right margin to 0, while
        // hiding moves it +180px and sets the margin to -180px. The icons are refreshed from
        // isPlaying and the "即将播放" text first.
        mAnimationView.setVisibility(!showSuspension && isPlaying ? View.VISIBLE : View.GONE);
        mIvOpenPlay.setVisibility(!showSuspension && isPlaying ? View.GONE : View.VISIBLE);
        mIvPlayState.setImageResource(isPlaying ? R.mipmap.video_play_blue : R.mipmap.video_pause_blue);
        mIvAiReadPlayList.setImageResource(mTvPlayName.getText().toString().contains("即将播放") ? R.mipmap.back_close : R.mipmap.ai_read_play_list);
        int translation = mLlSuspension.getWidth();
        translation = showSuspension ? -translation + DeviceUtil.dpToPxRoundedApp(40.0F) : translation - DeviceUtil.dpToPxRoundedApp(40.0F);
        Animation animation = new TranslateAnimation(0, translation, 0, 0);
        // A duration of 0 applies the change at once, as onCreate and the dismiss listener use it.
        animation.setDuration(duration);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(mLlSuspension.getLayoutParams());
                layoutParams1.setMargins(0, 0, showSuspension ? 0 : -mLlSuspension.getWidth() + DeviceUtil.dpToPxRoundedApp(40.0F),
                        DeviceUtil.dpToPxRoundedApp(92.0F));
                layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                mLlSuspension.setLayoutParams(layoutParams1);
                // The new margins take over from the finished translation, so the panel keeps its
                // place once the animation is cleared.
                mLlSuspension.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mLlSuspension.startAnimation(animation);
    }
}
