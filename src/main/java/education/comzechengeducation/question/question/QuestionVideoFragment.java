/*
 * Shows a video area for a question by inflating fragment_question_video. Callers build the
 * fragment through newInstance, which stores the video id under "analysisVid" and the landscape
 * flag under "isLand" in the arguments. The four-argument form also stores "isStem". The lifecycle
 * overrides only call through to the base class.
 */
package education.comzechengeducation.question.question;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;

public class QuestionVideoFragment extends BaseFragment {

    private static final String VIDEO_PLAY_TAG = "VideoPlayFragment";

    private boolean isLand = false;

    private boolean isStem = false;

    private View rootView;

    private boolean hasLoaded = false;

    @Override
    protected void loadData() {

    }

    /**
     * This form writes no "isStem" entry, so a Bundle getBoolean read of that key returns false.
     */
    public static QuestionVideoFragment newInstance(Activity activity, String polyvId, boolean isLandscape) {
        QuestionVideoFragment fragment = new QuestionVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("analysisVid", polyvId);
        bundle.putBoolean("isLand", isLandscape);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as the three-argument form, but it also records isStem.
     */
    public static QuestionVideoFragment newInstance(Activity activity, String polyvId, boolean isLandscape, boolean isStem) {
        QuestionVideoFragment fragment = new QuestionVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("analysisVid", polyvId);
        bundle.putBoolean("isLand", isLandscape);
        bundle.putBoolean("isStem", isStem);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_question_video, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
