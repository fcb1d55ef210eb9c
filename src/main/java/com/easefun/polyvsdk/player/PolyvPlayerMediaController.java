/*
 * Builds the player's control overlay in code on top of PolyvBaseMediaController: a top bar, a
 * bottom bar with play button, seek bar and times, a lock button, a tick tip, side panels for
 * speed, chapters, notes and knowledge, and a screenshot panel. State sits in private fields, and
 * the setters funnel into updateViews, which recomputes button visibility from type, land, locked,
 * local and related flags. A main-thread Handler runs the auto-hide and a 500 ms progress loop
 * that lives only while showing is true. Clicks go to optional listeners, picture-in-picture
 * buttons return through a broadcast to this package, and download state comes from
 * PolyvDownloadSQLiteHelper.
 */
package com.easefun.polyvsdk.player;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.adapter.MyAdapter;
import com.easefun.polyvsdk.adapter.MyKnowledgeFirstAdapter;
import com.easefun.polyvsdk.adapter.MyKnowledgeSecondAdapter;
import com.easefun.polyvsdk.adapter.MyKnowledgeThirdAdapter;
import com.easefun.polyvsdk.adapter.MyNoteAdapter;
import com.easefun.polyvsdk.bean.ChapterTaskList;
import com.easefun.polyvsdk.bean.CourseNoteList;
import com.easefun.polyvsdk.bean.EventIerformClick;
import com.easefun.polyvsdk.bean.OneLevel;
import com.easefun.polyvsdk.bean.TaskDataList;
import com.easefun.polyvsdk.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.database.PolyvDownloadSQLiteHelper;
import com.easefun.polyvsdk.ppt.PolyvPPTDirLayout;
import com.easefun.polyvsdk.ppt.PolyvViceScreenLayout;
import com.easefun.polyvsdk.util.PolyvNetworkDetection;
import com.easefun.polyvsdk.util.PolyvScreenUtils;
import com.easefun.polyvsdk.util.PolyvTimeUtils;
import com.easefun.polyvsdk.video.PolyvBaseMediaController;
import com.easefun.polyvsdk.video.PolyvVideoView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 播放器控制栏：小屏/全屏、播放暂停、进度、倍速、锁屏、截图、下载，以及全屏时的目录、笔记、知识清单面板
 */
public class PolyvPlayerMediaController extends PolyvBaseMediaController {
    /** 倍速，乘以 10 */
    static final int[] SPEEDS = {5, 10, 12, 15, 20};
    /**
     * Auto-hide delay in milliseconds used by show().
     */
    private static final int DEFAULT_SHOW_TIME = 5000;
    /**
     * The seek bar runs from 0 to 1000, and positions map by proportion. Example: 250 on a 120000
     * ms video is 30000 ms.
     */
    private static final int SEEK_MAX = 1000;
    /**
     * Action of the broadcast the picture-in-picture buttons send. The intent is limited to this
     * package, and the receiver is registered as not exported from API 33.
     */
    private static final String ACTION_MEDIA_CONTROL = "torlevo_media_control";
    private static final String EXTRA_CONTROL_TYPE = "control_type";
    /** 画中画按钮：1 播放，2 暂停 */
    private static final int CONTROL_TYPE_PLAY = 1;
    private static final int CONTROL_TYPE_PAUSE = 2;

    /**
     * Every delayed post runs on the main looper, so the runnables below can touch views directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PolyvVideoView videoView;
    private ViewGroup parentLayout;
    private PolyvPlayerAudioCoverView audioCoverView;
    private PolyvViceScreenLayout viceScreenLayout;
    private PolyvPPTDirLayout pptDirLayoutLand;
    private PolyvNetworkDetection networkDetection;
    private View flowPlayLayout;
    private View flowPlayButton;
    private View cancelFlowPlayButton;
    private int priorityMode;

    // views; package access for the tests beside this class
    FrameLayout mControllerView;
    LinearLayout mTopBar;
    LinearLayout mBottomBar;
    TextView mTvBack;
    TextView mTvTitle;
    TextView mTvBackground;
    TextView mTvPlayType;
    TextView mTvCaptions;
    TextView mTvSplit;
    TextView mTvScreenshot;
    TextView mTvPip;
    ImageView mIvShare;
    ImageView mIvDownload;
    TextView mTvMore;
    ImageView mIvPlay;
    TextView mTvCurTime;
    TextView mTvTotalTime;
    SeekBar mSeekBar;
    TextView mTvSpeed;
    TextView mTvChapter;
    TextView mTvNote;
    TextView mTvKnowledge;
    TextView mTvScreenSwitch;
    TextView mTvLock;
    TextView mTvTickTip;
    LinearLayout mSpeedPanel;
    /**
     * Filled in SPEEDS order by initPanels. Each item's tag holds its speed times ten, which
     * initSpeedView compares to pick the highlighted item.
     */
    final List<TextView> mSpeedItems = new ArrayList<>();
    RecyclerView mChapterPanel;
    FrameLayout mNotePanel;
    RecyclerView mNoteList;
    TextView mTvNoteEmpty;
    LinearLayout mKnowledgePanel;
    RecyclerView mKnowledgeFirst;
    RecyclerView mKnowledgeSecond;
    RecyclerView mKnowledgeThird;
    LinearLayout mScreenshotPanel;
    ImageView mIvScreenshot;
    EditText mEtNote;

