/*
 * Shows the ID-photo shooting tutorial: a titled page whose five numbered steps are set as one
 * string in code, with page analytics recorded on pause.
 */
package education.comzechengeducation.mine.certificates;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.widget.TitleView;

/**
 * 证件照拍摄教程，从拍照页标题右侧进入
 */
public class CourseActivity extends BaseActivity {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, CourseActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificates_course);
        TitleView titleView = findViewById(R.id.titleView);
        titleView.setTitle("拍摄教程");
        TextView tvContent = findViewById(R.id.tv_content);
        // The steps are joined with newlines into one TextView, so changing the tutorial means
        // editing this literal.
        tvContent.setText("1. 选择光线均匀的地方，背对纯色墙面站立，避免逆光和阴影\n"
                + "2. 摘掉帽子和眼镜，露出额头和耳朵，头发不要遮挡眉毛\n"
                + "3. 手机与头部平齐，正对镜头，双肩放平，表情自然\n"
                + "4. 头部完整放在取景框内，上方和两侧留出空间\n"
                + "5. 拍好后选择底色，预览满意再下单");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Logged as a third-level page each time the screen pauses.
        BuriedPointUtil.savePreviousPage("证件照拍摄教程", "", "三级页");
    }
}
