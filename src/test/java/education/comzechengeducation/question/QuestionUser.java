package education.comzechengeducation.question;

import static education.comzechengeducation.TestApp.follow;
import static education.comzechengeducation.TestApp.launch;
import static education.comzechengeducation.TestApp.waitText;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import net.nashlegend.anypref.AnyPref;


import java.util.concurrent.atomic.AtomicInteger;

import apiserver.ApiServer;
import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.main.MainActivity;

/** A logged-in vet-licence (identity 1) user of the stand-in server, stored the way the app's login stores it. */
final class QuestionUser {
    private static final AtomicInteger NEXT = new AtomicInteger();

    final ApiServer server = TestApp.server();
    final String phone = "139" + String.format("%08d", (System.nanoTime() / 1000 + NEXT.incrementAndGet()) % 100000000);
    final String token = TestApp.login(phone);

    /** Question-bank membership bought (server) and known to the app, as the login answer would store it. */
    QuestionUser member() {
        server.grantAccess(phone, 3);
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsQuestionBuy, true).apply();
        return this;
    }

    /** The main screen on the question tab, with the question-bank home loaded. */
    static MainActivity openQuestionTab() {
        MainActivity main = launch(MainActivity.class, new Intent());
        TestApp.settle(300);
        TestApp.touch(main.findViewById(R.id.ltQuestion));
        TestApp.waitFor(() -> TestApp.texts(main.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("您当前为")));
        return main;
    }

    /** The page of a question pager that shows this text. */
    static View pageOf(View pager, String text) {
        for (int i = 0; i < ((android.view.ViewGroup) pager).getChildCount(); i++) {
            View page = ((android.view.ViewGroup) pager).getChildAt(i);
            if (TestApp.texts(page).toString().contains(text)) return page;
        }
        throw new AssertionError(text + " is on no page");
    }

    /** Opens a grid entry of the question home and follows it to the screen it starts. */
    static <T extends Activity> T openEntry(MainActivity main, String entry, Class<T> screen) {
        TestApp.touch(TestApp.screen(main), entry);
        T next = follow(main, screen);
        TestApp.settle(300);
        return next;
    }

    /** Hands answers to the server as the app's batch call does: {questionId: userAnswer, ...} in one house. */
    void answered(int houseId, String... idAnswerPairs) {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < idAnswerPairs.length; i += 2) {
            list.append(i == 0 ? "" : ",").append("{\"questionId\":\"").append(idAnswerPairs[i]).append("\",\"houseId\":").append(houseId)
                    .append(",\"userAnswer\":\"").append(idAnswerPairs[i + 1]).append("\"}");
        }
        TestApp.call(token, "POST", houseId == 6 ? "mobile-question-operation/batch4Free" : "mobile-question-operation/batch",
                "{\"questionHouseId\":" + houseId + ",\"questionAnswerList\":[" + list + "]}");
    }

    /** Collects a question as the answering screen's 收藏 does. */
    void starred(String questionId, int houseId) {
        TestApp.call(token, "PUT", "mobile-question-operation/update-user-question-star",
                "{\"isStar\":true,\"questionHouseId\":" + houseId + ",\"questionId\":\"" + questionId + "\",\"questionType\":\"1\"}");
    }

    /** What the latest popup window (a list's filter panel) shows. */
    static View popup() {
        return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** This user's items of a server collection (answers, qstars, qnotes, wrongs, ...), as JSON text each. */
    java.util.List<String> mine(String collection) {
        java.util.List<String> out = new java.util.ArrayList<>();
        int uid = server.userId(phone);
        for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(server.dump(collection)).getAsJsonArray()) {
            com.google.gson.JsonObject o = e.getAsJsonObject();
            com.google.gson.JsonElement owner = o.has("uid") ? o.get("uid") : o.get("userId");
            if (owner != null && owner.getAsInt() == uid) out.add(o.toString());
        }
        return out;
    }

    /** 章节练习 on the question home, its first subject and chapter: the chapter's questions. */
    static education.comzechengeducation.question.question.AskQuestionActivity firstChapter(MainActivity main) {
        Activity chapters = openEntry(main, "章节练习", education.comzechengeducation.question.chapter.ChapterActivity.class);
        waitText(chapters, "基础兽医学");
        TestApp.touch(TestApp.screen(chapters), "基础兽医学");
        Activity detail = follow(chapters, education.comzechengeducation.question.chapter.ChapterDetailActivity.class);
        waitText(detail, "第一章 动物解剖学");
        TestApp.touch(TestApp.screen(detail), "第一章 动物解剖学");
        education.comzechengeducation.question.question.AskQuestionActivity ask = follow(detail, education.comzechengeducation.question.question.AskQuestionActivity.class);
        waitText(ask, "家畜长骨的骨干内部是");
        return ask;
    }
}