    // state
    private boolean showing;
    /**
     * Set by disable and cleared by resume; while it is true, show() returns at once.
     */
    private boolean disabled;
    private boolean land;
    private boolean locked;
    /**
     * True while the seek thumb is held, which stops updateProgress from moving the bar under the
     * finger.
     */
    private boolean dragging;
    /**
     * When false, canDragSeek refuses every seek, including the jumps from the note and knowledge
     * panels, since they also pass through seekTo.
     */
    private boolean canSeek = true;
    /**
     * Speed times ten; 10 is 1.0X.
     */
    private int speedX10 = 10;
    /**
     * Read only by updateViews. 1 enables the background, screenshot, picture-in-picture, download
     * and panel buttons; 1 or 2 enables share.
     */
    private int type;
    private boolean local;
    private boolean more;
    private boolean showPlayType;
    private boolean immersiveBar;
    private boolean chatPlayback;
    private boolean splitSelected;
    /**
     * Starts true, so the first tap on the captions button reports captions as closed.
     */
    private boolean captionsOpened = true;
    private boolean srtPrepared;
    /**
     * Applies to the top bar only in portrait; in landscape the top bar shows whenever the
     * controller is unlocked.
     */
    private int topVisibility = View.VISIBLE;
    private int explainIncisivelyVisibility = View.VISIBLE;
    private int shareVisibility = View.VISIBLE;
    /**
     * Width of the video area in landscape while chat split is on; 0 means fill the parent
     * instead.
     */
    private int fullScreenWidth;
    private int fullScreenHeight;
    private boolean playBackground;
    private boolean buy;
    private String vid;
    private String title;
    private String courseImage;
    private Activity downloadActivity;
    /**
     * Last captured frame. It stays after the panel closes, so save, share and note act on it
     * until the next capture replaces it.
     */
    private Bitmap screenshot;
    /**
     * Flat list built by setPlayData: one header row per chapter, followed by one row per task in
     * that chapter.
     */
    private final ArrayList<ChapterTaskList> chapterRows = new ArrayList<>();
    private ArrayList<ChapterTaskList> chapterList = new ArrayList<>();
    private ArrayList<CourseNoteList> noteList = new ArrayList<>();
    private ArrayList<OneLevel> knowledgeList = new ArrayList<>();
    private MyKnowledgeSecondAdapter knowledgeSecondAdapter;
    private MyKnowledgeThirdAdapter knowledgeThirdAdapter;
    /**
     * Handed to the system when entering or updating picture-in-picture; it stays empty until
     * updatePictureInPictureActions runs on API 26 or higher.
     */
    private List<RemoteAction> pictureInPictureActions = new ArrayList<>();
    /**
     * Guards both directions, so the receiver is never registered twice and never unregistered
     * while not registered, which would throw.
     */
    private boolean receiverRegistered;

    private OnmediaControlClicklistener clickListener;
    private onLockClicklistener lockClickListener;
    private OnDragSeekListener dragSeekListener;
    private onEportBurialPoint eportBurialPoint;

