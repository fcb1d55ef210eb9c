package education.comzechengeducation.study;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.robolectric.Robolectric;

import java.util.function.Consumer;

import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.main.MainActivity;

/** What the study tests share: opening screens, what they show. */
final class Study {

    private Study() {
    }

    /** The main screen, on the tab of this id (touched). */
    static MainActivity tab(int id) {
        MainActivity main = TestApp.launch(MainActivity.class, new Intent());
        TestApp.touch(main.findViewById(id));
        return main;
    }

    /** Opens the My study tab of the main screen by touching it, once its courses have loaded. */
    static MainActivity studyTab() {
        MainActivity main = tab(R.id.ltStudy);
        TestApp.waitFor(() -> main.findViewById(R.id.relative_plan_loading).getVisibility() == View.GONE);
        return main;
    }

    /** Touches an entry of the My study tab and returns the screen it opens. */
    static <T extends Activity> T entry(Activity main, int id, Class<T> type) {
        TestApp.touch(main.findViewById(id));
        return TestApp.follow(main, type);
    }

    /** Starts a screen no control of the app opens (an orphan) through its own starter, from a plain host activity. */
    static <T extends Activity> T open(Class<T> type, Consumer<Activity> starter) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        starter.accept(host);
        return TestApp.follow(host, type);
    }

    static boolean shows(View root, String text) {
        return TestApp.texts(root).contains(text);
    }
}
