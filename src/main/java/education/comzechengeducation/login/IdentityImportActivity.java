/*
 * Lets the user pick one of two identities, the zhishou card (stored as 1) or the jineng card
 * (stored as 2), and saves the choice both in preferences and with the server. The "type" intent
 * extra sets the mode: 0 is a first-run flow whose "下一步" button stays dimmed until a card is
 * picked, and 1 is an edit flow with a close icon and a "完成" button that preselects the saved
 * identity. onCreate sets up the mode and starts the staged entrance animation, and onClick
 * handles card toggling and submission. Which preference key holds the identity depends on the
 * login flag. The "isBack" extra disables the back key and is forwarded to TargetSelectActivity.
 */
package education.comzechengeducation.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.home.TargetSelectBean;
import education.comzechengeducation.event.EventSwitchIdentity;
import education.comzechengeducation.event.ZoomEvent;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.util.ActivityManagerUtil;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;

public class IdentityImportActivity extends BaseActivity {

    /**
     * Mode read from the "type" extra in onCreate: 1 shows the close icon and the "完成" label, and
     * 0 plays the entrance animation with no delay.
     */
    private int identityType;
    /**
     * Identity stored before this screen opened (1, 2, or 0 when none). It is read once in
     * onCreate and compared with the new pick when "完成" is pressed.
     */
    private int savedIdentity;

