/*
 * Shows the ID-photo customer service page: a fixed service description and service hours set in
 * code, plus a contact button that hands this activity to MQLogin.openCustomerService.
 */
package education.comzechengeducation.mine.certificates;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.login.MQLogin;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.widget.TitleView;

/**
 * 证件照在线客服：服务说明和联系客服入口
 */
public class CustomerActivity extends BaseActivity {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, CustomerActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificates_customer);
        TitleView titleView = findViewById(R.id.titleView);
        titleView.setTitle("在线客服");
        TextView tvContent = findViewById(R.id.tv_content);
        tvContent.setText("证件照制作、订单、发送邮箱等问题可以联系在线客服。\n"
                + "服务时间：每天 9:00-21:00");
        // Each tap calls openCustomerService again, and this screen keeps no state of its own
        // between taps.
        findViewById(R.id.tv_contact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MQLogin.openCustomerService(CustomerActivity.this);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name and third-level category go to BuriedPointUtil on every pause.
        BuriedPointUtil.savePreviousPage("证件照在线客服", "", "三级页");
    }
}
