/*
 * Turns a numeric jump type, or the id of a home-screen shortcut tile, into navigation to the
 * matching screen. Before screens that need an account, it reads the stored login flag and sends
 * signed-out users to login instead. For a few targets it first calls the API and picks the
 * destination inside the response callback, so opening waits on the response. Values that match no
 * branch, and the explicit no-op branches, open nothing.
 */
package education.comzechengeducation.util;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.volley.VolleyError;

import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.download.CheckOutBean;
import education.comzechengeducation.bean.home.FeaturedKingkongAreaList;
import education.comzechengeducation.bean.home.KechengHomeBean;
import education.comzechengeducation.bean.mine.SystemUserBean;
import education.comzechengeducation.bean.question.HomeWorkBean;
import education.comzechengeducation.bean.question.ImgList;
import education.comzechengeducation.circle.TopicDetailActivity;
import education.comzechengeducation.circle.TrendsDetailActivity;
import education.comzechengeducation.event.VolumeEvent;
import education.comzechengeducation.home.AllCourseActivity;
import education.comzechengeducation.home.CourseDetailActivity;
import education.comzechengeducation.home.ExplainIncisivelyActivity;
import education.comzechengeducation.home.HomeAlbumActivity;
import education.comzechengeducation.home.HomeAlbumDetailActivity;
import education.comzechengeducation.home.SystemClassActivity;
import education.comzechengeducation.home.course.OfflineTypeActivity;
import education.comzechengeducation.login.LoginActivity;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.mine.ExamToolsActivity;
import education.comzechengeducation.mine.certificates.CertificatesHomeAvtivity;
import education.comzechengeducation.mine.medicalscience.MedicalScienceHomeActivity;
import education.comzechengeducation.mine.medicalscience.MedicalScienceListActivity;
import education.comzechengeducation.question.customized.CustomizedListActivity;
import education.comzechengeducation.question.open.OpenQuestionActivity;
import education.comzechengeducation.question.starch.StarchListActivity;
import education.comzechengeducation.study.sign.IntegralMallActivity;
import education.comzechengeducation.study.sign.SignActivity;
import education.comzechengeducation.web.ActivityWebActivity;
import education.comzechengeducation.web.CourseOpenVipWebActivity;
import education.comzechengeducation.web.ExaminationWebActivity;
import education.comzechengeducation.web.MedicalScienceWebActivity;
import education.comzechengeducation.web.OfflineWebActivity;
import education.comzechengeducation.web.WebActivity;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;

/**
 * 详情链接跳转工具
 */
public class WebStartUtil {

