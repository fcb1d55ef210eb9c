package education.comzechengeducation.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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
import education.comzechengeducation.TestApp;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.question.QuestionCardList;
import education.comzechengeducation.widget.dialog.BottomQuestionCardDialog;
import education.comzechengeducation.widget.dialog.SelectAddressDialog;
import education.comzechengeducation.widget.dialog.SelectPayDialog;

/**
 * The rules inside the dialogs the buying, answering and address jobs rest on: the pay-method
 * choice reaching the screen's listener, the answer card's cell states, the address picker's
 * province / city / area selection.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogRulesTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the list row showing this text (rows take the clicks, not their text views). */
    private static void clickRow(View root, String text) {
        View view = TestApp.withText(root, text);
        assertNotNull("no row " + text + " in " + TestApp.texts(root), view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    @Test
    public void payMethodChoiceReachesTheListener() throws InterruptedException {
        List<String> choices = new ArrayList<>();
        SelectPayDialog dialog = new SelectPayDialog(activity);
        // the screens override the one-argument form
        dialog.setOnButtonClickListener(new SelectPayDialog.OnButtonClickListener() {
            @Override
            public void onConfirmClick(boolean isAlipay) {
                choices.add(isAlipay ? "alipay" : "wechat");
            }
        });
        dialog.show();
        dialog.setData("99.00", "小动物内科学");
        idle();
        View root = dialog.getWindow().getDecorView();
        assertTrue(TestApp.texts(root).contains("99.00"));

        // Alipay is chosen unless the user picks WeChat
        Thread.sleep(1100);
        TestApp.click(root, "确认支付");
        assertEquals(List.of("alipay"), choices);
        assertFalse(dialog.isShowing());

        dialog.show();
        idle();
        TestApp.click(root, "微信支付");
        Thread.sleep(1100);
        TestApp.click(root, "确认支付");
        // a second quick tap places no second order
        TestApp.click(root, "确认支付");
        assertEquals(List.of("alipay", "wechat"), choices);
    }

    private BottomQuestionCardDialog card(List<Integer> answerTypes, int current, List<Integer> clicks) {
        ArrayList<QuestionCardList> data = new ArrayList<>();
        for (int i = 0; i < answerTypes.size(); i++) {
            data.add(new QuestionCardList(answerTypes.get(i), i));
        }
        BottomQuestionCardDialog dialog = new BottomQuestionCardDialog(activity);
        dialog.setData(current, data, "答题卡");
        dialog.setOnQuestionCardClickListener(clicks::add);
        dialog.show();
        idle();
        return dialog;
    }

    private int[] cellColors(BottomQuestionCardDialog dialog) {
        RecyclerView grid = dialog.findViewById(R.id.mRecyclerView);
        int[] colors = new int[grid.getAdapter().getItemCount()];
        for (int i = 0; i < colors.length; i++) {
            View cell = grid.getLayoutManager().findViewByPosition(i);
            TextView label = cell.findViewById(R.id.tv_question_card);
            assertEquals(String.valueOf(i + 1), label.getText().toString());
            colors[i] = label.getCurrentTextColor();
        }
        return colors;
    }

    private int color(int id) {
        return activity.getColor(id);
    }

    @Test
    public void answerCardShowsEachQuestionsStateAndJumpsToIt() {
        AnyPref.a(AnyPrefConfig.sampleclean).b(AnyPrefConfig.mQuestionTheme, "").d();
        AnyPref.a(AnyPrefConfig.sampleclean).b(AnyPrefConfig.mQuestionAnswerPattern, "LIANXI").d();
        List<Integer> clicks = new ArrayList<>();
        // right, wrong, current, not answered
        BottomQuestionCardDialog dialog = card(List.of(1, -1, 0, 0), 2, clicks);
        int[] colors = cellColors(dialog);
        assertEquals(color(R.color.color5B91FF), colors[0]);
        assertEquals(color(R.color.colorFF3C1A), colors[1]);
        assertEquals(color(R.color.white), colors[2]);
        assertEquals(color(R.color.color333333), colors[3]);
        assertEquals("答错", ((TextView) dialog.findViewById(R.id.mTextView3)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.rl_answered).getVisibility());

        RecyclerView grid = dialog.findViewById(R.id.mRecyclerView);
        grid.getLayoutManager().findViewByPosition(3).performClick();
        assertEquals(List.of(3), clicks);
        assertFalse(dialog.isShowing());

        // the exam shows only that a question was answered, not whether it was right
        AnyPref.a(AnyPrefConfig.sampleclean).b(AnyPrefConfig.mQuestionAnswerPattern, "KAOSHI").d();
        dialog = card(List.of(1, -1, 0), 0, clicks);
        colors = cellColors(dialog);
        assertEquals(color(R.color.white), colors[0]);
        assertEquals(color(R.color.colorC8CDD7), colors[1]);
        assertEquals(color(R.color.color333333), colors[2]);
        assertEquals(View.GONE, dialog.findViewById(R.id.rl_wrong_answer).getVisibility());
        dialog.dismiss();

        // reciting marks only the questions once answered wrong
        AnyPref.a(AnyPrefConfig.sampleclean).b(AnyPrefConfig.mQuestionAnswerPattern, "BEITI").d();
        dialog = card(List.of(1, -1, 0), 2, clicks);
        colors = cellColors(dialog);
        assertEquals(color(R.color.color333333), colors[0]);
        assertEquals(color(R.color.colorFF3C1A), colors[1]);
        assertEquals("曾经答错", ((TextView) dialog.findViewById(R.id.mTextView3)).getText().toString());
        dialog.dismiss();
    }

    @Test
    public void addressPickerSelectsProvinceCityAndArea() {
        List<String> picks = new ArrayList<>();
        SelectAddressDialog dialog = new SelectAddressDialog(activity);
        dialog.setOnCityClickListener((province, city, area) -> picks.add(province + " " + city + " " + area));
        dialog.show();
        idle();
        View root = dialog.getWindow().getDecorView();
        TextView province = dialog.findViewById(R.id.tv_province);
        TextView city = dialog.findViewById(R.id.tv_city);
        TextView area = dialog.findViewById(R.id.tv_area);

        clickRow(dialog.findViewById(R.id.rv_province), "广东省");
        assertEquals("广东省", province.getText().toString());
        assertEquals("请选择", city.getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.rv_city).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.rv_province).getVisibility());

        clickRow(dialog.findViewById(R.id.rv_city), "深圳市");
        assertEquals("深圳市", city.getText().toString());
        assertTrue(TestApp.texts(dialog.findViewById(R.id.rv_area)).contains("南山区"));
        clickRow(dialog.findViewById(R.id.rv_area), "南山区");
        assertEquals(List.of("广东省 深圳市 南山区"), picks);
        assertFalse(dialog.isShowing());

        // reopening with a saved address shows its area list; another province starts over
        dialog.show();
        idle();
        dialog.setData("新疆维吾尔自治区", "乌鲁木齐市", "天山区");
        idle();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.rv_area).getVisibility());
        assertEquals(List.of("天山区", "沙依巴克区"), TestApp.texts(dialog.findViewById(R.id.rv_area)));
        dialog.findViewById(R.id.rl_province).performClick();
        idle();
        clickRow(dialog.findViewById(R.id.rv_province), "北京市");
        assertEquals("请选择", city.getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.rl_area).getVisibility());
        clickRow(dialog.findViewById(R.id.rv_city), "北京市");
        clickRow(dialog.findViewById(R.id.rv_area), "朝阳区");
        assertEquals("北京市 北京市 朝阳区", picks.get(1));
        assertNotNull(root);
    }
}
