/*
 * Passes course 1's end-of-course test directly against the server, then uses the certificate
 * screens reached from the Me tab. passEndOfCourseTest grants the course and posts answers to the
 * house-8 questions, taking each answer from the server's own question records. The test then
 * opens the certificate from the list, saves its picture to the gallery with native graphics, and
 * rates the course with a comment that the server then holds.
 */
package education.comzechengeducation.mine;

import static education.comzechengeducation.TestApp.follow;
import static education.comzechengeducation.TestApp.login;
import static education.comzechengeducation.TestApp.server;
import static education.comzechengeducation.TestApp.texts;
import static education.comzechengeducation.TestApp.waitFor;
import static education.comzechengeducation.mine.Me.mineTab;
import static education.comzechengeducation.mine.Me.text;
import static education.comzechengeducation.TestApp.waitToast;
import static education.comzechengeducation.mine.Me.touch;
import static education.comzechengeducation.TestApp.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.bean.question.QuestionAnswerListBean;
import education.comzechengeducation.bean.question.QuestionCertificateBean;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.mine.certificates.CertificateDetailActivity;
import education.comzechengeducation.mine.certificates.CertificateListActivity;

/** Certificates and course rating (67): a passed end-of-course test's certificate, then rating the course on it. */
@RunWith(RobolectricTestRunner.class)
public class CertificateTest {

    /** Course 1 bought (granted) and its end-of-course test (house 8) passed, as the test screen submits it. */
    private static void passEndOfCourseTest(String phone, String token) {
        server().grantAccess(phone, 1, 1);
        ArrayList<QuestionAnswerListBean> answers = new ArrayList<>();
        // Reads all questions from the server dump and keeps those whose houseIds JSON text
        // contains 8.
        for (JsonElement e : JsonParser.parseString(server().dump("questions")).getAsJsonArray()) {
            JsonObject q = e.getAsJsonObject();
            if (q.get("houseIds").toString().contains("8")) {
                // Both answer fields take the question's stored answer, so each submitted answer
                // is the right one.
                answers.add(new QuestionAnswerListBean(q.get("answer").getAsString(), 8, 0, q.get("id").getAsString(), 5, q.get("answer").getAsString()));
            }
        }
        // Submits the answer list for house 8 in a single call with the user's token, as the test
        // screen does.
        TestApp.call(token, "POST", "course-query/batch-add-question-answer", new Gson().toJson(new QuestionCertificateBean(answers, 8)));
    }

    /** Native graphics, as the start command draws: the certificate is drawn and saved for real. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void certificateShowsAndTheCourseCanBeRatedOnce() {
        String phone = "13200000067";
        String token = login(phone);
        MainActivity main = mineTab();
        // The main screen is already open when the test is passed; the certificate list loads its
        // data when it is opened afterwards.
        passEndOfCourseTest(phone, token);
        touch(main, R.id.linear_certificate);
        CertificateListActivity list = follow(main, CertificateListActivity.class);
        waitFor(() -> texts(list.getWindow().getDecorView()).toString().contains("动物解剖学精讲"));
        // the certificate row (the course-progress list above it opens the course instead)
        TestApp.touch(list.findViewById(R.id.mRecyclerView1), "动物解剖学精讲");
        CertificateDetailActivity detail = follow(list, CertificateDetailActivity.class);
        // Waits until the detail screen shows the certificate's name: the course name followed by
        // the test suffix.
        waitFor(() -> text(detail, R.id.tv_course_name).equals("动物解剖学精讲结课考试"));
        // Saving draws the certificate and hands the picture to the gallery (storage allowed, as the system prompt asks).
        org.robolectric.Shadows.shadowOf(detail.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        TestApp.touch(detail.getWindow().getDecorView(), "保存证书");
        waitToast("保存成功");
        java.util.List<org.robolectric.shadows.ShadowContentResolver.InsertStatement> gallery = org.robolectric.Shadows.shadowOf(detail.getContentResolver()).getInsertStatements();
        // Saving must insert exactly one row, into MediaStore's external images table.
        assertEquals(1, gallery.size());
        assertEquals(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.get(0).getUri());
        type(detail, R.id.et_content, "讲解清楚，图谱很实用");
        touch(detail, R.id.tv_submit);
        waitToast("评价成功");
        // The comment text must be found among the server's evaluations.
        assertTrue(server().dump("evaluates").contains("讲解清楚，图谱很实用"));
    }
}
