package education.comzechengeducation.live;

import static education.comzechengeducation.TestApp.click;
import static education.comzechengeducation.TestApp.launch;
import static education.comzechengeducation.TestApp.screen;
import static education.comzechengeducation.TestApp.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;

/** A note on a question, as the question page opens the editor (KechengQuestionActivity.start(.., "添加笔记", "", note, 1000)). */
@RunWith(RobolectricTestRunner.class)
public class QuestionNoteTest {

    @org.junit.Before
    public void openTaps() {
        education.comzechengeducation.login.LoginJobsTest.freshStart();
    }

    @Test
    public void theNoteIsCheckedThenHandedBackToTheQuestion() {
        education.comzechengeducation.login.LoginJobsTest.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KechengQuestionActivity.class)
                .putExtra("title", "添加笔记").putExtra("questionTitlt", "").putExtra("questionContent", "").putExtra("ReturnCode", 1000);
        KechengQuestionActivity editor = launch(KechengQuestionActivity.class, intent);
        click(screen(editor), "保存");
        assertEquals("请输入笔记内容", String.join("", texts(ShadowToast.getLatestToast().getView())));

        ((EditText) editor.findViewById(R.id.et_question_content)).setText("犬瘟热潜伏期3-6天");
        click(screen(editor), "保存");
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals("犬瘟热潜伏期3-6天", shadowOf(editor).getResultIntent().getStringExtra("questionText"));
        assertTrue(editor.isFinishing());
    }
}
