/*
 * Full-screen image viewer that pages through one or more pictures. The static starters put into
 * the intent a single url string, a url list with a start position, or only a request code.
 * onCreate reads these extras to build the url list, to decide whether the title bar shows, and to
 * set the page counter. PictureAdapter turns each url into a SeePictureFragment, and taps on a
 * picture come back through onPictureClick. A nonzero mCode extra shows a delete action, and its
 * dialog reports back to the caller through setResult.
 */
package education.comzechengeducation.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.entity.LocalMedia;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.widget.dialog.CentreDialog;

import java.util.ArrayList;

public class SeePictureActivity extends BaseActivity implements SeePictureFragment.OnPictureClickListener {

    @BindView(R.id.constraint_titleView)
    ConstraintLayout mConstraintTitleView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_title_left)
    ImageView mIvTitleLeft;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.constraint_bottom)
    ConstraintLayout mConstraintBottom;
    /**
     * Source list for the pager: it is either replaced by the list extra or filled with one entry
     * from the string extra, and that entry is null when the page was started by startForResult.
     */
    private ArrayList<String> urls = new ArrayList<>();
    /**
     * When non-empty, the adapter takes its count and paths from these entries instead of from
     * urls.
     */
    private ArrayList<LocalMedia> localMedia = new ArrayList<>();
    private PictureAdapter pagerAdapter;
    /**
     * Decides what a picture tap does: true toggles the bars and false closes the page. onCreate
     * sets it to false.
     */
    private boolean toggleEnabled = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_picture);
        ButterKnife.bind(this);
        StatusBarUtils.setFullScreenStatusBar(this);
        // Top padding equal to the status bar height keeps the title bar below the status bar once
        // the layout draws full screen.
        mConstraintTitleView.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
        // A list extra comes only from startWithUrls. For a single string extra the list lookup
        // yields null, so the else branch wraps that string as a one-item list.
        if (getIntent().getStringArrayListExtra("url") != null) {
            mConstraintTitleView.setVisibility(View.GONE);
            urls = getIntent().getStringArrayListExtra("url");
        } else {
            mConstraintTitleView.setVisibility(View.VISIBLE);
            urls.add(getIntent().getStringExtra("url"));
        }
        toggleEnabled=false;
        // The delete action is shown only when a nonzero mCode was passed, as the for-result
        // starters do.
        mTvTitleRight.setVisibility(getIntent().getIntExtra("mCode",0)==0?View.GONE:View.VISIBLE);
        mTvTitleRight.setText("删除");
        if (pagerAdapter == null) {
            pagerAdapter = new PictureAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.notifyDataSetChanged();
        }
        // Keeps up to four pages on each side of the current one alive, so nearby swipes do not
        // recreate their fragments.
        mViewPager.setOffscreenPageLimit(4);
        // With no position extra the default 0 opens the first page.
        mViewPager.setCurrentItem(getIntent().getIntExtra("position", 0));

        // Here position defaults to -1, so only launches from startWithUrls show the counter. For
        // example, position 2 with five urls shows "3/5".
        if (getIntent().getIntExtra("position", -1) >= 0) {
            mConstraintTitleView.setVisibility(View.VISIBLE);
            mTvTitle.setText(getIntent().getIntExtra("position", 0) + 1 + "/" + urls.size());
            mIvTitleLeft.setVisibility(View.INVISIBLE);
            mConstraintTitleView.setBackgroundResource(R.color.black40);
        }
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Uses the same position test as onCreate; the counter is one-based, so page index
                // 0 shows "1/n".
                if (getIntent().getIntExtra("position", -1) >= 0) {
                    mTvTitle.setText(position + 1 + "/" + urls.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        BuriedPointUtil.savePreviousPage("图片详情", "", "三级页");
    }

    @OnClick({R.id.iv_title_left, R.id.tv_title_right, R.id.tv_save})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                //关闭页面
                ActivityManagerUtil.getInstance().finishTopActivity();
                break;
            case R.id.tv_title_right:
                CentreDialog dialog = new CentreDialog(this);
                dialog.show();
                dialog.setData("确认删除", "取消","你确定要删除这张图片？" , "");
                dialog.setColor(R.color.colorFF5040, R.color.color333333, 0, 0);
                dialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                    // This callback returns RESULT_OK with an empty intent to the caller, under
                    // the request code equal to the mCode passed in, and then closes the page.
                    @Override
                    public void onCancelClick() {
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        ActivityManagerUtil.getInstance().finishTopActivity();
                    }

                    @Override
                    public void onConfirmClick() {

                    }
                });
                break;
            case R.id.tv_save:
                ActivityManagerUtil.getInstance().finishTopActivity();
                break;
        }
    }

    /**
     * mCode serves both as the extra that shows the delete action and as the request code for the
     * result.
     */
    public static void startWithUrlForResult(Activity activity, String string, int mCode) {
        Intent intent = new Intent(activity, SeePictureActivity.class);
        intent.putExtra("url", string);
        intent.putExtra("mCode", mCode);
        activity.startActivityForResult(intent, mCode);
    }

    public static void start(Activity activity, String string) {
        Intent intent = new Intent(activity, SeePictureActivity.class);
        intent.putExtra("url", string);
        activity.startActivity(intent);
    }

    public static void startWithUrls(Activity activity, ArrayList<String> string, int position) {
        Intent intent = new Intent(activity, SeePictureActivity.class);
        intent.putExtra("url", string);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    /**
     * Starts without any url, so urls holds one null entry and the fragment falls back to the
     * image it shows for a missing url.
     */
    public static void startForResult(Activity activity, int mCode) {
        Intent intent = new Intent(activity, SeePictureActivity.class);
        intent.putExtra("mCode", mCode);
        activity.startActivityForResult(intent, mCode);
    }


    @Override
    public void onPictureClick() {
        if (toggleEnabled) {
            mConstraintTitleView.setVisibility((mConstraintTitleView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
            // The bottom bar is hidden if the delete action is visible or if the bar is already
            // showing, and shown otherwise, so it never appears while the delete action is
            // visible.
            mConstraintBottom.setVisibility(mTvTitleRight.getVisibility() == View.VISIBLE || mConstraintBottom.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else {
            ActivityManagerUtil.getInstance().finishTopActivity();
        }
    }

    private class PictureAdapter extends FragmentStatePagerAdapter {

        PictureAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // getItem uses the same isEmpty test, so the count and the items always come from the
            // same list.
            return localMedia.isEmpty() ? urls.size() : localMedia.size();
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentStatePagerAdapter may destroy off-screen fragments and ask again, so each
            // call builds a fresh fragment from the stored url or path.
            return SeePictureFragment.newInstance(localMedia.isEmpty() ? urls.get(position) : localMedia.get(position).getPath());
        }


    }
}
