/*
 * Loads a list of first-level labels from the server and shows one pager page and one indicator
 * tab per label. After the views are bound, the fragment pads the top by the status bar height and
 * requests the labels; a login event sends the same request again. Each successful response
 * replaces the shared label list, stores a search keyword, bumps a version counter and rebuilds
 * the tabs. The inner adapter reads that list and counter directly, so pages and tabs always
 * follow the latest response. The channel button opens either the login screen or the search
 * screen, depending on a stored login flag.
 */
package education.comzechengeducation.circle;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseListener;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.study.FirstLabelDataList;
import education.comzechengeducation.bean.study.StudyCircleBean;
import education.comzechengeducation.event.LoginEvent;
import education.comzechengeducation.login.LoginActivity;
import education.comzechengeducation.question.search.QuestionSearchActivity;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.widget.NoScrollViewPager;
import education.comzechengeducation.widget.viewpagerindicator.NewTabPageIndicator;
import education.comzechengeducation.widget.viewpagerindicator.TabPagerAdapter;

import java.util.ArrayList;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudyCircleHomeFragment extends BaseFragment {

    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.indicator)
    NewTabPageIndicator mIndicator;
    @BindView(R.id.mViewPager1)
    NoScrollViewPager mViewPager;
    @BindView(R.id.mRelativeLayout)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.mView)
    View mView;
    private LabelPagerAdapter pagerAdapter;
    /**
     * Shared with LabelPagerAdapter, which reads it on every call; it is cleared and refilled in
     * place, so the adapter sees each new response without being handed a new list.
     */
    private ArrayList<FirstLabelDataList> firstLabelList =new ArrayList<>();
    /**
     * Keyword from the latest response, passed on to the search screen; it stays null until the
     * first response arrives.
     */
    private String showKeyWord;
    /**
     * Incremented once per successful load and mixed into getItemId, so pages from different loads
     * never share an id.
     */
    private int labelVersion;
    /**
     * Creates the adapter when the current pager has none; otherwise notifies it, and pages are
     * rebuilt for the new list. The indicator is re-bound every time so its tabs match the current list.
     */
    private void refreshTabs() {
        if (pagerAdapter == null || mViewPager.getAdapter() == null) {
            pagerAdapter = new LabelPagerAdapter(getChildFragmentManager());
            mViewPager.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.notifyDataSetChanged();
        }
        // Keeps up to 5 pages on each side of the current one alive instead of destroying them
        // when off screen.
        mViewPager.setOffscreenPageLimit(5);
        mIndicator.setViewPager(mViewPager);
        mIndicator.notifyDataSetChanged();
        // Show mView only when the tabs do not fit into the bar
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The 100 ms delay lets the re-bound tabs be laid out before widths are compared;
                // e.g. bar 1080 px, indicator 900 px, 4 dp about 12 px gives 1080 > 912, so mView
                // is hidden.
                if (mRelativeLayout.getWidth()>mIndicator.getWidth()+ DeviceUtil.dpToPxRoundedApp(4)){
                    mView.setVisibility(View.GONE);
                }else {
                    mView.setVisibility(View.VISIBLE);
                }
            }
        },100);
    }
    /**
     * Delivered on the main thread, so the reload's refreshTabs can touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventLogin(LoginEvent event) {
        loadStudyCircle();
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_study_circle_home,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this,view);
        mLinearLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(),0,0);
        // First load; the later login-event reloads go through the same path.
        loadStudyCircle();
    }


    /**
     * Has no list of its own; count, pages and tab titles all come from firstLabelList.
     */
    class LabelPagerAdapter extends FragmentPagerAdapter implements TabPagerAdapter{

        LabelPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return firstLabelList.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return AlbumFragment.newInstance(firstLabelList.get(position));
        }

        @Override
        public long getItemId(int position) {
            // FragmentPagerAdapter tags fragments by item id, so new ids after a reload force
            // fresh AlbumFragments instead of reused old ones; e.g. version 2, position 3 gives (2
            // << 32) | 3 = 0x200000003.
            return ((long) labelVersion << 32) | position;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Makes the pager drop every existing page on notifyDataSetChanged, so together with
            // the versioned ids all pages are rebuilt.
            return POSITION_NONE;
        }
        @Override
        public View getTabView(View convertView, int position) {
            if (convertView == null) {
                // A reused convertView skips inflation and only gets its height and text reset
                // below.
                convertView = LayoutInflater.from(BaseApplication.getContext()).inflate(R.layout.view_tab_home, null);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.label_text);
            textView.setHeight(DeviceUtil.dpToPxRoundedApp(40));
            textView.setText(firstLabelList.get(position).getFirstLabelName());
            return convertView;
        }

        @Override
        public void setTabSelected(View convertView, boolean selected, int position) {
            LinearLayout linearLayout = (LinearLayout) convertView.findViewById(R.id.label_tab);
            linearLayout.setSelected(selected);
            TextView textView = (TextView) convertView.findViewById(R.id.label_text);
            // Selected tab shows 19 sp bold, the others 17 sp normal.
            textView.setTextSize(selected?19.0f:17.0f);
            textView.setTypeface(Typeface.defaultFromStyle(selected ?Typeface.BOLD:Typeface.NORMAL));
        }

        @Override
        public void onTabReselected(View convertView, int position) {

        }
    }

    private void loadStudyCircle() {
        ApiRequest.getFirstLearningLabel(new ResponseListener<StudyCircleBean>() {
            @Override
            public void onResponse(StudyCircleBean response) {
                // Clearing and refilling keeps the same list object that the adapter reads.
                firstLabelList.clear();
                firstLabelList.addAll(response.getFirstLabelDataList());
                showKeyWord = response.getShowKeyWord();
                // Bumped before refreshTabs so the rebuilt pages get ids unlike those of the
                // previous load.
                labelVersion++;
                refreshTabs();
            }

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }
    @OnClick({R.id.iv_select_study_channel})
    public void  onclick(){
        // A missing flag defaults to false and is treated as logged out.
        if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
            LoginActivity.logoutAndOpen(activity);
        } else {
            QuestionSearchActivity.start(activity,3,showKeyWord);
        }
    }
}
