/*
 * Shows a remote account-deletion confirmation page in this activity's own WebView, together with
 * a native checkbox row and a delete button. Tapping the row switches the selected state of both
 * the check icon and the button. Tapping the button sends the deletion request only while the icon
 * is selected. On success, stored preferences are cleared, the download database helper is
 * released and every activity except MainActivity is finished. EventClose is posted when the page
 * finishes loading, and onDestroy clears and destroys the WebView.
 */
package education.comzechengeducation.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.easefun.polyvsdk.database.PolyvDownloadSQLiteHelper;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.GetTokenBean;
import education.comzechengeducation.event.EventClose;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.util.ActivityHelper;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.widget.TitleView;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;

public class DeleteAccountWebActivity extends BaseActivity {

    /**
     * This WebView comes from this activity's layout and is destroyed in onDestroy.
     */
    private WebView webView;

    public static void start(Context context) {
        Intent intent = new Intent(context, DeleteAccountWebActivity.class);
        context.startActivity(intent);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_account_web);
        ActivityHelper.attach(this);
        TitleView titleView = findViewById(R.id.titleView);
        TextView tvDeleteAccount = findViewById(R.id.tv_delete_account);
        ImageView ivSelect = findViewById(R.id.iv_select);
        titleView.setTitle("账号注销风险确认");
        webView = findViewById(R.id.webview);
        webView.setBackgroundColor(Color.TRANSPARENT); //背景透明
        WebSettings webSettings = webView.getSettings();
        //如果访问的页面中要与Javascript交互，则WebView必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        //支持缩放，默认为true。是下面那个的前提。
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true); //设置内置的缩放控件
        //若上面是false，则该WebView不可缩放，这个不管设置什么都不能缩放。
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        String ua = webView.getSettings().getUserAgentString();
        // A marker is appended to the default user agent, so the page receives it on every request
        // it makes.
        webView.getSettings().setUserAgentString(ua + " Zcapp");
        webView.loadUrl("https://www.courses.example/h5/delete-account-confirm.html");
        tvDeleteAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While the icon is not selected, a tap does nothing.
                if (ivSelect.isSelected()) {
                    ApiRequest.deleteAccount(new ApiRequestListener<GetTokenBean>() {
                        @Override
                        public void onSuccess(@NonNull GetTokenBean data) {
                            super.onSuccess(data);
                            ToastUtil.showToast("账号已注销");
                            // Empties the preferences stored under AnyPrefConfig.sampleclean.
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean).clear();
                            PolyvDownloadSQLiteHelper.getInstance(DeleteAccountWebActivity.this).release();
                            // This also finishes this activity, so the user lands back on
                            // MainActivity.
                            ActivityManagerUtil.getInstance().finishAllExcept(MainActivity.class);
                        }
                    });

                }

            }
        });
        findViewById(R.id.mLinearLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button's selected state only changes how it looks; the click handler checks
                // ivSelect itself.
                ivSelect.setSelected(!ivSelect.isSelected());
                tvDeleteAccount.setSelected(ivSelect.isSelected());
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Posted on every onPageFinished call, including the one for each redirect.
                EventBus.getDefault().post(new EventClose());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cache and history are cleared before destroy, because a destroyed WebView must not be
        // used again.
        webView.clearCache(true);
        webView.clearHistory();
        webView.destroy();
    }
}
