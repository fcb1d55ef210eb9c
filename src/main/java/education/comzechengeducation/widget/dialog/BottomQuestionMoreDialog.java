/*
 * A bottom-sheet dialog that shows and edits the question-practice settings: answer mode, three
 * on/off switches, a three-step text size and a three-way theme. Every setting lives in the
 * AnyPref store named by AnyPrefConfig.sampleclean, and the views only mirror it. onCreateView
 * copies the stored values into selection states and the seek bar, and the click and seek-bar
 * handlers write new values back. Each handler then calls setThemeBackGroundColor, which repaints
 * the whole sheet from the stored theme, recomputes whether the answer panel shows, and posts
 * EventBackGroundColor so other subscribers can restyle. Touches and the back key also hide
 * BottomBar.
 */
package education.comzechengeducation.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;

import education.comzechengeducation.R;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.event.EventBackGroundColor;
import education.comzechengeducation.util.BottomBar;
import education.comzechengeducation.view.SizeSeekBar;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;

/**
 * The base class provides mContext and the window. The content view comes from onCreateView, and
 * setUiBeforShow is the hook before showing, which is left empty here.
 */
public class BottomQuestionMoreDialog extends com.flyco.dialog.widget.base.BottomBaseDialog<BottomQuestionMoreDialog> {
    @BindView(R.id.mView1)
    View mView1;

    @BindView(R.id.tv_answer)
    TextView mTvAnswer;

    @BindView(R.id.tv_test)
    TextView mTvTest;

    @BindView(R.id.tv_back)
    TextView mTvBack;

    @BindView(R.id.ll_answer_type)
    LinearLayout mLlAnswerType;

    @BindView(R.id.ll_answer)
    LinearLayout mLlAnswer;

    @BindView(R.id.tv_answer_voice)
    TextView mTvAnswerVoice;

    @BindView(R.id.tv_answer_automatic)
    TextView mTvAnswerAutomatic;

    @BindView(R.id.tv_answer_play)
    TextView mTvAnswerPlay;

    @BindView(R.id.mView2)
    View mView2;

    @BindView(R.id.mView3)
    View mView3;

    /**
     * The selected state of these three switch images is their on/off state, read from and written
     * back to the matching boolean preferences.
     */
    @BindView(R.id.iv_switch_voice)
    ImageView mIvVoice;

    @BindView(R.id.iv_switch_automatic)
    ImageView mIvAutomatic;

    @BindView(R.id.iv_switch_automatic_play)
    ImageView mIvAutomaticPlay;

    @BindView(R.id.ll_textsize)
    LinearLayout mLlTextSize;

    @BindView(R.id.tv_size)
    TextView mTvSize;
    @BindView(R.id.tv_left_a)
    TextView mTvLeftA;

    @BindView(R.id.tv_right_a)
    TextView mTvRightA;

    @BindView(R.id.sb_size)
    SizeSeekBar mSbSize;

    @BindView(R.id.tv_small)
    TextView mTvSmall;

    @BindView(R.id.tv_centre)
    TextView mTvCentre;

    @BindView(R.id.tv_big)
    TextView mTvBig;

    @BindView(R.id.mView)
    View mView;

    @BindView(R.id.mView4)
    View mView4;

    @BindView(R.id.mView5)
    View mView5;

    @BindView(R.id.mView6)
    View mView6;

    @BindView(R.id.ll_interface)
    LinearLayout mLlInterface;

    @BindView(R.id.tv_interface)
    TextView mTvInterface;

    @BindView(R.id.mImageView1)
    ImageView mImageView1;
    @BindView(R.id.mImageView2)
    ImageView mImageView2;
    @BindView(R.id.mImageView3)
    ImageView mImageView3;

    @BindView(R.id.rl_eye_protection)
    RelativeLayout mRlEyeProtection;

    @BindView(R.id.tv_eye_protection)
    TextView mTvEyeProtection;

    @BindView(R.id.rl_daytime)
    RelativeLayout mRlDaytime;

    @BindView(R.id.tv_daytime)
    TextView mTvDaytime;

    @BindView(R.id.rl_at_night)
    RelativeLayout mRlAtNight;

    @BindView(R.id.tv_at_night)
    TextView mTvAtNight;

    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;

    /**
     * Each animation sits with a switch image. On a click the image is made invisible and the
     * animation plays the on or off transition in its place.
     */
    @BindView(R.id.animation_voice)
    LottieAnimationView animationVoice;

    @BindView(R.id.animation_automatic)
    LottieAnimationView animationAutomatic;

    @BindView(R.id.animation_automatic_play)
    LottieAnimationView animationAutomaticPlay;

