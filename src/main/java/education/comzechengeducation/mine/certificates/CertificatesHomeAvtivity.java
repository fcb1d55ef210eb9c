/*
 * A screen with three tap targets that open a customer service page, a camera page and a photo
 * order list. Taps reach onclick through listeners set by ButterKnife.bind in onCreate, and the
 * pause hook records the page label.
 */
package education.comzechengeducation.mine.certificates;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.util.BuriedPointUtil;

public class CertificatesHomeAvtivity extends BaseActivity {

    public static void start(Activity activity) {
        Intent starter = new Intent(activity, CertificatesHomeAvtivity.class);
        activity.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificates_home);
        // Binding here wires the three tap targets to onclick, and it needs the content view to be
        // set first.
        ButterKnife.bind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each pause saves this screen's label as the previous page.
        BuriedPointUtil.savePreviousPage("证件照首页", "", "二级页");
    }

    @OnClick({R.id.iv_certificates_home_online_kf, R.id.iv_certificates_home_online_camera, R.id.iv_certificates_home_online_order})
    public void onclick(View view){
        // An unmatched id falls through with no action; only the three ids in @OnClick are wired
        // to reach here.
        switch (view.getId()){
            case R.id.iv_certificates_home_online_kf:
                CustomerActivity.start(this);
                break;
            case R.id.iv_certificates_home_online_camera:
                MyCameraActivity.launch(this);
                break;
            case R.id.iv_certificates_home_online_order:
                MyCertificatesPhotoOrderActivity.start(this);
                break;
        }
    }
}
