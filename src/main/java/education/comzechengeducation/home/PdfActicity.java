/*
 * Shows a PDF that is fetched from the URL passed in the launch intent. onCreate binds the views,
 * shows a loading indicator and sets the optional title. It then either starts the download at
 * once, when storage permissions are already held, or shows a permission tip and waits for
 * onRequestPermissionsResult. downloadPdf runs the HTTP GET on a new background thread and streams
 * the body into a local file kept in pdfFile. It then switches to the UI thread to load that file
 * into the PDF view and hide the indicator, while a refused permission closes the page instead.
 */
package education.comzechengeducation.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.wildma.idcardcamera.utils.PermissionUtils;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.SavePhoto;
import education.comzechengeducation.util.TipPermissionsUtil;
import education.comzechengeducation.widget.TitleView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class PdfActicity extends BaseActivity{

    /**
     * Intent extra keys shared by start5 and the reads in onCreate and downloadPdf; EXTRA_TITLE is
     * optional and EXTRA_URL is the address fetched.
     */
    public static String EXTRA_TITLE = "titleview";
    public static String EXTRA_URL = "url";

    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.titleView)
    TitleView titleView;
    /**
     * Written on the download thread and read inside runOnUiThread; it stays unset until a
     * response with a content stream has been written to disk.
     */
    private File pdfFile;
    /**
     * Request code handed to the permission check; onRequestPermissionsResult handles every result
     * without comparing requestCode against it.
     */
    private final int permissionRequestCode = 0X12;
    /**
     * 申请权限（STORAGE）提示语是否弹出过
     */
    private boolean showPermissionToast = true;

    /**
     * Network and file work run off the main thread, and only the view update is posted back. On a
     * ClientProtocolException or IOException the stack trace is printed and the loading indicator
     * is dismissed, so the page stays open with nothing loaded.
     */
    private void downloadPdf() {
        new Thread() {
            @Override
            public void run() {
                HttpClient httpClient = new DefaultHttpClient();
                // The URL is read from the launching intent when the thread runs, not when the
                // activity was created.
                HttpGet get = new HttpGet(getIntent().getStringExtra(EXTRA_URL));
                /* 發送請求并等待响应 */
                HttpResponse response;
                try {
                    response = httpClient.execute(get);
                    HttpEntity entity = response.getEntity();
                    InputStream is = entity.getContent();
                    FileOutputStream fileOutputStream = null;
                    if (is != null) {
                        // The returned path is used twice: as a directory that is created when
                        // absent, and as the prefix of the output file, so the PDF is written as
                        // path plus ".pdf" beside that directory.
                        String path = SavePhoto.getSavePath("skw"); // 获取输出流的路径
                        {
                            File dir = new File(path);
                            if (!dir.exists()) {
                                dir.mkdir();
                            }
                        }
                        pdfFile = new File(path + ".pdf");
                        fileOutputStream = new FileOutputStream(pdfFile);//开启文件输出流
                        // Copies in 1 KB chunks until read returns -1; only len bytes are written
                        // each pass, so a last short read of, say, 300 bytes writes exactly those
                        // 300.
                        byte[] buffer = new byte[1024];
                        int len = 0;
                        while ((len = is.read(buffer)) != -1) { //获取http中的流数据,写入到本地
                            fileOutputStream.write(buffer, 0, len);
                        }
                    }
                    // fileOutputStream is still null when the entity had no content stream, so the
                    // flush and close are skipped in that case.
                    if (fileOutputStream != null) {
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    }
                    // The PDF view belongs to the UI thread, so loading the file and dismissing
                    // the indicator are posted there rather than done on the download thread.
                    runOnUiThread(() -> {
                        pdfView.fromFile(pdfFile).load();
                        dismissLoading();
                    });
                } catch (ClientProtocolException e) {
                    e.printStackTrace();
                    dismissLoading();
                } catch (IOException e) {
                    e.printStackTrace();
                    dismissLoading();
                }
            }
        }.start();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        ButterKnife.bind(this);
        // The indicator stays up until downloadPdf finishes or fails, or until the page is closed.
        showLoading("正在加载...");

        if (getIntent().getStringExtra(EXTRA_TITLE) != null){
            titleView.setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        }

        // A true result means both storage permissions are already granted; otherwise only the
        // explanatory tip is shown here, and the download can start later from
        // onRequestPermissionsResult.
        if (PermissionUtils.checkPermissionFirst(this, permissionRequestCode,
                new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE})) {
            downloadPdf();
        }else {
            TipPermissionsUtil.showPermissionTip(this, "存储权限使用说明", "用于分享、拍照、图片保存等场景");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passes this page's label to BuriedPointUtil each time the activity pauses.
        BuriedPointUtil.savePreviousPage("文件查看页", "", "三级页");
    }

    /**
     * Hides the tip, then walks permissions and grantResults in step, so both arrays must be the
     * same length. A denial whose rationale can no longer be shown (don't ask again) gives a toast
     * and an early return the first time, leaving the page open with showPermissionToast false.
     * The next such denial falls through and counts as refused. Example: write granted and read
     * denied with rationale still allowed gives hasAllGranted false, so the top activity is
     * finished.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        TipPermissionsUtil.dismissPermissionTip();
        boolean hasAllGranted = true;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    //说明点击了不再询问 并且拒绝了提示框
                    if (showPermissionToast) {
                        Toast.makeText(this, "请手动打开该应用需要的权限", Toast.LENGTH_SHORT).show();
                        showPermissionToast = false;
                        return;
                    }
                }
                hasAllGranted = false;
            }
        }
        // Reached only when there was no early return, so a later don't-ask-again denial shows the
        // toast again.
        showPermissionToast = true;
        if (hasAllGranted) {
            Log.d("onRequestPermission", "onRequestPermissionsResult: 允许所有权限");
            downloadPdf();
        } else {
            Log.d("onRequestPermission", "onRequestPermissionsResult: 有权限不允许");
            ActivityManagerUtil.getInstance().finishTopActivity();
        }
    }

    /**
     * Opens the viewer for a URL; a null title leaves the title view unchanged, because onCreate
     * skips setTitle.
     */
    public static void start5( Activity context,String title, String url) {
        Intent intent = new Intent(context, PdfActicity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

}