    /**
     * Overlay that is tinted with getFilterColor(30) while the theme is "Eye" and is transparent
     * otherwise.
     */
    @BindView(R.id.view_eye)
    ImageView EyeView;

    @BindView(R.id.mConstraintLayout)
    ConstraintLayout mConstraintLayout;

    /**
     * Only tested for a fixed substring in onCreateView; when it matches, the test-mode option is
     * hidden.
     */
    private String mTitle;

    public BottomQuestionMoreDialog(Context context, String mTitle) {
        super(context);
        this.mTitle = mTitle;
    }

    @Override
    public View onCreateView() {
        // The layout is inflated without a parent, and the base dialog installs the returned view
        // as its content.
        View inflate = View.inflate(mContext, R.layout.dialog_bottom_question_more, null);
        getWindow().setDimAmount(0.8f);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Binding must come before any use of the @BindView fields below, or they would still be
        // null.
        ButterKnife.bind(this, inflate);

        // "DATI" selects answer mode and opens its panel, and "KAOSHI" selects test mode. Any
        // other value, including the empty default and the "BEITI" written by onclick, selects
        // back mode.
        if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mQuestionAnswerPattern, "").equals("DATI")) {
            mTvAnswer.setSelected(true);
            mLlAnswer.setVisibility(View.VISIBLE);
        } else if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mQuestionAnswerPattern, "").equals("KAOSHI")) {
            mTvTest.setSelected(true);
        } else {
            mTvBack.setSelected(true);
        }

        // Stored sizes map to the seek bar's three stops: "Middle" to 500, "Big" to 1000, and
        // anything else, including an unset value, to 0.
        if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mQuestionTextSize, "").equals("Middle")) {
            mSbSize.setProgress(500);
        } else if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mQuestionTextSize, "").equals("Big")) {
            mSbSize.setProgress(1000);
        } else {
            mSbSize.setProgress(0);
        }

        // Runs after the answer mode has been selected, because it derives the answer panel's
        // visibility from mTvAnswer.isSelected(). It also posts EventBackGroundColor as soon as
        // the dialog is built.
        setThemeBackGroundColor();

        // Each switch defaults to off when its preference has never been written.
        mIvAutomatic.setSelected(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mQuestionAnswerAnimation, false));
        mIvVoice.setSelected(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mQuestionAnswerAcoustics, false));
        mIvAutomaticPlay.setSelected(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mQuestionAutomaticPlay, false));
        // The auto-play row is shown only when the mAutomaticPlayLayout flag is stored as true; it
        // stays gone by default.
        mConstraintLayout.setVisibility(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mAutomaticPlayLayout, false) ? View.VISIBLE : View.GONE);

        if (mTitle.contains("错题解析")) {
            mTvTest.setVisibility(View.GONE);
        }

        // This comes after setThemeBackGroundColor on purpose, so the exam-mode hiding is applied
        // last.
        if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mQuestionKaoshi, false)) {
            mLlAnswerType.setVisibility(View.GONE);
            mLlAnswer.setVisibility(View.GONE);
        }
        // Only releasing the thumb changes anything, so dragging alone neither saves nor repaints.
        mSbSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.e("当前滑动位置", seekBar.getProgress() + "");
                // Progress below 250 saves "Small", above 750 saves "Big", and otherwise "Middle".
                // For example, 300 saves "Middle", 800 saves "Big", and exactly 250 or 750 save
                // "Middle".
                AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mQuestionTextSize, seekBar.getProgress() < 250 ? "Small" : seekBar.getProgress() > 750 ? "Big" : "Middle").apply();
                // Snaps the thumb to the stop matching the saved size, using the same thresholds.
                // A release at 300 jumps to 500, and one at 760 jumps to 1000.
                mSbSize.setProgress(seekBar.getProgress() < 250 ? 0 : seekBar.getProgress() > 750 ? 1000 : 500);
                setThemeBackGroundColor();
            }
        });
        return inflate;
    }

    /**
     * Re-reads the theme and restyles every bound view, so it is safe to call repeatedly. The
     * night branch sets night drawables and white80 text, and the other branch sets light
     * drawables and color333333 text. Night highlights the night label, and otherwise the eye or
     * day label is highlighted.
     */
    private void setThemeBackGroundColor() {
        if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mQuestionTheme, "").equals("Night")) {
            // Only the night item is selected here. Clearing the other two items is left to
            // onclick, which does it before this method runs.
            mRlAtNight.setSelected(true);

            mLinearLayout.setBackgroundResource(R.drawable.bg_gray_short_top_18_night);

            mView1.setBackgroundResource(R.drawable.bg_enroll_state_night);
            mLlAnswerType.setBackgroundResource(R.drawable.bg_answer_model_night);

            mTvAnswer.setTextColor(mContext.getResources().getColor(R.color.white80));
            mTvAnswer.setBackgroundResource(R.drawable.bg_more_answer_mode_night);
            mTvTest.setTextColor(mContext.getResources().getColor(R.color.white80));
            mTvTest.setBackgroundResource(R.drawable.bg_more_answer_mode_night);
            mTvBack.setTextColor(mContext.getResources().getColor(R.color.white80));
            mTvBack.setBackgroundResource(R.drawable.bg_more_answer_mode_night);
            mLlAnswer.setBackgroundResource(R.drawable.bg_answer_model_night);


            mTvAnswerVoice.setTextColor(mContext.getResources().getColor(R.color.white80));
            mTvAnswerAutomatic.setTextColor(mContext.getResources().getColor(R.color.white80));
            mTvAnswerPlay.setTextColor(mContext.getResources().getColor(R.color.white80));
            mView2.setBackgroundResource(R.color.color3A414D);
            mView3.setBackgroundResource(R.color.color3A414D);
            // The switch images are dimmed to 0.8 alpha at night, and the light branch sets them
            // back to 1.0, so toggling themes never leaves them dimmed.
            mIvAutomatic.setAlpha(0.8f);
            mIvVoice.setAlpha(0.8f);
            mIvAutomaticPlay.setAlpha(0.8f);

            mLlTextSize.setBackgroundResource(R.drawable.bg_answer_model_night);
            mTvSize.setTextColor(mContext.getResources().getColor(R.color.white80));
            mTvLeftA.setTextColor(mContext.getResources().getColor(R.color.white80));
            mTvRightA.setTextColor(mContext.getResources().getColor(R.color.white80));

            mTvSmall.setTextColor(mContext.getResources().getColor(R.color.white80));
            mTvCentre.setTextColor(mContext.getResources().getColor(R.color.white80));
            mTvBig.setTextColor(mContext.getResources().getColor(R.color.white80));

            mView.setBackgroundResource(R.color.color3A414D);
            mView4.setBackgroundResource(R.drawable.dot_cccccc_nor_night);
            mView5.setBackgroundResource(R.drawable.dot_cccccc_nor_night);
            mView6.setBackgroundResource(R.drawable.dot_cccccc_nor_night);

            mLlInterface.setBackgroundResource(R.drawable.bg_answer_model_night);
            mTvInterface.setTextColor(mContext.getResources().getColor(R.color.white80));

            mImageView1.setBackgroundResource(R.drawable.bg_btn_eye_protection_night);
            mImageView2.setBackgroundResource(R.drawable.bg_btn_daytime_night);
            mImageView3.setBackgroundResource(R.drawable.bg_btn_at_night_night);

            mTvEyeProtection.setTextColor(mContext.getResources().getColor(R.color.white80));
            // Only the night label gets the 80% accent colour, which marks it as the current
            // theme.
            mTvAtNight.setTextColor(mContext.getResources().getColor(R.color.color5B91FF_80));
            mTvDaytime.setTextColor(mContext.getResources().getColor(R.color.white80));
        } else {
            mLinearLayout.setBackgroundResource(R.drawable.bg_gray_short_top_18);
            mView1.setBackgroundResource(R.drawable.bg_enroll_state);
            mLlAnswerType.setBackgroundResource(R.drawable.bg_answer_model);

            mTvAnswer.setTextColor(mContext.getResources().getColor(R.color.color333333));
            mTvAnswer.setBackgroundResource(R.drawable.bg_more_answer_mode);
            mTvTest.setTextColor(mContext.getResources().getColor(R.color.color333333));
            mTvTest.setBackgroundResource(R.drawable.bg_more_answer_mode);
            mTvBack.setTextColor(mContext.getResources().getColor(R.color.color333333));
            mTvBack.setBackgroundResource(R.drawable.bg_more_answer_mode);
            mLlAnswer.setBackgroundResource(R.drawable.bg_white_6);

            mTvAnswerVoice.setTextColor(mContext.getResources().getColor(R.color.color333333));
            mTvAnswerAutomatic.setTextColor(mContext.getResources().getColor(R.color.color333333));
            mTvAnswerPlay.setTextColor(mContext.getResources().getColor(R.color.color333333));
            mView2.setBackgroundResource(R.color.colorEBEFF4);
            mView3.setBackgroundResource(R.color.colorEBEFF4);
            mIvAutomatic.setAlpha(1.0f);
            mIvVoice.setAlpha(1.0f);

            mIvAutomaticPlay.setAlpha(1.0f);

            mLlTextSize.setBackgroundResource(R.drawable.bg_white_6);
            mTvSize.setTextColor(mContext.getResources().getColor(R.color.color333333));
            mTvLeftA.setTextColor(mContext.getResources().getColor(R.color.color333333));
            mTvRightA.setTextColor(mContext.getResources().getColor(R.color.color333333));

            mTvSmall.setTextColor(mContext.getResources().getColor(R.color.color333333));
            mTvCentre.setTextColor(mContext.getResources().getColor(R.color.color333333));
            mTvBig.setTextColor(mContext.getResources().getColor(R.color.color333333));

            mView.setBackgroundResource(R.color.colorEBEFF4);
            mView4.setBackgroundResource(R.drawable.dot_cccccc_nor);
            mView5.setBackgroundResource(R.drawable.dot_cccccc_nor);
            mView6.setBackgroundResource(R.drawable.dot_cccccc_nor);

            mLlInterface.setBackgroundResource(R.drawable.bg_white_6);
            mTvInterface.setTextColor(mContext.getResources().getColor(R.color.color333333));
            mImageView1.setBackgroundResource(R.drawable.bg_btn_eye_protection);
            mImageView2.setBackgroundResource(R.drawable.bg_btn_daytime);
            mImageView3.setBackgroundResource(R.drawable.bg_btn_at_night);


            // Both "Eye" and any other non-night value use the light palette. "Eye" differs only
            // in the highlighted item and label here and in the overlay tint below. A stored "Day"
            // or an unset theme both highlight the daytime item.
            if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mQuestionTheme, "").equals("Eye")) {
                mRlEyeProtection.setSelected(true);
                mTvEyeProtection.setTextColor(mContext.getResources().getColor(R.color.color5B91FF));
                mTvDaytime.setTextColor(mContext.getResources().getColor(R.color.color333333));
            } else {
                mRlDaytime.setSelected(true);
                mTvEyeProtection.setTextColor(mContext.getResources().getColor(R.color.color333333));
                mTvDaytime.setTextColor(mContext.getResources().getColor(R.color.color5B91FF));
            }

            mTvAtNight.setTextColor(mContext.getResources().getColor(R.color.color333333));
        }
        // This check sits outside the night/light branches so the overlay is cleared whenever the
        // theme leaves "Eye", including a switch to night.
        if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mQuestionTheme, "").equals("Eye")) {
            EyeView.setBackgroundColor(getFilterColor(30));
        } else {
            EyeView.setBackgroundResource(android.R.color.transparent);
        }
        // The answer panel's visibility is recomputed here from mTvAnswer's selected state and the
        // exam flag, which keeps the panel hidden. It
        // must therefore run after mTvAnswer is selected or deselected, or the panel will show the
        // previous mode.
        if (mTvAnswer.isSelected() && !AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mQuestionKaoshi, false)) {
            mLlAnswer.setVisibility(View.VISIBLE);
        } else {
            mLlAnswer.setVisibility(View.GONE);
        }
        // Posted on every call, so each setting change, the seek-bar release and dialog creation
        // all notify subscribers, even when the theme did not change.
        EventBus.getDefault().post(new EventBackGroundColor());
    }

    @Override
    public void setUiBeforShow() {
    }


    /**
     * One handler serves every clickable setting. Each animation view shares a case with its
     * switch image, so tapping either one toggles the same preference.
     */
    @OnClick({R.id.tv_answer, R.id.tv_test, R.id.tv_back,
            R.id.iv_switch_voice, R.id.iv_switch_automatic, R.id.iv_switch_automatic_play,
            R.id.rl_eye_protection, R.id.rl_daytime, R.id.rl_at_night,
            R.id.animation_voice, R.id.animation_automatic, R.id.animation_automatic_play
    })
    public void onclick(View view) {
        // Mode and theme cases mark the tapped item selected, clear its two siblings and save the
        // matching string. The shared repaint below then updates panel visibility and colours.
        switch (view.getId()) {
            case R.id.tv_answer:
                mTvAnswer.setSelected(true);
                mTvTest.setSelected(false);
                mTvBack.setSelected(false);
                // Saving "DATI" lets the repaint show the answer panel, unless the exam flag keeps
                // it hidden.
                AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mQuestionAnswerPattern, "DATI").apply();
                break;
            case R.id.tv_test:
                mTvAnswer.setSelected(false);
                mTvTest.setSelected(true);
                mTvBack.setSelected(false);
                AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mQuestionAnswerPattern, "KAOSHI").apply();
                break;
            case R.id.tv_back:
                mTvAnswer.setSelected(false);
                mTvTest.setSelected(false);
                mTvBack.setSelected(true);
                AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mQuestionAnswerPattern, "BEITI").apply();
                break;
            case R.id.animation_voice:
            case R.id.iv_switch_voice:
                // The new value is the negation of the current selection, and it is then read back
                // into the selection. For example, a selected (on) switch saves false and becomes
                // unselected.
                AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mQuestionAnswerAcoustics, !mIvVoice.isSelected()).apply();
                mIvVoice.setSelected(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mQuestionAnswerAcoustics, false));
                animationVoice.setVisibility(View.VISIBLE);
                mIvVoice.setVisibility(View.INVISIBLE);
                // The animation file follows the new state. Turning the switch off plays
                // off_mine_set.json, and turning it on plays on_mine_set.json.
                animationVoice.setAnimation(!mIvVoice.isSelected() ? "off_mine_set.json" : "on_mine_set.json");
                animationVoice.playAnimation();
                break;
            case R.id.animation_automatic:
            case R.id.iv_switch_automatic:
                AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mQuestionAnswerAnimation, !mIvAutomatic.isSelected()).apply();
                mIvAutomatic.setSelected(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mQuestionAnswerAnimation, false));
                animationAutomatic.setVisibility(View.VISIBLE);
                mIvAutomatic.setVisibility(View.INVISIBLE);
                animationAutomatic.setAnimation(!mIvAutomatic.isSelected() ? "off_mine_set.json" : "on_mine_set.json");
                animationAutomatic.playAnimation();
                break;
            case R.id.animation_automatic_play:
            case R.id.iv_switch_automatic_play:
                AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mQuestionAutomaticPlay, !mIvAutomaticPlay.isSelected()).apply();
                mIvAutomaticPlay.setSelected(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mQuestionAutomaticPlay, false));
                animationAutomaticPlay.setVisibility(View.VISIBLE);
                mIvAutomaticPlay.setVisibility(View.INVISIBLE);
                animationAutomaticPlay.setAnimation(!mIvAutomaticPlay.isSelected() ? "off_mine_set.json" : "on_mine_set.json");
                animationAutomaticPlay.playAnimation();
                break;
            // The theme strings saved here, "Eye", "Day" and "Night", are the values that
            // setThemeBackGroundColor compares against. Only "Eye" and "Night" are matched by
            // name.
            case R.id.rl_eye_protection:
                mRlEyeProtection.setSelected(true);
                mRlDaytime.setSelected(false);
                mRlAtNight.setSelected(false);
                AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mQuestionTheme, "Eye").apply();
                break;
            case R.id.rl_daytime:
                mRlEyeProtection.setSelected(false);
                mRlDaytime.setSelected(true);
                mRlAtNight.setSelected(false);
                AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mQuestionTheme, "Day").apply();
                break;
            case R.id.rl_at_night:
                mRlEyeProtection.setSelected(false);
                mRlDaytime.setSelected(false);
                mRlAtNight.setSelected(true);
                AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mQuestionTheme, "Night").apply();
                break;
        }
        // Runs after every case, including the switch toggles, so each click repaints and posts
        // EventBackGroundColor.
        setThemeBackGroundColor();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any new touch on the sheet hides BottomBar if it is showing. The cast requires the
        // dialog to have been built with an Activity context.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && BottomBar.isShowing(mContext)) {
            BottomBar.hide((Activity) mContext);
        }
        // The touch is still handed on afterwards, so taps keep reaching the views and the
        // outside-touch cancel.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // The dialog is dismissed first and BottomBar is hidden afterwards, with the same Activity
        // cast as in dispatchTouchEvent.
        dismiss();
        if (BottomBar.isShowing(mContext)) {
            BottomBar.hide((Activity) mContext);
        }
    }

    /**
     * Builds the eye-protection overlay colour from a strength value. Inputs are clamped to 10..80
     * and scaled to cursor = alpha / 80. A higher strength gives a more opaque and darker tint,
     * and each channel is truncated to an int.
     */
    public int getFilterColor(int alpha) {
        if (alpha < 10) {
            alpha = 10;
        } else if (alpha > 80) {
            alpha = 80;
        }
        // With the 30 used above, cursor = 0.375, which gives alpha 67, red 128, green 116 and
        // blue 37. The clamp limits are 10, giving (22, 176, 158, 52), and 80, giving (180, 10,
        // 10, 0).
        float cursor = alpha / 80.0f;
        return Color.argb((int) (cursor * 180.0f), (int) (200.0f - 190.0f * cursor), (int) (180.0f - 170.0f * cursor), (int) (60.0f - cursor * 60.0f));
    }
}
