/*
 * Lists exam topics in tabs. On each resume, a logged-in user triggers a fetch of the class list
 * for the configId extra, which refills the shared static classShowList and rebuilds the ViewPager
 * and its tab indicator. Each page is a StarchListFragment built from its index and the configId,
 * and the tab labels are the class names in the list. If the stored login flag is false on resume,
 * the top activity is finished and nothing loads.
 */
package education.comzechengeducation.question.starch;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.question.ClassShowList;
import education.comzechengeducation.bean.question.CustomizedListBean;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.viewpagerindicator.NewTabPageIndicator;
import education.comzechengeducation.widget.viewpagerindicator.TabPagerAdapter;

import java.util.ArrayList;

import net.nashlegend.anypref.AnyPref;

public class StarchListActivity extends BaseActivity {

  @BindView(R.id.titleView) TitleView mTitleView;
  @BindView(R.id.coordinator) CoordinatorLayout coordinator;
  @BindView(R.id.linear_tab) LinearLayout mLinearTab;
  @BindView(R.id.indicator) NewTabPageIndicator mIndicator;
  @BindView(R.id.mImageView) ImageView mImageView;
  @BindView(R.id.viewPager) ViewPager mViewPager;
  @BindView(R.id.toolbar) Toolbar mToolBar;

  private ClassPagerAdapter pagerAdapter;
  /**
   * Static, so every instance shares this list and it outlives the activity. The adapter reads its
   * page count and tab labels directly from it.
   */
  public static String[] tabNames = {"高频考点", "中低频考点"};
  public static ArrayList<ClassShowList> classShowList = new ArrayList<>();

  @Override public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_starch_list);
    ButterKnife.bind(this);
    // Copies the toolbar's params into CollapsingToolbarLayout params and sets the height to 44dp
    // plus the status bar. For example, at 3x density with a 72px status bar the height is 132 +
    // 72 = 204px.
    CollapsingToolbarLayout.LayoutParams toolbarLp =
        new CollapsingToolbarLayout.LayoutParams(mToolBar.getLayoutParams());
    toolbarLp.height = DeviceUtil.dpToPxRoundedApp(44) + StatusBarUtils.getStatusBarHeight();
    mToolBar.setLayoutParams(toolbarLp);
  }

  @Override protected void onPause() {
    super.onPause();
    // Saves the title view text plus a fixed suffix as the previous page before the screen leaves.
    BuriedPointUtil.savePreviousPage(mTitleView.getTitle()+"首页", "", "列表页");
  }

  @Override public void onResume() {
    super.onResume();
    // The login flag is read from preferences on every resume. When it is false, the top activity
    // is finished and no request is made.
    if(!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin,false)){
      ActivityManagerUtil.getInstance().finishTopActivity();
      return;
    }
    // The request runs 100 ms after resume. Every resume fetches the list again and rebuilds the
    // pages.
    new Handler().postDelayed(new Runnable() {
      @Override public void run() {
        requestClassList();
      }
    },100);
  }

  private void requestClassList() {
    ApiRequest.getCustomizeHouseList(getIntent().getIntExtra("configId",0),new ResponseCallback<CustomizedListBean>() {
      @Override public void onResponse(CustomizedListBean response) {
        // Cleared and then refilled, so the list holds only the latest response. setupViewPager
        // runs only on success, and an error leaves the previous list and pages in place.
        classShowList.clear();
        classShowList.addAll(response.getClassShowList());
        setupViewPager();
      }

      @Override public void onErrorResponse(VolleyError volleyError) {
      }
    });
  }

  private void setupViewPager() {
    LinearLayout.LayoutParams wrapParams =
        (LinearLayout.LayoutParams) mViewPager.getLayoutParams();
    // Pager height is the long screen side minus 94dp, plus the status bar height on screens
    // without a notch. For example, 2340 − 282 + 72 = 2130px at 3x density with a 72px status bar.
    wrapParams.height = DeviceUtil.getScreenLongSide() - DeviceUtil.dpToPxRoundedApp(94) +
        (StatusBarUtils.isNotchScreen(this) ? 0 : StatusBarUtils.getStatusBarHeight());
    mViewPager.setLayoutParams(wrapParams);
    // The current page is saved before the new adapter is attached and restored without animation
    // afterwards, so a refresh keeps the selected tab.
    int currentItem = mViewPager.getCurrentItem();
    pagerAdapter = new ClassPagerAdapter(getSupportFragmentManager());
    mViewPager.setAdapter(pagerAdapter);
    // Keeps up to four pages on each side of the current one alive, so with only a few tabs every
    // page stays created.
    mViewPager.setOffscreenPageLimit(4);
    mIndicator.setViewPager(mViewPager);
    mIndicator.notifyDataSetChanged();
    mViewPager.setCurrentItem(currentItem, false);
  }

  /**
   * Opens this screen with the configId that every request and page uses.
   */
  public static void start(Activity activity,int configId) {
    Intent intent = new Intent( activity,StarchListActivity.class);
    intent.putExtra("configId",configId);
    activity.startActivity(intent);
  }

  /**
   * Gives one page and one tab for each entry in classShowList.
   */
  class ClassPagerAdapter extends FragmentPagerAdapter implements TabPagerAdapter{

    ClassPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override public int getCount() {
      return classShowList.size();
    }

    @Override
    public Fragment getItem(int position) {
      // FragmentPagerAdapter calls this only when the FragmentManager holds no fragment for this
      // position yet. The new fragment gets only the index and the configId.
      return StarchListFragment.newInstance(position,getIntent().getIntExtra("configId",0));
    }

    @Override public View getTabView(View convertView, int position) {
      // Inflates the tab layout only when no view is passed in for reuse.
      if (convertView == null){
        convertView = LayoutInflater.from(BaseApplication.getAppInstance())
            .inflate(R.layout.question_starch_tab_view, null);
      }
      // Positions beyond the list get no label setup. The short screen side is split equally
      // between tabs, so 1080px with 2 tabs gives 540px each.
      if (position < classShowList.size() ){
        TextView lableTextView = convertView.findViewById(R.id.label_tab);
        lableTextView.setWidth(DeviceUtil.getScreenShortSide() / classShowList.size());
        lableTextView.setPadding(DeviceUtil.dpToPxRoundedApp(24), 0,
            DeviceUtil.dpToPxRoundedApp(24), 0);
        lableTextView.setText(classShowList.get(position).getClassName());
      }
      return convertView;
    }

    @Override public void onTabReselected(View tabView, int position) {

    }

    /**
     * The selected tab gets the selected state and bold text, and the others go back to normal
     * weight.
     */
    @Override public void setTabSelected(View tabView, boolean selected, int position) {
      TextView textView = tabView.findViewById(R.id.label_tab);
      textView.setSelected(selected);
      textView.setTypeface(Typeface.defaultFromStyle(selected ? Typeface.BOLD : Typeface.NORMAL));
    }

    @Override public void setTextColor(View tabView, boolean selected, int position) {

    }

    /**
     * POSITION_NONE makes the pager treat every existing page as changed whenever the adapter is
     * notified.
     */
    @Override
    public int getItemPosition(Object object) {
      return POSITION_NONE;
    }
  }
}
