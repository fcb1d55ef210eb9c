/*
 * Shows one help question. It reads the question id from the launching intent, fetches that entry,
 * and puts its name in a text view and its HTML content in a WebView. The mConstraintLayout
 * overlay covers the screen until 500 ms after the page finishes loading, or until the request
 * fails. The customer service button works independently of loading.
 */
package education.comzechengeducation.mine.set;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.mine.FeedbackQueryIndexBean;
import education.comzechengeducation.login.MQLogin;
import education.comzechengeducation.study.guide.TestGuideListDetailActivity;
import education.comzechengeducation.util.FileUtils;

public class FeedbackCommonProblemActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.webview)
    WebView mWebHtml;
    @BindView(R.id.mConstraintLayout)
    ConstraintLayout mConstraintLayout;

    /**
     * The id is the only extra, and onCreate reads it back under the same key.
     */
    public static void start(Activity activity, int id) {
        Intent intent = new Intent(activity, FeedbackCommonProblemActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_common_problem);
        ButterKnife.bind(this);
        // Without the extra, the default 0 is sent as the id.
        int id = getIntent().getIntExtra("id", 0);
        ApiRequest.getFeedbackHelp(id, new ResponseCallback<FeedbackQueryIndexBean>() {
            @Override
            public void onResponse(FeedbackQueryIndexBean feedbackQueryIndexBean) {
                mTvName.setText(feedbackQueryIndexBean.getName());
                // Settings are applied before loading, so the content gets a wide viewport,
                // overview zoom and text autosizing, with JavaScript on for the script run later.
                mWebHtml.getSettings().setUseWideViewPort(true);
                mWebHtml.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
                mWebHtml.getSettings().setLoadWithOverviewMode(true);
                mWebHtml.getSettings().setJavaScriptEnabled(true);
                // A null base URL loads the shared header HTML, followed by the fetched content,
                // as an inline page.
                mWebHtml.loadDataWithBaseURL(null, TestGuideListDetailActivity.headerHtml + feedbackQueryIndexBean.getContent(), "text/html", "utf-8", null);
                mWebHtml.setWebViewClient(new WebViewClient(){
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // Once the page has loaded, the script text from FileUtils is run in the
                        // page through a javascript: URL.
                        mWebHtml.loadUrl("javascript:" + FileUtils.getJavaScript(FeedbackCommonProblemActivity.this));
                        //页面加载完成500ms后隐藏加载遮罩
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The binding's unbind can null this field before the delay ends;
                                // returning here avoids touching a released view.
                                if (mConstraintLayout == null) {
                                    return;
                                }
                                mConstraintLayout.setVisibility(View.GONE);
                            }
                        }, 500);
                    }
                });
            }

            // On error the loading overlay is hidden.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                mConstraintLayout.setVisibility(View.GONE);
            }
        });
    }

    @OnClick(R.id.btn_kefu)
    public void onclick() {
        MQLogin.openCustomerService(this);
    }
}
