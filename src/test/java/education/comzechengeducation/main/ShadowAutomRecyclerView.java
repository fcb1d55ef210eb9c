package education.comzechengeducation.main;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import education.comzechengeducation.widget.AutomRecyclerView;

/**
 * The circle's topic rows scroll by themselves, re-posting with no delay: on a paused test looper that never
 * lets the looper go idle, so in tests they stay still.
 */
@Implements(AutomRecyclerView.class)
public class ShadowAutomRecyclerView extends org.robolectric.shadows.ShadowViewGroup {

    @Implementation
    protected void start() {
    }

    @Implementation
    protected void start(int distance) {
    }
}
