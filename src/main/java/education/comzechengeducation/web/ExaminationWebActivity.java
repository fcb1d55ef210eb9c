/*
 * Exam calendar screen built from one serialized ExamTimeSet. onCreate shows either a custom title
 * or a day countdown, renders the set's HTML content in a transparent WebView, and fills three
 * entries (articles, provinces and exam dates) through bindEntry, each opening its own URL in
 * WebActivity when tapped.
 */
package education.comzechengeducation.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.bean.home.ExamTimeSet;
import education.comzechengeducation.bean.home.ExamTimeSetData;
import education.comzechengeducation.study.guide.TestGuideListDetailActivity;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.widget.TitleView;

/**
 * 考试日历：考试倒计时、考期说明，以及考情资讯、省份地点、考期设置三个入口（各自打开H5）
 */
public class ExaminationWebActivity extends BaseActivity {

    public static void start(Context context, ExamTimeSet examTimeSet) {
        Intent intent = new Intent(context, ExaminationWebActivity.class);
        // The object travels as a Serializable extra and is read back with getSerializableExtra.
        intent.putExtra("examTimeSet", examTimeSet);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examination_web);
        TitleView titleView = (TitleView) findViewById(R.id.titleView);
        titleView.setTitle("考试日历");
        ExamTimeSet examTimeSet = (ExamTimeSet) getIntent().getSerializableExtra("examTimeSet");
        // Without data only the title bar is set; the rest of the layout stays as inflated.
        if (examTimeSet == null)
            return;
        TextView mTvTitle = (TextView) findViewById(R.id.tv_title);
        TextView mTvSurplusDay = (TextView) findViewById(R.id.tv_surplus_day);
        // With a custom title the title replaces the countdown, as on the home card.
        mTvTitle.setText(examTimeSet.isTitle() ? examTimeSet.getTitle() : "距离考试还有");
        // The day count is still set below but stays hidden when a title is shown.
        mTvSurplusDay.setVisibility(examTimeSet.isTitle() ? View.GONE : View.VISIBLE);
        mTvSurplusDay.setText(examTimeSet.getSurplusDay() + "天");
        WebView webView = (WebView) findViewById(R.id.webview);
        // Transparent, so the layout's own background shows behind the HTML.
        webView.setBackgroundColor(Color.TRANSPARENT);
        if (!TextUtils.isEmpty(examTimeSet.getContent())) {
            // The content gets the shared header HTML from TestGuideListDetailActivity in front,
            // and each ideographic space becomes two non-breaking spaces; empty content leaves the
            // WebView blank.
            webView.loadDataWithBaseURL(null, TestGuideListDetailActivity.headerHtml + examTimeSet.getContent().replace("\u3000", "&nbsp;&nbsp;"), "text/html", "utf-8", null);
        }
        // All three entries follow the same pattern of container, image, title and description
        // ids.
        bindEntry(examTimeSet.getArticleSetData(), R.id.ll_article, R.id.iv_article, R.id.tv_article_title, R.id.tv_article_content);
        bindEntry(examTimeSet.getProvinceSetData(), R.id.ll_province, R.id.iv_province, R.id.tv_province_title, R.id.tv_province_content);
        bindEntry(examTimeSet.getExamTimeSetData(), R.id.ll_exam_time, R.id.iv_exam_time, R.id.tv_exam_time_title, R.id.tv_exam_time_content);
    }

    /**
     * An entry without data is hidden; one without an address shows but opens nothing.
     */
    private void bindEntry(final ExamTimeSetData data, int layoutId, int imageId, int titleId, int contentId) {
        View layout = findViewById(layoutId);
        if (data == null) {
            layout.setVisibility(View.GONE);
            return;
        }
        ((TextView) findViewById(titleId)).setText(data.getShowTitle());
        ((TextView) findViewById(contentId)).setText(data.getShowContent());
        GlideUtils.loadUrl(data.getShowImgUrl(), (ImageView) findViewById(imageId));
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the shared WebActivity with the entry's display title as its page title.
                if (!TextUtils.isEmpty(data.getContentUrl()))
                    WebActivity.start(ExaminationWebActivity.this, data.getShowTitle(), data.getContentUrl());
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each pause records this screen as the previous page for analytics.
        BuriedPointUtil.savePreviousPage("考试日历", "", "功能页");
    }
}