    /**
     * id1 is the target id for id-based screens, title and jumpUrl feed the web pages, and goods
     * is read only for type 9.
     */
    public static void openJumpTarget(final Activity activity, int jumpType, final int id1, final String title, final String jumpUrl, final ImgList.GoodsData goods, String page, String location) {
        // Recorded before any branch, so it is set even for type 16 and for unmatched types that
        // open nothing.
        BuriedPointUtil.setPendingPage(page, location);
        if (jumpType == 1) { //课程分集列表
            SystemClassActivity.start(activity, id1);
        } else if (jumpType == 2) { //课程详情页
            CourseDetailActivity.start(activity, id1);
        } else if (jumpType == 3) { //系统班
            // Types 3 and 4 open the course list with label codes 2 and 1; type 18 repeats type 4.
            AllCourseActivity.startWithLabelCode(activity, 2);
        } else if (jumpType == 4) { //直播课
            AllCourseActivity.startWithLabelCode(activity, 1);
        } else if (jumpType == 5) { //问答首页
            // The login flag is read from the sampleclean AnyPref store with false as the default,
            // so a missing value counts as signed out; types 6 and 10, and type 9 with goods, use
            // the same check.
            if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
                LoginActivity.logoutAndOpen(activity);
            } else {
                OpenQuestionActivity.startWithJumpHome(activity, true);
            }
        } else if (jumpType == 6) { //证书首页
            if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
                LoginActivity.logoutAndOpen(activity);
            } else {
                CertificatesHomeAvtivity.start(activity);
            }
        } else if (jumpType == 7) { //普通WebView文章页面
            ActivityWebActivity.start(activity, title, jumpUrl);
        } else if (jumpType == 8) { //线下课详情页
            OfflineWebActivity.start(activity, id1, 0);
        } else if (jumpType == 9) { //精选商品 知识商店 WebView页面
            // Without goods data, type 9 is a plain web page and needs no login; with goods, it
            // first asks the API whether the user already has access.
            if (goods == null) {
                WebActivity.start(activity, title, jumpUrl);
            } else {
                if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
                    LoginActivity.logoutAndOpen(activity);
                } else {
                    // For this case, navigation happens only inside onSuccess.
                    ApiRequest.checkoutGoodsAccess(goods.getId(), 5, new ApiRequestListener<CheckOutBean>() {
                        @Override
                        public void onSuccess(@NonNull CheckOutBean checkOutBean) {
                            super.onSuccess(checkOutBean);
                            // The pending page recorded at the top is replaced with a fixed
                            // location before the next screen opens.
                            BuriedPointUtil.setPendingPage("", "精选-直播预告");
                            // With access, show type 3 opens StarchListActivity and any other type
                            // opens CustomizedListActivity; without access, a web page receives
                            // the goods name, cash price, id, show type and mail details.
                            if (checkOutBean.isHasAccess()) {
                                if (goods.getShowType() == 3) {
                                    StarchListActivity.start(activity, goods.getId());
                                } else {
                                    CustomizedListActivity.start(activity, goods.getId(), goods.getName());
                                }
                            } else {
                                WebActivity.startWithNamedPrice(activity, title, goods.getName(), jumpUrl, goods.getPriceCash(), goods.getId(), goods.getShowType(),
                                        goods.isMail(), goods.getMailPrice());
                            }
                        }
                    });
                }
            }
        } else if (jumpType == 10) { //易考精讲
            if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
                LoginActivity.logoutAndOpen(activity);
            } else {
                ExplainIncisivelyActivity.start(activity);
            }
        } else if (jumpType == 11) { //话题详情
            TopicDetailActivity.start(activity, id1);
        } else if (jumpType == 12) { //动态详情
            TrendsDetailActivity.start(activity, id1);
        } else if (jumpType == 13) { //每日一音 列表
            HomeAlbumActivity.start(activity);
        } else if (jumpType == 14) { //每日一音 专辑详情
            HomeAlbumDetailActivity.launch(activity, id1);
        } else if (jumpType == 15) { //答疑本
            // Type 15 unwinds to MainActivity and, 50 ms later on a Handler bound to the calling
            // thread's looper, posts VolumeEvent(1) through the default EventBus.
            ActivityManagerUtil.getInstance().popToActivity(MainActivity.class);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new VolumeEvent(1));
                }
            }, 50);
        } else if (jumpType == 16) {
            // 不跳转
        } else if (jumpType == 17) {
            // Type 17 opens a fixed address with a fixed title and ignores title and jumpUrl.
            WebActivity.start(activity, "上机演练", "https://www.training-site.example/exam-free.html#/");
        }else if (jumpType == 18) {
            AllCourseActivity.startWithLabelCode(activity, 1);
        } else if (jumpType == 19) {
            CourseOpenVipWebActivity.launch(activity);
        }
    }

    /**
     * In several cases two tile ids lead to the same screen, such as 5 and 18, 6 and 20, or 19 and
     * 21; ids 16 and 17 open nothing.
     */
    public static void openKingkongArea(final Activity activity, TextView textView, FeaturedKingkongAreaList area) {
        int id = area.getId();
        // A tile carrying extra data reports the tap first; the request is not awaited, so the
        // navigation below proceeds at once.
        if (area.getExtra() != null) {
            ApiRequest.submitIndexTip(id, area.getName(), new ApiRequestListener<HomeWorkBean>() {
                @Override
                public void onSuccess(@NonNull HomeWorkBean homeWorkBean) {
                    super.onSuccess(homeWorkBean);
                    // Clearing extra and hiding the view make later taps on the same tile skip the
                    // report.
                    area.setExtra(null);
                    textView.setVisibility(View.GONE);
                }
            });
        }
        // Id 1 opens the course list with label code 3, and id 11 opens it with label code 1.
        if (id == 1) {
            AllCourseActivity.startWithLabelCode(activity, 3);
        } else if (id == 2) {//考试工具
            // Id 2 opens the exam web page only after the exam time setting arrives; the empty
            // error handler means a failed request opens nothing.
            ApiRequest.getExamTimeSet(new ResponseCallback<KechengHomeBean>() {
                @Override
                public void onResponse(KechengHomeBean examTimeSet) {
                    ExaminationWebActivity.start(activity, examTimeSet.getExamTimeSet());
                }

                @Override
                public void onErrorResponse(VolleyError volleyError) {

                }
            });
        } else if (id == 3) {//易考精讲
            ExplainIncisivelyActivity.start(activity);
        } else if (id == 4) {//考试专题
            ExamToolsActivity.start(activity);
        } else if (id == 5 || id == 18) {//点播课
            AllCourseActivity.startWithLabelCode(activity, 2);
        } else if (id == 6 || id == 20) {//每日一签
            SignActivity.start(activity);
        } else if (id == 7 || id == 12) {//优惠活动
            CourseOpenVipWebActivity.launch(activity);
        } else if (id == 8 || id == 22) {//积分商城
            IntegralMallActivity.start(activity);
        } else if (id == 9 || id == 13) {//面授课程
            OfflineTypeActivity.start(activity);
        } else if (id == 10 || id == 14) {
            MedicalScienceHomeActivity.start(activity);
        } else if (id == 11) {
            AllCourseActivity.startWithLabelCode(activity, 1);
        } else if (id == 15) {//每日一音
            HomeAlbumActivity.start(activity);
        } else if (id == 16 || id == 17) {
            // 不跳转
        }else if (id == 19 || id == 21) {//医学考试
            // The area's forward type selects the toolkit; a special menu value of 1 opens a web
            // page with the menu's name, URL, vip value and bar setting, and any other value opens
            // a list of its second-level menus.
            ApiRequest.getToolkit(area.getForwardType(), new ResponseCallback<SystemUserBean>() {
                @Override
                public void onResponse(SystemUserBean systemUserBean) {
                    if (systemUserBean.getMedicalOneMenu().getSpecialMenu() == 1) {
                        MedicalScienceWebActivity.start(activity, systemUserBean.getMedicalOneMenu().getName(), systemUserBean.getMedicalOneMenu().getHtmlUrl(), systemUserBean.getMedicalOneMenu().getVip(),systemUserBean.getMedicalOneMenu().isShowBar());
                    } else {
                        MedicalScienceListActivity.start(activity, systemUserBean.getMedicalOneMenu().getName(), systemUserBean.getMedicalOneMenu().getMedicalTwoMenu());
                    }

                }

                @Override
                public void onErrorResponse(VolleyError volleyError) {

                }
            });
        }
    }
}
