package education.comzechengeducation.study;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import net.nashlegend.anypref.AnyPref;

import education.comzechengeducation.TestApp;
import education.comzechengeducation.bean.AnyPrefConfig;

/** Signs a phone in the way the app's login callback stores it: the flags, the token and the user id. */
final class StudyLogin {

    private StudyLogin() {
    }

    static String login(String phone) {
        TestApp.server().setIdentity(phone, 1);
        String token = TestApp.server().login(phone);
        AnyPref.a(AnyPrefConfig.sample).b(AnyPrefConfig.isFirstIn, true).d();
        AnyPref.a(AnyPrefConfig.sample).b(AnyPrefConfig.isPrivacy, true).d();
        AnyPref.a(AnyPrefConfig.sample).b(AnyPrefConfig.identity, 1).d();
        AnyPref.a(AnyPrefConfig.sampleclean).b(AnyPrefConfig.mIsLogin, true).d();
        AnyPref.a(AnyPrefConfig.sampleclean).b(AnyPrefConfig.mIsLoginToken, token).d();
        AnyPref.a(AnyPrefConfig.sampleclean).b(AnyPrefConfig.mUserId, String.valueOf(TestApp.server().userId(phone))).d();
        return token;
    }

    /** Clicks the view and runs what the click posted (ButterKnife re-enables clicks on the next loop turn). */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
