package education.comzechengeducation.study;

import static education.comzechengeducation.TestApp.settle;
import static education.comzechengeducation.TestApp.texts;
import static education.comzechengeducation.TestApp.screen;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.function.Consumer;

import education.comzechengeducation.TestApp;
import education.comzechengeducation.study.collect.MyCollectActivity;
import education.comzechengeducation.study.course.TodayCourseActivity;
import education.comzechengeducation.study.download.DownloadManageActivity;
import education.comzechengeducation.study.guide.TestGuideActivity;
import education.comzechengeducation.study.history.MyHistoryActivity;
import education.comzechengeducation.study.kecheng.BuyKechengActivity;
import education.comzechengeducation.study.note.MyNoteActivity;
import education.comzechengeducation.study.question.MyQuestionActivity;
import education.comzechengeducation.study.sign.*;

@RunWith(StudyRunner.class)
public class ExploreTest {
    void show(String name, Class<? extends Activity> type, Consumer<Activity> starter) {
        try {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            starter.accept(host);
            Activity a = TestApp.follow(host, type);
            settle(1500);
            System.out.println("== " + name + ": " + texts(screen(a)));
        } catch (Throwable t) {
            System.out.println("== " + name + " FAILED: " + t);
            t.printStackTrace(System.out);
        }
    }

    @Test
    public void explore() {
        TestApp.server();
        Study.login("13800000999");
        TestApp.server().grantAccess("13800000999", 1, 1);
        show("sign", SignActivity.class, SignActivity::start);
        show("sign2", SignActivity.class, SignActivity::start);
        show("mall", IntegralMallActivity.class, IntegralMallActivity::start);
        show("mallDetail", IntegralMallDetailActivity.class, h -> IntegralMallDetailActivity.start(h, 2));
        show("integralList", IntegralListActivity.class, IntegralListActivity::start);
        show("exRecords", ExchangeRecordsActivity.class, ExchangeRecordsActivity::start);
        show("coupon", CouponActivity.class, CouponActivity::start);
        show("exCode", ExchangeActivationCodeActivity.class, h -> ExchangeActivationCodeActivity.start(h, null));
        show("exList", ExchangeListActivity.class, ExchangeListActivity::start);
        show("medal", MedalActivity.class, MedalActivity::start);
        show("medalDetail", MedalDetailActivity.class, h -> MedalDetailActivity.start(h, "M01"));
        show("history", MyHistoryActivity.class, h -> MyHistoryActivity.start(h, 0));
        show("history1", MyHistoryActivity.class, h -> MyHistoryActivity.start(h, 1));
        show("note", MyNoteActivity.class, MyNoteActivity::start);
        show("qa", MyQuestionActivity.class, MyQuestionActivity::start);
        show("collect", MyCollectActivity.class, MyCollectActivity::start);
        show("guide", TestGuideActivity.class, TestGuideActivity::start);
        show("buy", BuyKechengActivity.class, BuyKechengActivity::launch);
        show("today", TodayCourseActivity.class, TodayCourseActivity::start);
        show("download", DownloadManageActivity.class, DownloadManageActivity::launch);
    }
}
