/*
 * Checks how BottomQuestionCardDialog colours its numbered cells in each answering mode. The mode
 * is written to the sampleclean prefs first; card then builds and shows the dialog on a bare
 * Activity, and cellColors reads each cell's text colour for comparison with colour resources. The
 * order matters: prefs before card, and dismiss before the next card.
 */
package education.comzechengeducation.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.nashlegend.anypref.AnyPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import education.comzechengeducation.R;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.question.QuestionCardList;
import education.comzechengeducation.widget.dialog.BottomQuestionCardDialog;

/**
 * The rule inside the answer card the answering screens rest on: each cell's state per answering mode (the pay
 * choice, the card's jump and the address picker are driven on their screens: mine/OrderTest,
 * question/ChapterPracticeTest, mine/ProfileTest).
 */
@RunWith(RobolectricTestRunner.class)
public class DialogRulesTest {

    /**
     * A bare Activity hosts the dialog and resolves the colour resources.
     */
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Each answerTypes entry becomes one question with its index as the second argument; current
     * is the index setData marks as the current question.
     */
    private BottomQuestionCardDialog card(List<Integer> answerTypes, int current) {
        ArrayList<QuestionCardList> data = new ArrayList<>();
        for (int i = 0; i < answerTypes.size(); i++) {
            data.add(new QuestionCardList(answerTypes.get(i), i));
        }
        BottomQuestionCardDialog dialog = new BottomQuestionCardDialog(activity);
        dialog.setData(current, data, "答题卡");
        dialog.show();
        // Idling the main looper lets the RecyclerView lay out its cells before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private int[] cellColors(BottomQuestionCardDialog dialog) {
        RecyclerView grid = dialog.findViewById(R.id.mRecyclerView);
        int[] colors = new int[grid.getAdapter().getItemCount()];
        for (int i = 0; i < colors.length; i++) {
            // Only laid-out cells can be found, so each test's list is kept short enough for every
            // cell to show.
            View cell = grid.getLayoutManager().findViewByPosition(i);
            TextView label = cell.findViewById(R.id.tv_question_card);
            // Cells are numbered from 1, so cell i shows i + 1.
            assertEquals(String.valueOf(i + 1), label.getText().toString());
            colors[i] = label.getCurrentTextColor();
        }
        return colors;
    }

    private int color(int id) {
        return activity.getColor(id);
    }

    @Test
    public void answerCardShowsEachQuestionsState() {
        // Both values are read from the sampleclean prefs, so they are written before the dialog
        // is built.
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mQuestionTheme, "").apply();
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mQuestionAnswerPattern, "LIANXI").apply();
        // right, wrong, current, not answered
        BottomQuestionCardDialog dialog = card(List.of(1, -1, 0, 0), 2);
        int[] colors = cellColors(dialog);
        assertEquals(color(R.color.color5B91FF), colors[0]);
        assertEquals(color(R.color.colorFF3C1A), colors[1]);
        assertEquals(color(R.color.white), colors[2]);
        assertEquals(color(R.color.color333333), colors[3]);
        assertEquals("答错", ((TextView) dialog.findViewById(R.id.mTextView3)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.rl_answered).getVisibility());
        dialog.dismiss();

        // the exam shows only that a question was answered, not whether it was right
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mQuestionAnswerPattern, "KAOSHI").apply();
        // Cell 0 is current and shows white even though it was answered right; the wrong answer
        // shows the same grey as any answered cell.
        dialog = card(List.of(1, -1, 0), 0);
        colors = cellColors(dialog);
        assertEquals(color(R.color.white), colors[0]);
        assertEquals(color(R.color.colorC8CDD7), colors[1]);
        assertEquals(color(R.color.color333333), colors[2]);
        assertEquals(View.GONE, dialog.findViewById(R.id.rl_wrong_answer).getVisibility());
        dialog.dismiss();

        // reciting marks only the questions once answered wrong
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mQuestionAnswerPattern, "BEITI").apply();
        // In recite mode, a right answer (cell 0) gets the same colour as an unanswered one.
        dialog = card(List.of(1, -1, 0), 2);
        colors = cellColors(dialog);
        assertEquals(color(R.color.color333333), colors[0]);
        assertEquals(color(R.color.colorFF3C1A), colors[1]);
        assertEquals("曾经答错", ((TextView) dialog.findViewById(R.id.mTextView3)).getText().toString());
        dialog.dismiss();
    }
}
