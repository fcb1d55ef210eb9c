/*
 * Shows the installed version name and two rows that open the service agreement and the privacy
 * policy in WebActivity; onPause records the page name for analytics.
 */
package education.comzechengeducation.mine.set;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.util.AppUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.web.WebActivity;
import education.comzechengeducation.widget.TitleView;

/**
 * 个人中心-设置-关于我们
 */
public class AboutUsActivity extends BaseActivity {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AboutUsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        TitleView titleView = findViewById(R.id.titleView);
        titleView.setTitle("关于我们");
        TextView tvVersion = findViewById(R.id.tv_version_number);
        // The version comes from AppUtil at creation time and is shown with a "V" prefix.
        tvVersion.setText("当前版本V" + AppUtil.getVersionName());
        findViewById(R.id.cl_service_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first string becomes the web page title and the second is the address to
                // load.
                WebActivity.start(AboutUsActivity.this, "用户服务协议", "https://www.app-site.example/service-aggrement.html");
            }
        });
        findViewById(R.id.cl_privacy_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start(AboutUsActivity.this, "隐私政策", "https://www.app-site.example/privacy-aggrement.html");
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records this screen as a third-level page each time it is left.
        BuriedPointUtil.savePreviousPage("关于我们", "", "三级页");
    }
}
