/*
 * Activity that shows an external URL. It reuses the simple URL web view activity and adds a small
 * back button in the top-left corner over the page.
 */
package com.easefun.polyv.livecommon.module.modules.interact;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.ui.widget.webview.PLVSimpleUrlWebViewActivity;
import com.plv.thirdpart.blankj.utilcode.util.ConvertUtils;

public class PLVOutsideWebViewActivity extends PLVSimpleUrlWebViewActivity {

    /**
     * 打开外部URL页面
     *
     * @param context
     * @param url     页面地址（包含http/https）
     */
    public static void launchWithUrl(Context context, @NonNull String url) {
        Intent starter = new Intent(context, PLVOutsideWebViewActivity.class);
        starter.putExtra("extra_url", url);
        // A non-Activity context, such as the application context, has no task to join. The
        // activity must start in a new task, or startActivity fails.
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // android.R.id.content is the frame that holds the activity's content view, so a view
        // added here is drawn over the page.
        FrameLayout mainContent = findViewById(android.R.id.content);
        ImageView backBtn = new ImageView(this);
        backBtn.setImageResource(R.drawable.plv_back_ic);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ConvertUtils.dp2px(32), ConvertUtils.dp2px(32)
        );
        // 4dp of padding inside a 32dp square leaves a 24dp area for the icon. The same 4dp margin
        // keeps the button off the top-left edges.
        int padding = ConvertUtils.dp2px(4);
        lp.topMargin = lp.leftMargin = padding;
        backBtn.setPadding(padding, padding, padding, padding);
        backBtn.setLayoutParams(lp);
        mainContent.addView(backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the button acts like the system back key.
                onBackPressed();
            }
        });
    }
}
