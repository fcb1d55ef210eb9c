/*
 * Shows the search results page and provides a static helper that colours keyword matches in text.
 * When its view is created it shows a loading state and writes an answer type of 0 and a pattern
 * of "DATI" to the sampleclean preferences. It then copies the text of the host activity's
 * et_search box into the static keyword field. Last, it adds a HomeQuestionSearchFragment to
 * fl_online_question unless a fragment is already there. The static keyword stays readable after
 * this fragment is gone and is overwritten by the next one created.
 */
package education.comzechengeducation.question.search;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.widget.viewpagerindicator.NewTabPageIndicator;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.nashlegend.anypref.AnyPref;

public class QuestionSearchResultFragment extends BaseFragment {
    @BindView(R.id.indicator)
    NewTabPageIndicator mIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.fl_online_question)
    FrameLayout mFlOnLineQuestion;

    /**
     * Static, so it is shared by every instance and reachable without a reference; onViewCreated
     * overwrites it each time.
     */
    public static String keyword;
    public static String searchType;
    private EditText searchInput;

    /**
     * The keyword is quoted and matched as literal text, so characters such as '.' or '+' match
     * themselves. Every match is coloured, not just the first.
     */
    public static SpannableString highlightKeyword(String text, String keyword) {
        // The span is set on a copy of the text, so the caller's string is left as it was.
        SpannableString spannableString = new SpannableString(text);
        Pattern pattern = Pattern.compile(Pattern.quote(keyword));
        Matcher matcher = pattern.matcher(spannableString);

        // For example, text "a.b a.b" with keyword "a." matches at 0 to 2 and 4 to 6, so both
        // pairs are coloured and the 'b's are not.
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps characters inserted at either edge from taking on the
            // colour.
            spannableString.setSpan(
                    new ForegroundColorSpan(BaseApplication.getAppInstance().getResources().getColor(R.color.color5B91FF)),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_result, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        showLoading();

        // The two preference writes are separate apply calls; both are queued before the child
        // fragment is added below.
        AnyPref.getPrefs(AnyPrefConfig.sampleclean)
                .putInt(AnyPrefConfig.mQuestionAnswerType, 0)
                .apply();
        AnyPref.getPrefs(AnyPrefConfig.sampleclean)
                .putString(AnyPrefConfig.mQuestionAnswerPattern, "DATI")
                .apply();

        // The host activity's layout must contain et_search; the keyword is whatever it holds at
        // the moment this view is created.
        searchInput = activity.findViewById(R.id.et_search);
        keyword = searchInput.getText().toString();
        HomeQuestionSearchFragment homeQuestionFragment = new HomeQuestionSearchFragment();
        // The check stops a second child from being added when the FragmentManager has already
        // restored one, for example after recreation; in that case the new instance is simply
        // dropped.
        if (getChildFragmentManager().findFragmentById(R.id.fl_online_question) == null) {
            // commitAllowingStateLoss lets the add go through even after the host has saved its
            // state, at the risk that the add is not kept if that state is later restored.
            getChildFragmentManager().beginTransaction().add(R.id.fl_online_question, homeQuestionFragment).commitAllowingStateLoss();
        }

    }

    @Override
    protected void loadData() {
    }
}