    /**
     * Posted by show() with the timeout; show removes it again before reposting and hide removes
     * it, so only the newest timeout is pending.
     */
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };
    /**
     * Reposts itself every 500 ms only while showing; hide clears both the flag and the pending
     * post, so the loop ends.
     */
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (showing) {
                handler.postDelayed(this, 500);
            }
        }
    };
    /**
     * Handles play and pause taps from the picture-in-picture buttons; any other control type only
     * refreshes the play icon.
     */
    private final BroadcastReceiver mediaControlReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (videoView == null) {
                return;
            }
            int controlType = intent.getIntExtra(EXTRA_CONTROL_TYPE, 0);
            if (controlType == CONTROL_TYPE_PLAY) {
                videoView.start();
            } else if (controlType == CONTROL_TYPE_PAUSE) {
                videoView.pause();
            }
            updatePlayButton();
        }
    };

    /**
     * Callbacks for buttons whose action lives outside this view; each call site in this class
     * checks clickListener for null before calling.
     */
    public interface OnmediaControlClicklistener {
        /** 后台播放开关 */
        void onBackClick(boolean isPlayBackground);

        void continueDown(PolyvDownloadInfo info);

        void onFinishClick();

        void onSaveBitmip(Bitmap bitmap);

        void onDownLoadClick(ImageView imageView);

        void onShareSmallRoutineClick(Bitmap bitmap);

        /** 6 分享，7 更多 */
        void onShareClick(int which);

        void onSplitClick(boolean isOpen);

        void onCreateNote(String des, Bitmap img, String title, String time, String tag);

        void onCaptions(boolean opened);

        void onTipClick(String data);

        void onSmallScreenClick();
    }

    public interface onLockClicklistener {
        void onLockClick(boolean isLock);
    }

    /**
     * Positions passed here are in milliseconds, the same units handed to the video view's seekTo.
     */
    public interface OnDragSeekListener {
        /** 1 禁止拖动 */
        void onDragSeekBan(int dragSeekStrategy);

        void onDragSeekSuccess(int positionBefore, int positionAfter);
    }

    public interface onEportBurialPoint {
        /** 1 进入全屏，2 打开知识清单 */
        void onKnowledge(int data);

        /** 1 进入全屏，2 打开笔记 */
        void onNote(int data);
    }

    public PolyvPlayerMediaController(Context context) {
        super(context);
        // Each constructor builds the views right after super, so every view field exists before
        // any setter is called.
        initView();
    }

    public PolyvPlayerMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PolyvPlayerMediaController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private int dp(int value) {
        // Every size in this class goes through here, converting dp to pixels with
        // PolyvScreenUtils.
        return PolyvScreenUtils.dip2px(getContext(), value);
    }

    private TextView textButton(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(13);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(dp(8), dp(6), dp(8), dp(6));
        return textView;
    }

    private ImageView imageButton(int resId) {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(resId);
        imageView.setPadding(dp(8), dp(6), dp(8), dp(6));
        return imageView;
    }

    private void initView() {
        mControllerView = new FrameLayout(getContext());
        // The bars live in this container, hidden until show(). The tick tip and the panels are
        // added to this view directly, so hiding the container leaves them alone.
        mControllerView.setVisibility(View.GONE);
        addView(mControllerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mTopBar = new LinearLayout(getContext());
        mTopBar.setOrientation(LinearLayout.HORIZONTAL);
        mTopBar.setGravity(Gravity.CENTER_VERTICAL);
        mTopBar.setBackgroundColor(0x66000000);
        mTvBack = textButton("返回");
        mTvTitle = textButton("");
        mTvTitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        mTvTitle.setSingleLine(true);
        mTvBackground = textButton("后台播放");
        mTvPlayType = textButton("音频");
        mTvCaptions = textButton("字幕");
        mTvSplit = textButton("聊天");
        mTvScreenshot = textButton("截图");
        mTvPip = textButton("小窗");
        mIvShare = imageButton(android.R.drawable.ic_menu_share);
        mIvDownload = imageButton(android.R.drawable.stat_sys_download);
        mTvMore = textButton("···");
        mTopBar.addView(mTvBack);
        // Zero width with weight 1 lets the title take whatever space the buttons leave.
        mTopBar.addView(mTvTitle, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        for (View view : new View[]{mTvBackground, mTvPlayType, mTvCaptions, mTvSplit, mTvScreenshot, mTvPip, mIvShare, mIvDownload, mTvMore}) {
            mTopBar.addView(view);
        }
        mControllerView.addView(mTopBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mBottomBar = new LinearLayout(getContext());
        mBottomBar.setOrientation(LinearLayout.HORIZONTAL);
        mBottomBar.setGravity(Gravity.CENTER_VERTICAL);
        mBottomBar.setBackgroundColor(0x66000000);
        mIvPlay = imageButton(android.R.drawable.ic_media_play);
        mTvCurTime = textButton("00:00");
        mSeekBar = new SeekBar(getContext());
        mSeekBar.setMax(SEEK_MAX);
        mTvTotalTime = textButton("00:00");
        mTvSpeed = textButton("1.0X");
        mTvChapter = textButton("目录");
        mTvNote = textButton("笔记");
        mTvKnowledge = textButton("知识清单");
        mTvScreenSwitch = textButton("全屏");
        mBottomBar.addView(mIvPlay);
        mBottomBar.addView(mTvCurTime);
        mBottomBar.addView(mSeekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        for (View view : new View[]{mTvTotalTime, mTvSpeed, mTvChapter, mTvNote, mTvKnowledge, mTvScreenSwitch}) {
            mBottomBar.addView(view);
        }
        mControllerView.addView(mBottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        mTvLock = textButton("锁屏");
        mTvLock.setBackgroundColor(0x66000000);
        mControllerView.addView(mTvLock, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));

        mTvTickTip = textButton("");
        mTvTickTip.setBackgroundColor(0x99000000);
        mTvTickTip.setVisibility(View.GONE);
        // Added outside mControllerView, so hiding the bars does not hide the tip; only
        // hideTickTips does.
        addView(mTvTickTip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        initPanels();
        initListeners();
        // Runs last, so every button starts with the visibility its default flags give.
        updateViews();
    }

    private LayoutParams panelParams() {
        // Side panels are 300 dp wide, full height, on the end edge.
        return new LayoutParams(dp(300), LayoutParams.MATCH_PARENT, Gravity.END);
    }

    private RecyclerView recyclerView() {
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return recyclerView;
    }

    private void initPanels() {
        mSpeedPanel = new LinearLayout(getContext());
        mSpeedPanel.setOrientation(LinearLayout.VERTICAL);
        mSpeedPanel.setGravity(Gravity.CENTER);
        mSpeedPanel.setBackgroundColor(0xCC000000);
        mSpeedPanel.setVisibility(View.GONE);
        // The final loop variable lets each anonymous listener keep its own speed.
        for (final int speed : SPEEDS) {
            TextView item = textButton(speedText(speed));
            // The tag boxes the int; initSpeedView unboxes it again to compare with the chosen
            // speed.
            item.setTag(speed);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    chooseSpeed(speed);
                }
            });
            mSpeedItems.add(item);
            mSpeedPanel.addView(item);
        }
        addView(mSpeedPanel, new LayoutParams(dp(160), LayoutParams.MATCH_PARENT, Gravity.END));

        mChapterPanel = recyclerView();
        mChapterPanel.setBackgroundColor(0xCC000000);
        mChapterPanel.setVisibility(View.GONE);
        addView(mChapterPanel, panelParams());

        mNotePanel = new FrameLayout(getContext());
        mNotePanel.setBackgroundColor(0xCC000000);
        mNotePanel.setVisibility(View.GONE);
        mNoteList = recyclerView();
        mNotePanel.addView(mNoteList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTvNoteEmpty = textButton("暂无笔记");
        mNotePanel.addView(mTvNoteEmpty, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(mNotePanel, panelParams());

        mKnowledgePanel = new LinearLayout(getContext());
        mKnowledgePanel.setOrientation(LinearLayout.HORIZONTAL);
        mKnowledgePanel.setBackgroundColor(0xCC000000);
        mKnowledgePanel.setVisibility(View.GONE);
        mKnowledgeFirst = recyclerView();
        mKnowledgeSecond = recyclerView();
        mKnowledgeThird = recyclerView();
        mKnowledgePanel.addView(mKnowledgeFirst, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        mKnowledgePanel.addView(mKnowledgeSecond, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        // Weights 1, 1 and 2 give the third column half of the 420 dp panel.
        mKnowledgePanel.addView(mKnowledgeThird, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 2));
        addView(mKnowledgePanel, new LayoutParams(dp(420), LayoutParams.MATCH_PARENT, Gravity.END));
        knowledgeSecondAdapter = new MyKnowledgeSecondAdapter(getContext());
        knowledgeThirdAdapter = new MyKnowledgeThirdAdapter(getContext());
        mKnowledgeSecond.setAdapter(knowledgeSecondAdapter);
        mKnowledgeThird.setAdapter(knowledgeThirdAdapter);
        // index is the first-level position handed over by setKnowledgeData's click handler. Both
        // indexes are bounds-checked, so a stale click after the list is replaced does nothing.
        knowledgeSecondAdapter.setOnItemClickListener(new MyKnowledgeSecondAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick(int index, int position) {
                if (index < knowledgeList.size() && position < knowledgeList.get(index).getTwoLevel().size()) {
                    knowledgeThirdAdapter.setNotifyData(knowledgeList.get(index).getTwoLevel().get(position).getKnowledgeOfListing());
                }
            }
        });
        knowledgeThirdAdapter.setOnItemClickListener(new MyKnowledgeThirdAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick(int pointInDate) {
                // pointInDate is in seconds; seekToSecond turns it into milliseconds.
                seekToSecond(pointInDate);
            }
        });

        mScreenshotPanel = new LinearLayout(getContext());
        mScreenshotPanel.setOrientation(LinearLayout.VERTICAL);
        mScreenshotPanel.setGravity(Gravity.CENTER_HORIZONTAL);
        mScreenshotPanel.setBackgroundColor(0xCC000000);
        mScreenshotPanel.setVisibility(View.GONE);
        mIvScreenshot = new ImageView(getContext());
        mIvScreenshot.setAdjustViewBounds(true);
        mScreenshotPanel.addView(mIvScreenshot, new LinearLayout.LayoutParams(dp(240), dp(135)));
        mEtNote = new EditText(getContext());
        mEtNote.setHint("记录笔记内容");
        mEtNote.setTextColor(Color.WHITE);
        mScreenshotPanel.addView(mEtNote, new LinearLayout.LayoutParams(dp(240), LayoutParams.WRAP_CONTENT));
        LinearLayout actions = new LinearLayout(getContext());
        actions.setOrientation(LinearLayout.HORIZONTAL);
        TextView save = textButton("保存");
        TextView share = textButton("分享");
        TextView note = textButton("记笔记");
        TextView close = textButton("关闭");
        actions.addView(save);
        actions.addView(share);
        actions.addView(note);
        actions.addView(close);
        mScreenshotPanel.addView(actions);
        addView(mScreenshotPanel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        save.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing without a listener or a captured frame; the same rule holds for
                // share.
                if (clickListener != null && screenshot != null) {
                    clickListener.onSaveBitmip(screenshot);
                }
            }
        });
        share.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null && screenshot != null) {
                    clickListener.onShareSmallRoutineClick(screenshot);
                }
            }
        });
        note.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                createNote();
            }
        });
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing hides the panel but keeps the bitmap.
                showScreenshot(false);
            }
        });
    }

    private void initListeners() {
        mIvPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                playOrPause();
                // Showing after the toggle restarts the auto-hide timer and the progress loop.
                show();
            }
        });
        mTvBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // In landscape, back returns to portrait and tells the host; in portrait it asks
                // the host to finish.
                if (land) {
                    changeToSmallScreen();
                    if (clickListener != null) {
                        clickListener.onSmallScreenClick();
                    }
                } else if (clickListener != null) {
                    clickListener.onFinishClick();
                }
            }
        });
        mTvScreenSwitch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (land) {
                    changeToSmallScreen();
                    if (clickListener != null) {
                        clickListener.onSmallScreenClick();
                    }
                } else {
                    changeToFullScreen();
                }
            }
        });
        mTvBackground.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggled before updateViews so the button colour matches the value sent to the
                // listener.
                playBackground = !playBackground;
                updateViews();
                if (clickListener != null) {
                    clickListener.onBackClick(playBackground);
                }
            }
        });
        mTvPlayType.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView != null) {
                    // Flips the video view's priority mode between audio and video; updateViews
                    // then relabels the button with the mode a tap would switch to.
                    videoView.setPriorityMode("audio".equals(videoView.getPriorityMode()) ? "video" : "audio");
                    updateViews();
                }
            }
        });
        mTvCaptions.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                captionsOpened = !captionsOpened;
                updateViews();
                if (clickListener != null) {
                    clickListener.onCaptions(captionsOpened);
                }
            }
        });
        mTvSplit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggled before resizing, because applyScreenSize reads splitSelected to choose
                // the landscape width.
                splitSelected = !splitSelected;
                applyScreenSize();
                updateViews();
                if (clickListener != null) {
                    clickListener.onSplitClick(splitSelected);
                }
            }
        });
        mTvScreenshot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                takeScreenshot();
            }
        });
        mTvPip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                enterPictureInPicture();
            }
        });
        mIvShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onShareClick(6);
                }
            }
        });
        mTvMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onShareClick(7);
                }
            }
        });
        mIvDownload.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                download();
            }
        });
        mTvSpeed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPanel(mSpeedPanel);
            }
        });
        mTvChapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPanel(mChapterPanel);
            }
        });
        mTvNote.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPanel(mNotePanel);
                if (eportBurialPoint != null) {
                    eportBurialPoint.onNote(2);
                }
            }
        });
        mTvKnowledge.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPanel(mKnowledgePanel);
                if (eportBurialPoint != null) {
                    eportBurialPoint.onKnowledge(2);
                }
            }
        });
        mTvLock.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // setLock stores the new state first, so the listener receives the state after the
                // tap.
                setLock(!locked);
                show();
                if (lockClickListener != null) {
                    lockClickListener.onLockClick(locked);
                }
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && videoView != null) {
                    // Only the time label follows the finger; the seek waits for the touch to end.
                    // The long cast keeps progress times duration from overflowing int. Example:
                    // 500 on a 90000 ms video shows 45000 ms.
                    mTvCurTime.setText(PolyvTimeUtils.generateTime((long) progress * videoView.getDuration() / SEEK_MAX));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                dragging = true;
                // Auto-hide is cancelled so the bar stays during a drag; the show() call when the
                // touch ends starts it again.
                handler.removeCallbacks(hideRunnable);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Cleared before seekTo, so the updateProgress call inside seekTo can move the bar
                // again.
                dragging = false;
                if (videoView != null) {
                    seekTo((int) ((long) seekBar.getProgress() * videoView.getDuration() / SEEK_MAX));
                }
                show();
            }
        });
    }

    // ---- player ----

    @Override
    public void setMediaPlayer(PolyvVideoView player) {
        videoView = player;
        updateViews();
    }

    /**
     * 视频所在布局，小屏/全屏切换时改它的宽高
     */
    public void initConfig(RelativeLayout parentLayout) {
        this.parentLayout = parentLayout;
    }

    public void setFullScreenWH(int width, int height) {
        fullScreenWidth = width;
        fullScreenHeight = height;
    }

    public View getPlayBotton() {
        return mIvPlay;
    }

    public void setAudioCoverView(PolyvPlayerAudioCoverView audioCoverView) {
        this.audioCoverView = audioCoverView;
    }

    public void setPPTLayout(PolyvViceScreenLayout viceScreenLayout, PolyvPPTDirLayout pptDirLayoutLand) {
        this.viceScreenLayout = viceScreenLayout;
        this.pptDirLayoutLand = pptDirLayoutLand;
    }

    /**
     * 移动网络且不允许流量播放时，点播放先显示流量提示
     */
    public void setPolyvNetworkDetetion(PolyvNetworkDetection networkDetection, RelativeLayout flowPlayLayout,
                                          TextView flowPlayButton, TextView cancelFlowPlayButton, int priorityMode) {
        this.networkDetection = networkDetection;
        this.flowPlayLayout = flowPlayLayout;
        this.flowPlayButton = flowPlayButton;
        this.cancelFlowPlayButton = cancelFlowPlayButton;
        this.priorityMode = priorityMode;
    }

    public void setImage(Context context, String courseImage) {
        // Used as the fallback cover in setNoteData when that call gets no image.
        this.courseImage = courseImage;
    }

    public void playOrPause() {
        if (videoView == null) {
            return;
        }
        // A playing video is paused. Otherwise, a non-local video on mobile data without
        // permission shows the flow-play tip instead of starting; anything else starts.
        if (videoView.isPlaying()) {
            videoView.pause();
        } else if (networkDetection != null && flowPlayLayout != null && !videoView.isLocalPlay()
                && networkDetection.isMobileType() && !networkDetection.isAllowMobile()) {
            flowPlayLayout.setVisibility(View.VISIBLE);
            if (cancelFlowPlayButton != null) {
                cancelFlowPlayButton.setVisibility(View.VISIBLE);
            }
        } else {
            videoView.start();
        }
        // The icon is read back from the video view, so a start blocked by the flow tip still
        // shows play.
        updatePlayButton();
    }

    public void pause() {
        if (videoView != null) {
            videoView.pause();
        }
        updatePlayButton();
    }

    /**
     * 播放按钮显示为停止状态
     */
    public void setPalyButtonStop() {
        // Sets the play icon regardless of the video view's state, unlike updatePlayButton.
        mIvPlay.setImageResource(android.R.drawable.ic_media_play);
        mIvPlay.setSelected(false);
    }

    private void updatePlayButton() {
        boolean playing = videoView != null && videoView.isPlaying();
        mIvPlay.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        mIvPlay.setSelected(playing);
    }

    /**
     * 视频准备好：显示总时长，开始更新进度
     */
    public void preparedView() {
        mSeekBar.setEnabled(true);
        updateProgress();
        // The loop restarts here only while the bar is showing; otherwise the next show() starts
        // it.
        if (showing) {
            // Removing first keeps a single copy of the runnable queued.
            handler.removeCallbacks(progressRunnable);
            handler.post(progressRunnable);
        }
    }

    /**
     * 有字幕：显示字幕开关
     */
    public void preparedSRT(PolyvVideoView videoView) {
        srtPrepared = true;
        updateViews();
    }

    /**
     * 换视频前复位
     */
    public void resetView() {
        handler.removeCallbacks(progressRunnable);
        mSeekBar.setProgress(0);
        mSeekBar.setSecondaryProgress(0);
        mTvCurTime.setText(PolyvTimeUtils.generateTime(0));
        mTvTotalTime.setText(PolyvTimeUtils.generateTime(0));
        srtPrepared = false;
        setPalyButtonStop();
        // Panels, screenshot panel and tip are closed so nothing from the previous video stays on
        // screen; the last bitmap itself is kept.
        hidePanels();
        showScreenshot(false);
        hideTickTips();
        updateViews();
    }

    private void updateProgress() {
        // No update during a drag, so the bar stays where the finger is.
        if (videoView == null || dragging) {
            return;
        }
        int duration = videoView.getDuration();
        int position = videoView.getCurrentPosition();
        mTvCurTime.setText(PolyvTimeUtils.generateTime(position));
        mTvTotalTime.setText(PolyvTimeUtils.generateTime(duration));
        // Example: position 30000 of 120000 gives 250. A duration of 0 or less, as before
        // preparation, gives 0.
        mSeekBar.setProgress(duration > 0 ? (int) ((long) position * SEEK_MAX / duration) : 0);
        updatePlayButton();
    }

    /**
     * 拖动进度是否允许，不允许时回调 onDragSeekBan(1)
     */
    public boolean canDragSeek(int position) {
        // Refuses whenever canSeek is false and tells the listener with code 1; otherwise every
        // position is allowed.
        if (!canSeek) {
            if (dragSeekListener != null) {
                dragSeekListener.onDragSeekBan(1);
            }
            return false;
        }
        return true;
    }

    private void seekTo(int position) {
        // On refusal, updateProgress pulls the bar back to the real position.
        if (videoView == null || !canDragSeek(position)) {
            updateProgress();
            return;
        }
        // Read before seeking, so the listener gets both ends of the jump.
        int before = videoView.getCurrentPosition();
        videoView.seekTo(position);
        // A successful seek always leaves the video playing, even after it had completed.
        if (videoView.isCompletedState() || !videoView.isPlaying()) {
            videoView.start();
        }
        updateProgress();
        if (dragSeekListener != null) {
            dragSeekListener.onDragSeekSuccess(before, position);
        }
    }

    private void seekToSecond(int second) {
        seekTo(second * 1000);
    }

    // ---- speed ----

    /** 15 -> "1.5X" */
    private static String speedText(int speedX10) {
        // Locale.CHINA fixes the decimal separator as a dot.
        return String.format(Locale.CHINA, "%.1fX", speedX10 / 10F);
    }

    /**
     * 倍速按钮的文字，参数为倍速乘以 10，例如 15 为 1.5X
     */
    public void initSpeedView(int speedX10) {
        this.speedX10 = speedX10;
        mTvSpeed.setText(speedText(speedX10));
        for (TextView item : mSpeedItems) {
            // Highlights the item whose tag equals the new speed; a speed not in SPEEDS leaves
            // every item white.
            item.setTextColor((int) item.getTag() == speedX10 ? 0xFF5B91FF : Color.WHITE);
        }
    }

    /**
     * 设置播放倍速；canSeek 为 false 时不能拖动进度
     */
    public void setSpeed(float speed, boolean canSeek) {
        this.canSeek = canSeek;
        if (videoView != null) {
            videoView.setSpeed(speed);
        }
        // Example: 1.25F gives Math.round(12.5) = 13, so the label reads 1.3X and no speed item is
        // highlighted.
        initSpeedView(Math.round(speed * 10));
    }

    /**
     * Unlike setSpeed, this leaves canSeek unchanged and closes the speed panel.
     */
    private void chooseSpeed(int speedX10) {
        if (videoView != null) {
            videoView.setSpeed(speedX10 / 10F);
        }
        initSpeedView(speedX10);
        mSpeedPanel.setVisibility(View.GONE);
        if (clickListener != null) {
            clickListener.onTipClick("已切换为 " + speedText(speedX10) + " 倍速播放");
        }
    }

    // ---- show / hide ----

    public void show() {
        show(DEFAULT_SHOW_TIME);
    }

    /**
     * 显示控制栏，timeout 毫秒后隐藏；timeout 不大于 0 时一直显示
     */
    public void show(int timeout) {
        // After disable(), show() is ignored until resume().
        if (disabled) {
            return;
        }
        showing = true;
        mControllerView.setVisibility(View.VISIBLE);
        updateViews();
        // Restarts the progress loop and replaces any pending hide, so only the newest timeout
        // counts.
        handler.removeCallbacks(progressRunnable);
        handler.post(progressRunnable);
        handler.removeCallbacks(hideRunnable);
        if (timeout > 0) {
            handler.postDelayed(hideRunnable, timeout);
        }
    }

    public void hide() {
        showing = false;
        handler.removeCallbacks(hideRunnable);
        handler.removeCallbacks(progressRunnable);
        mControllerView.setVisibility(View.GONE);
        // The speed panel closes with the bars; the chapter, note and knowledge panels stay open.
        mSpeedPanel.setVisibility(View.GONE);
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * 控制栏的显示状态，View.VISIBLE 或 View.GONE
     */
    public int getShow() {
        return mControllerView.getVisibility();
    }

    /**
     * 页面销毁：隐藏并停止更新，之后不再显示
     */
    public void disable() {
        // hide stops both runnables before the flag blocks further show calls.
        hide();
        hidePanels();
        disabled = true;
    }

    public void resume() {
        // disable has already cleared showing, so after disable the loop restarts only on the next
        // show().
        disabled = false;
        updatePlayButton();
        if (showing) {
            handler.removeCallbacks(progressRunnable);
            handler.post(progressRunnable);
        }
    }

    public void release() {
        // Drops every pending post on the handler, and unregisters the picture-in-picture receiver
        // if it is registered.
        handler.removeCallbacksAndMessages(null);
        unregisterMediaControlReceiver();
    }

    public void hideTickTips() {
        mTvTickTip.setVisibility(View.GONE);
    }

    private void showPanel(View panel) {
        // Read before hidePanels, which would make every panel look closed; tapping the button of
        // an open panel therefore closes it.
        boolean open = panel.getVisibility() != View.VISIBLE;
        hidePanels();
        if (open) {
            // The bars are hidden so they do not cover the opened panel.
            hide();
            panel.setVisibility(View.VISIBLE);
        }
    }

    private void hidePanels() {
        mSpeedPanel.setVisibility(View.GONE);
        mChapterPanel.setVisibility(View.GONE);
        mNotePanel.setVisibility(View.GONE);
        mKnowledgePanel.setVisibility(View.GONE);
    }

    // ---- lock ----

    public void setLock(boolean locked) {
        this.locked = locked;
        updateViews();
    }

    public boolean isLocked() {
        return locked;
    }

    // ---- screen ----

    private Activity activity() {
        Context context = getContext();
        // Unwraps ContextWrapper layers until an Activity appears. Returns null if the chain ends
        // without one, and the screen and picture-in-picture calls then skip their Activity work.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public boolean isLand() {
        return land;
    }

    /**
     * 全屏沉浸：回到小屏时内容仍延伸到状态栏下
     */
    public void isImmersiveBar() {
        immersiveBar = true;
    }

    public void changeToFullScreen() {
        land = true;
        Activity activity = activity();
        if (activity != null) {
            PolyvScreenUtils.setLandscape(activity);
            PolyvScreenUtils.hideStatusBar(activity);
            PolyvScreenUtils.hideNavigationBar(activity);
        }
        applyScreenSize();
        updateViews();
        if (eportBurialPoint != null) {
            // Reported with code 1 through onNote.
            eportBurialPoint.onNote(1);
        }
    }

    public void changeToSmallScreen() {
        land = false;
        Activity activity = activity();
        if (activity != null) {
            PolyvScreenUtils.setPortrait(activity);
            if (immersiveBar) {
                // With immersiveBar set, the portrait decor keeps content under the status bar
                // instead of the normal layout.
                PolyvScreenUtils.setDecorVisible1(activity);
            } else {
                PolyvScreenUtils.setDecorVisible(activity);
            }
        }
        // Panels and the landscape PPT directory are closed because their buttons are hidden in
        // portrait.
        hidePanels();
        if (pptDirLayoutLand != null) {
            pptDirLayoutLand.setVisibility(View.GONE);
        }
        applyScreenSize();
        updateViews();
    }

    /**
     * 全屏铺满(聊天分屏时宽为 setFullScreenWH 的宽)；小屏为 16:9 的高
     */
    private void applyScreenSize() {
        if (parentLayout == null) {
            return;
        }
        ViewGroup.LayoutParams params = parentLayout.getLayoutParams();
        if (params == null) {
            return;
        }
        if (land) {
            // Example: in landscape, with chat playback on, split selected and fullScreenWidth
            // 1600, the width is 1600. If any one of the three is missing, the width fills the
            // parent.
            params.width = chatPlayback && splitSelected && fullScreenWidth > 0 ? fullScreenWidth : ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            int width = PolyvScreenUtils.getWidth16_9();
            // Sizes of 0 or less from the 16:9 helpers fall back to a MATCH_PARENT width and a
            // WRAP_CONTENT height.
            params.width = width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT;
            int height = PolyvScreenUtils.getHeight16_9();
            params.height = height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // Setting the params again triggers a new layout with the changed size.
        parentLayout.setLayoutParams(params);
    }

    // ---- settings ----

    /**
     * 1 课程，2 考点精讲，其它为题目/动态里的播放器
     */
    public void setType(int type) {
        this.type = type;
        updateViews();
    }

    /**
     * 显示音频/视频切换
     */
    public void setPlayType() {
        showPlayType = true;
        updateViews();
    }

    public void setLocal(boolean local) {
        this.local = local;
        updateViews();
    }

    public void setMore(Boolean more) {
        // Null counts as false.
        this.more = more != null && more;
        updateViews();
    }

    public void setControllerTop(int visibility) {
        topVisibility = visibility;
        updateViews();
    }

    public void setControllerExplainIncisively(int visibility) {
        explainIncisivelyVisibility = visibility;
        updateViews();
    }

    public void setShareVisibility(int visibility) {
        shareVisibility = visibility;
        updateViews();
    }

    public void setChatPlayback(boolean chatPlayback) {
        this.chatPlayback = chatPlayback;
        if (!chatPlayback) {
            // Turning chat playback off also clears the split, so a later applyScreenSize fills
            // the width again.
            splitSelected = false;
        }
        updateViews();
    }

    public boolean getSplitSelected() {
        return splitSelected;
    }

    private void updateViews() {
        boolean unlocked = !locked;
        // Locking hides both bars, while the lock button stays in landscape so it can unlock. The
        // top bar shows in landscape, and in portrait only if topVisibility is VISIBLE.
        mTopBar.setVisibility(unlocked && (land || topVisibility == View.VISIBLE) ? View.VISIBLE : View.GONE);
        mBottomBar.setVisibility(unlocked ? View.VISIBLE : View.GONE);
        mTvLock.setVisibility(land ? View.VISIBLE : View.GONE);
        mTvLock.setText(locked ? "解锁" : "锁屏");
        mTvScreenSwitch.setText(land ? "小屏" : "全屏");
        mTvBackground.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        mTvBackground.setTextColor(playBackground ? 0xFF5B91FF : Color.WHITE);
        mTvPlayType.setVisibility(showPlayType && videoView != null ? View.VISIBLE : View.GONE);
        // The label names the mode a tap switches to: the video label while in audio mode, the
        // audio label otherwise.
        mTvPlayType.setText(videoView != null && "audio".equals(videoView.getPriorityMode()) ? "视频" : "音频");
        mTvCaptions.setVisibility(srtPrepared ? View.VISIBLE : View.GONE);
        mTvCaptions.setTextColor(captionsOpened ? 0xFF5B91FF : Color.WHITE);
        mTvSplit.setVisibility(land && chatPlayback ? View.VISIBLE : View.GONE);
        mTvSplit.setTextColor(splitSelected ? 0xFF5B91FF : Color.WHITE);
        mTvScreenshot.setVisibility(type == 1 && land ? View.VISIBLE : View.GONE);
        // Picture-in-picture needs API 26, the same guard enterPictureInPicture uses.
        mTvPip.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && type == 1 ? View.VISIBLE : View.GONE);
        mIvShare.setVisibility((type == 1 || type == 2) && shareVisibility == View.VISIBLE ? View.VISIBLE : View.GONE);
        mIvDownload.setVisibility(type == 1 && !local && explainIncisivelyVisibility == View.VISIBLE ? View.VISIBLE : View.GONE);
        mTvMore.setVisibility(more ? View.VISIBLE : View.GONE);
        // Chapter, note and knowledge buttons need a course, landscape and
        // explainIncisivelyVisibility VISIBLE; chapters are also hidden for local playback.
        int panels = type == 1 && land && explainIncisivelyVisibility == View.VISIBLE ? View.VISIBLE : View.GONE;
        mTvChapter.setVisibility(local ? View.GONE : panels);
        mTvNote.setVisibility(panels);
        mTvKnowledge.setVisibility(panels);
        mTvSpeed.setText(speedText(speedX10));
    }

    // ---- screenshot and note ----

    private void takeScreenshot() {
        if (videoView == null) {
            return;
        }
        // A null frame shows a toast and keeps the panel closed, while the screenshot field is
        // left null.
        screenshot = videoView.screenshot();
        if (screenshot == null) {
            Toast.makeText(getContext(), "截图失败", Toast.LENGTH_SHORT).show();
            return;
        }
        mIvScreenshot.setImageBitmap(screenshot);
        // The note text is cleared for each new capture.
        mEtNote.setText("");
        showScreenshot(true);
    }

    public boolean getScreenshotState() {
        return mScreenshotPanel.getVisibility() == View.VISIBLE;
    }

    /**
     * 显示或收起截图面板(没有截图时不显示)
     */
    public void showScreenshot(boolean show) {
        // Example: show(true) with no bitmap leaves the panel hidden and the bars untouched.
        mScreenshotPanel.setVisibility(show && screenshot != null ? View.VISIBLE : View.GONE);
        if (show && screenshot != null) {
            // The bars are hidden so they do not cover the panel.
            hide();
        }
    }

    private void createNote() {
        if (clickListener == null || screenshot == null || videoView == null) {
            return;
        }
        // The text is trimmed, so blank input only shows a toast.
        String des = mEtNote.getText().toString().trim();
        if (TextUtils.isEmpty(des)) {
            Toast.makeText(getContext(), "请输入笔记内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // The time passed on is the current position in whole seconds as text; example: 95400 ms
        // gives "95". The tag passed is always empty.
        clickListener.onCreateNote(des, screenshot, title == null ? "" : title,
                String.valueOf(videoView.getCurrentPosition() / 1000), "");
        showScreenshot(false);
    }

    // ---- picture in picture ----

    /**
     * 画中画里的播放/暂停按钮
     */
    public void updatePictureInPictureActions(int iconId, String title, int controlType, int requestCode) {
        // RemoteAction and PictureInPictureParams exist only from API 26, so older devices get
        // nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        // setPackage keeps the broadcast inside this app.
        Intent intent = new Intent(ACTION_MEDIA_CONTROL).setPackage(getContext().getPackageName())
                .putExtra(EXTRA_CONTROL_TYPE, controlType);
        // UPDATE_CURRENT replaces the extras of an earlier PendingIntent with the same
        // requestCode, so play and pause need different codes to stay distinct. FLAG_IMMUTABLE is
        // required from API 31.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getContext(), requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        RemoteAction action = new RemoteAction(Icon.createWithResource(getContext(), iconId), title, title, pendingIntent);
        // Only one action is kept; each call replaces the previous button.
        pictureInPictureActions = Collections.singletonList(action);
        Activity activity = activity();
        // Pushed to the system at once only while already in picture-in-picture; otherwise it is
        // used on the next enter.
        if (activity != null && activity.isInPictureInPictureMode()) {
            activity.setPictureInPictureParams(new PictureInPictureParams.Builder().setActions(pictureInPictureActions).build());
        }
    }

    private void enterPictureInPicture() {
        Activity activity = activity();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || activity == null) {
            return;
        }
        // Registered before entering, so the first button tap in the small window is received.
        registerMediaControlReceiver();
        hide();
        activity.enterPictureInPictureMode(new PictureInPictureParams.Builder().setActions(pictureInPictureActions).build());
    }

    private void registerMediaControlReceiver() {
        if (receiverRegistered) {
            return;
        }
        receiverRegistered = true;
        IntentFilter filter = new IntentFilter(ACTION_MEDIA_CONTROL);
        // From API 33 a runtime receiver must declare whether it is exported; not exported matches
        // the broadcast limited to this package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getContext().registerReceiver(mediaControlReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getContext().registerReceiver(mediaControlReceiver, filter);
        }
    }

    private void unregisterMediaControlReceiver() {
        if (receiverRegistered) {
            receiverRegistered = false;
            getContext().unregisterReceiver(mediaControlReceiver);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops pending posts and the receiver when the view leaves its window. disabled is not
        // set, so after re-attaching, show() works again.
        handler.removeCallbacks(hideRunnable);
        handler.removeCallbacks(progressRunnable);
        unregisterMediaControlReceiver();
    }

    // ---- download ----

    /**
     * 当前视频的下载信息
     */
    public void setDownLoad(Activity activity, String vid, String title, boolean isBuy, boolean isPlayBackground, boolean wifiDownload) {
        this.downloadActivity = activity;
        this.vid = vid;
        this.title = title;
        this.buy = isBuy;
        this.playBackground = isPlayBackground;
        mTvTitle.setText(title);
        // The download icon is marked selected when any row exists for the vid, whatever its
        // bitrate or progress.
        PolyvDownloadInfo info = vid == null ? null : PolyvDownloadSQLiteHelper.getInstance(getContext()).getPolyvDownloadInfo(vid);
        mIvDownload.setSelected(info != null);
        updateViews();
    }

    /**
     * 未下载的交给 onDownLoadClick，下载了一半的交给 continueDown，下载完的提示已下载
     */
    private void download() {
        if (vid == null || clickListener == null) {
            return;
        }
        // Without a purchase, only a toast is shown and no callback is made.
        if (!buy) {
            Toast.makeText(getContext(), "购买课程后才能下载", Toast.LENGTH_SHORT).show();
            return;
        }
        PolyvDownloadInfo info = PolyvDownloadSQLiteHelper.getInstance(getContext()).getPolyvDownloadInfo(vid);
        if (info == null) {
            clickListener.onDownLoadClick(mIvDownload);
        } else if (info.getTotal() != 0 && info.getPercent() == info.getTotal()) {
            Toast.makeText(getContext(), "已下载", Toast.LENGTH_SHORT).show();
        } else {
            clickListener.continueDown(info);
        }
    }

    /**
     * 继续下载
     */
    public void continueDown(PolyvDownloadInfo info) {
        // Prefers the activity given to setDownLoad over the view's own context.
        Context context = downloadActivity != null ? downloadActivity : getContext();
        PolyvDownloaderManager.getPolyvDownloader(info.getVid(), info.getBitrate(), info.getFileType()).start(context);
        mIvDownload.setSelected(true);
        Toast.makeText(getContext(), "已继续下载", Toast.LENGTH_SHORT).show();
    }

    // ---- chapter, note and knowledge panels ----

    /**
     * 目录面板：每章一行标题，下面是它的任务；点任务发 EventIerformClick 切换视频
     */
    public void setPlayData(ArrayList<ChapterTaskList> chapters, int taskId, boolean isBuy) {
        this.buy = isBuy;
        // A null list becomes empty, which clears the panel.
        chapterList = chapters == null ? new ArrayList<ChapterTaskList>() : chapters;
        chapterRows.clear();
        for (int g = 0; g < chapterList.size(); g++) {
            ChapterTaskList chapter = chapterList.get(g);
            // A header row for the chapter, then one row per task carrying chapter index g and
            // task index c. The click handler below treats groudPos and childPos as these indexes
            // into chapterList.
            chapterRows.add(new ChapterTaskList(chapter.getChapterId(), chapter.getChapterName()));
            for (int c = 0; c < chapter.getTaskDataList().size(); c++) {
                ChapterTaskList row = new ChapterTaskList(g, c, chapter.getTaskDataList().get(c));
                // Each task row takes its chapter's attempt value.
                row.setAttempt(chapter.getAttempt());
                chapterRows.add(row);
            }
        }
        MyAdapter adapter = new MyAdapter(getContext(), chapterRows, taskId);
        adapter.setOnGroupClickListener(new MyAdapter.setOnGroupClickListener() {
            @Override
            public void onGroupClick(int groudPos, int childPos, int position) {
                // Indexes out of range, for example from a list replaced since, are ignored.
                if (groudPos >= chapterList.size() || childPos >= chapterList.get(groudPos).getTaskDataList().size()) {
                    return;
                }
                TaskDataList task = chapterList.get(groudPos).getTaskDataList().get(childPos);
                mChapterPanel.setVisibility(View.GONE);
                // The video switch happens in whoever handles the event; this only posts the
                // chapter id and task id on the default EventBus.
                EventBus.getDefault().post(new EventIerformClick(chapterList.get(groudPos).getChapterId(), task.getTaskId()));
            }
        });
        mChapterPanel.setAdapter(adapter);
    }

    /**
     * 笔记面板；点有时间点的笔记跳到那里
     */
    public void setNoteData(ArrayList<CourseNoteList> notes, String courseImg) {
        noteList = notes == null ? new ArrayList<CourseNoteList>() : notes;
        // An empty courseImg falls back to the image stored by setImage.
        MyNoteAdapter adapter = new MyNoteAdapter(getContext(), noteList, TextUtils.isEmpty(courseImg) ? courseImage : courseImg);
        adapter.setOnItemClickListener(new MyNoteAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick(int node) {
                seekToSecond(node);
            }
        });
        mNoteList.setAdapter(adapter);
        // The empty label shows only when there are no notes.
        mTvNoteEmpty.setVisibility(noteList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * 知识清单面板：一级、二级、三级三列；点三级条目跳到它的时间点
     */
    public void setKnowledgeData(ArrayList<OneLevel> knowledge) {
        knowledgeList = knowledge == null ? new ArrayList<OneLevel>() : knowledge;
        MyKnowledgeFirstAdapter adapter = new MyKnowledgeFirstAdapter(getContext(), knowledgeList);
        adapter.setOnItemClickListener(new MyKnowledgeFirstAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The first-level position is passed on as index, which the second-level click
                // handler uses to look up the third level.
                knowledgeSecondAdapter.setNotifyData(knowledgeList.get(position).getTwoLevel(), position);
            }
        });
        mKnowledgeFirst.setAdapter(adapter);
        if (knowledgeList.isEmpty()) {
            // An empty list also empties the second and third columns, so nothing from earlier
            // data stays visible.
            knowledgeSecondAdapter.setNotifyData(new ArrayList<>(), 0);
            knowledgeThirdAdapter.setNotifyData(new ArrayList<>());
        }
    }

    // ---- listeners ----

    public void OnmediaControlClicklistener(OnmediaControlClicklistener listener) {
        clickListener = listener;
    }

    public void onLockClicklistener(onLockClicklistener listener) {
        lockClickListener = listener;
    }

    public void setOnDragSeekListener(OnDragSeekListener listener) {
        dragSeekListener = listener;
    }

    public void setEportBurialPoint(onEportBurialPoint listener) {
        eportBurialPoint = listener;
    }
}