    @BindView(R.id.linear_top)
    LinearLayout mLinearTop;
    @BindView(R.id.linear_center)
    LinearLayout mLinearCenter;
    @BindView(R.id.constraint_zhishou)
    ConstraintLayout mConstraintZhishou;
    @BindView(R.id.image_icon_zhishou)
    ImageView mImageIconZhishou;
    @BindView(R.id.animation_view_zhishou)
    LottieAnimationView mAnimationViewZhishou;
    @BindView(R.id.constraint_jineng)
    ConstraintLayout mConstraintJineng;
    @BindView(R.id.image_icon_jineng)
    ImageView mImageIconJineng;
    @BindView(R.id.animation_view_jineng)
    LottieAnimationView mAnimationViewJineng;
    @BindView(R.id.linear_bottom)
    LinearLayout mLinearBottom;
    @BindView(R.id.text_next)
    TextView mTextNext;
    @BindView(R.id.image_close)
    ImageView mImageClose;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_import);
        ButterKnife.bind(this);

        // Sets the isGuideInHome preference to true each time this screen is created, before any
        // choice is made.
        AnyPref.getPrefs(AnyPrefConfig.sample).putBoolean(AnyPrefConfig.isGuideInHome, true).apply();

        identityType = getIntent().getIntExtra("type", 0);
        mImageClose.setVisibility(identityType == 1 ? View.VISIBLE : View.GONE);
        mTextNext.setText(identityType == 1 ? "完成" : "下一步");
        // Alpha also serves as the enabled state: onClick ignores "下一步" unless alpha is exactly 1,
        // so 0.4 keeps the button inert until a card is picked.
        mTextNext.setAlpha(identityType == 1 ? 1f : 0.4f);
        // Logged-in users keep their identity under the identity key and others under
        // notLoginIdentity. The login flag comes from the sampleclean preferences, while both
        // identity keys live in sample. The value defaults to 0 when nothing was stored.
        savedIdentity = AnyPref.getPrefs(AnyPrefConfig.sample).getInt(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false) ? AnyPrefConfig.identity : AnyPrefConfig.notLoginIdentity, 0);

        if (identityType == 0) {
            playEntranceAnimation();
        } else {
            // In the edit flow the saved identity is shown as the selected card. A saved value of
            // 0 leaves both cards unselected, and the button keeps the full alpha set above.
            if (savedIdentity == 1) {
                mConstraintZhishou.setSelected(true);
                mConstraintJineng.setSelected(false);
                mTextNext.setAlpha(1f);
            } else if (savedIdentity == 2) {
                mConstraintZhishou.setSelected(false);
                mConstraintJineng.setSelected(true);
                mTextNext.setAlpha(1f);
            }
            // In this branch the entrance animation starts 350 ms later. The no-argument Handler
            // binds to the looper of the thread running onCreate, which is the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    playEntranceAnimation();
                }
            }, 350);
        }
    }

    /**
     * One handler serves both cards, the close icon and the bottom button; the binding class
     * forwards clicks from each of these views here.
     */
    @OnClick({R.id.constraint_zhishou,
            R.id.constraint_jineng,
            R.id.image_close,
            R.id.text_next})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.constraint_zhishou:
                // Tapping the card that is already selected is ignored, so its Lottie animation is
                // not restarted.
                if (mConstraintZhishou.isSelected())
                    return;
                mConstraintZhishou.setSelected(true);
                mConstraintJineng.setSelected(false);
                // The selected card shows its Lottie animation in place of its static icon, and
                // the other card goes back to its icon.
                mImageIconZhishou.setVisibility(View.INVISIBLE);
                mAnimationViewJineng.setVisibility(View.INVISIBLE);
                mImageIconJineng.setVisibility(View.VISIBLE);
                mAnimationViewZhishou.setVisibility(View.VISIBLE);
                mAnimationViewZhishou.playAnimation();
                // Raising alpha to 1 is what lets the "下一步" branch below proceed.
                mTextNext.setAlpha(1f);
                break;
            case R.id.constraint_jineng:
                if (mConstraintJineng.isSelected())
                    return;
                mConstraintZhishou.setSelected(false);
                mConstraintJineng.setSelected(true);
                mImageIconJineng.setVisibility(View.INVISIBLE);
                mAnimationViewZhishou.setVisibility(View.INVISIBLE);
                mImageIconZhishou.setVisibility(View.VISIBLE);
                mAnimationViewJineng.setVisibility(View.VISIBLE);
                mAnimationViewJineng.playAnimation();
                mTextNext.setAlpha(1f);
                break;
            case R.id.image_close:
                ActivityManagerUtil.getInstance().finishActivity(this);
                // The slide transition is applied only in the edit flow (type 1); other types
                // finish without overriding it.
                if (getIntent().getIntExtra("type", 0) == 1)
                    overridePendingTransition(R.anim.slide_up_in, R.anim.activity_exit_anim);
                break;
            case R.id.text_next:
                // The button text, fixed in onCreate from the type, picks the branch: "下一步" for
                // the first-run flow, "完成" for the edit flow.
                if (!mTextNext.getText().toString().equals("完成")) {
                    // Guards against a first-run tap before any card is chosen, because only a
                    // card selection raises alpha to 1.
                    if (mTextNext.getAlpha() != 1)
                        return;
                    // The choice is stored locally before the server call, so it stays saved even
                    // when switchUserType never reaches onSuccess.
                    if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false))
                        AnyPref.getPrefs(AnyPrefConfig.sample).putInt(AnyPrefConfig.notLoginIdentity, mConstraintZhishou.isSelected() ? 1 : 2).apply();
                    else
                        AnyPref.getPrefs(AnyPrefConfig.sample).putInt(AnyPrefConfig.identity, mConstraintZhishou.isSelected() ? 1 : 2).apply();
                    // Copied into a final local so the anonymous listener sees the pick made at
                    // tap time.
                    final boolean zhishouSelected = mConstraintZhishou.isSelected();
                    ApiRequest.switchUserType(mConstraintZhishou.isSelected() ? 1 : 2, new ApiRequestListener<TargetSelectBean>() {
                        @Override
                        public void onSuccess(@NonNull TargetSelectBean targetSelectBean) {
                            super.onSuccess(targetSelectBean);
                            // A zhishou pick goes straight to the main screen: an existing
                            // MainActivity gets a ZoomEvent(0), otherwise one is started at item
                            // 0, and isFirstIn is then set to true. A jineng pick continues to
                            // TargetSelectActivity with the isBack flag.
                            if (zhishouSelected) {
                                if (ActivityManagerUtil.hasActivity(MainActivity.class))
                                    EventBus.getDefault().post(new ZoomEvent(0));
                                else
                                    MainActivity.startWithItem(IdentityImportActivity.this, 0);
                                ActivityManagerUtil.getInstance().finishActivity(IdentityImportActivity.this);
                                AnyPref.getPrefs(AnyPrefConfig.sample).putBoolean(AnyPrefConfig.isFirstIn, true).apply();
                            } else {
                                TargetSelectActivity.start(IdentityImportActivity.this, 0, getIntent().getBooleanExtra("isBack", false));
                                ActivityManagerUtil.getInstance().finishActivity(IdentityImportActivity.this);
                            }
                        }
                    });
                } else {
                    // Only switch when a different identity than the saved one is selected
                    if (!(!mConstraintZhishou.isSelected() && !mConstraintJineng.isSelected() || mConstraintZhishou.isSelected() && savedIdentity == 1 || mConstraintJineng.isSelected() && savedIdentity == 2)) {
                        // Example: with savedIdentity 1 and jineng selected, this stores 2 and
                        // calls switchUserType(2). If nothing is selected, or the saved card is
                        // still selected, the else branch just closes the screen.
                        if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false))
                            AnyPref.getPrefs(AnyPrefConfig.sample).putInt(AnyPrefConfig.notLoginIdentity, mConstraintZhishou.isSelected() ? 1 : 2).apply();
                        else
                            AnyPref.getPrefs(AnyPrefConfig.sample).putInt(AnyPrefConfig.identity, mConstraintZhishou.isSelected() ? 1 : 2).apply();
                        ApiRequest.switchUserType(mConstraintZhishou.isSelected() ? 1 : 2, new ApiRequestListener<TargetSelectBean>() {
                            @Override
                            public void onSuccess(@NonNull TargetSelectBean targetSelectBean) {
                                super.onSuccess(targetSelectBean);
                                // Once the server accepts, EventSwitchIdentity is broadcast and
                                // every activity except MainActivity is finished, which closes
                                // this screen too.
                                EventBus.getDefault().post(new EventSwitchIdentity());
                                ActivityManagerUtil.getInstance().finishAllExcept(MainActivity.class);
                                overridePendingTransition(R.anim.slide_up_in, R.anim.activity_exit_anim);
                            }
                        });
                    } else {
                        // With no change to save, the screen closes the same way as with the close
                        // icon.
                        ActivityManagerUtil.getInstance().finishActivity(this);
                        if (getIntent().getIntExtra("type", 0) == 1)
                            overridePendingTransition(R.anim.slide_up_in, R.anim.activity_exit_anim);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // With isBack true the back key does nothing, so the screen can only be left through its
        // buttons.
        if (getIntent().getBooleanExtra("isBack", false))
            return;
        ActivityManagerUtil.getInstance().finishActivity(this);
        if (getIntent().getIntExtra("type", 0) == 1)
            overridePendingTransition(R.anim.slide_up_in, R.anim.activity_exit_anim);
    }

    // Slides in the top, center and bottom sections one after another
    private void playEntranceAnimation() {
        // Each section is made visible right before its own animation starts. The next section's
        // animation is built in the previous one's onAnimationEnd, giving three 500 ms stages,
        // about 1.5 s in total.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_bottom_in);
        // Replaces whatever duration anim_bottom_in defines; the same applies to the two later
        // stages.
        animation.setDuration(500);
        mLinearTop.setVisibility(View.VISIBLE);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Animation centerAnimation = AnimationUtils.loadAnimation(IdentityImportActivity.this, R.anim.anim_bottom_in);
                centerAnimation.setDuration(500);
                mLinearCenter.setVisibility(View.VISIBLE);
                centerAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        Animation bottomAnimation = AnimationUtils.loadAnimation(IdentityImportActivity.this, R.anim.anim_bottom_in);
                        bottomAnimation.setDuration(500);
                        mLinearBottom.setVisibility(View.VISIBLE);
                        bottomAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                        mLinearBottom.startAnimation(bottomAnimation);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                mLinearCenter.startAnimation(centerAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mLinearTop.startAnimation(animation);
    }

    /**
     * Type 1 opens the edit flow and 0 the first-run flow. isBack set to true disables the back
     * key here and is forwarded to TargetSelectActivity.
     */
    public static void startIdentityImport(Activity activity, int type, boolean isBack) {
        Intent intentLogin = new Intent(activity, IdentityImportActivity.class);
        intentLogin.putExtra("type", type);
        intentLogin.putExtra("isBack", isBack);
        activity.startActivity(intentLogin);
    }

}
