/*
 * Shows a screen with two tabs that holds a ViewPager of FollowListFragment pages and a tab
 * indicator above it. onCreate sets the layout, binds the views, pads the layout for the status
 * bar and then builds the pager. The inner adapter creates each page from its tab index and the
 * userId extra. It also supplies the tab views and their selected styling to the indicator.
 * startFollowList is how the screen is opened, and it writes the position and userId extras that
 * are read here.
 */
package education.comzechengeducation.circle;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.R;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.widget.viewpagerindicator.NewTabPageIndicator;
import education.comzechengeducation.widget.viewpagerindicator.TabPagerAdapter;

public class FollowListActivity extends BaseActivity {
  @BindView(R.id.mLinearLayout)
  LinearLayout mLinearLayout;
  @BindView(R.id.indicator)
  NewTabPageIndicator mIndicator;
  @BindView(R.id.viewpager)
  ViewPager mViewPager;

  /**
   * getCount returns this array's length, so adding a title adds a page and a tab.
   */
  private String[] tabTitles = new String[]{"粉丝", "关注"};
  private FollowPagerAdapter pagerAdapter;

  private void setupViewPager(){
    // The first call creates and attaches the adapter; a later call only refreshes the existing
    // adapter.
    if (pagerAdapter == null) {
      pagerAdapter = new FollowListActivity.FollowPagerAdapter(getSupportFragmentManager());
      mViewPager.setAdapter(pagerAdapter);
    }else {
      pagerAdapter.notifyDataSetChanged();
    }
    // With two pages, a limit of 4 keeps both fragments alive while swiping.
    mViewPager.setOffscreenPageLimit(4);
    // The indicator is attached after the adapter is set, so it can read the page count and tab
    // views.
    mIndicator.setViewPager(mViewPager);
    mIndicator.notifyDataSetChanged();
    // Opens on the tab from the position extra, or 0 if the extra is absent; for example, position
    // 1 opens the second tab.
    mViewPager.setCurrentItem(getIntent().getIntExtra("position",0));
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_history);
    ButterKnife.bind(this);
    // Top padding equal to the status bar height keeps the content below the status bar.
    mLinearLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
    setupViewPager();
  }

  @OnClick({R.id.iv_title_left})
  public void onclick(View view){
    // The back icon is the only bound ID, and its click calls finishTopActivity on
    // ActivityManagerUtil.
    switch (view.getId()){
      case R.id.iv_title_left:
        ActivityManagerUtil.getInstance().finishTopActivity();
        break;
    }
  }

  private class FollowPagerAdapter extends FragmentPagerAdapter implements TabPagerAdapter {

    FollowPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public int getCount() {
      return tabTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
      // Builds a new fragment from the page index and the userId extra. FragmentPagerAdapter calls
      // this only when it has no fragment for that position.
      return FollowListFragment.newInstance(position,getIntent().getStringExtra("userId"));
    }

    @Override
    public View getTabView(View currentTabView, int position) {
      // Reuses the view that is passed in; otherwise it inflates the tab layout with no parent.
      if (currentTabView == null) {
        currentTabView = LayoutInflater.from(BaseApplication.getAppInstance()).inflate(R.layout.study_question_tab_view, null);
      }
      // For an index past the titles, the view is returned without a label.
      if (position < tabTitles.length) {
        TextView tabText = currentTabView.findViewById(R.id.label_tab);
        // Adds 21dp of horizontal padding on each side of the label.
        tabText.setPadding(DeviceUtil.dpToPxRoundedApp(21.0F),0,DeviceUtil.dpToPxRoundedApp(21.0F),0);
        tabText.setText(tabTitles[position]);
      }
      return currentTabView;
    }

    @Override
    public void setTabSelected(View tabView, boolean isCurrentTabSelected, int position) {
      TextView tabText = tabView.findViewById(R.id.label_tab);
      tabText.setSelected(isCurrentTabSelected);
      // The selected tab is drawn in bold and the others in normal weight.
      tabText.setTypeface(Typeface.defaultFromStyle(isCurrentTabSelected ? Typeface.BOLD : Typeface.NORMAL));
    }

    @Override
    public void onTabReselected(View tabView, int position) {
    }
    @Override
    public void setTextColor(View currentTabView, boolean isCurrentTabSelected, int position) {
    }
  }
  /**
   * Both extras are read later, in setupViewPager and getItem.
   */
  public static void startFollowList(Activity activity,int position,String userId){
    Intent intent = new Intent(activity,FollowListActivity.class);
    intent.putExtra("position",position);
    intent.putExtra("userId",userId);
    activity.startActivity(intent);
  }
}
