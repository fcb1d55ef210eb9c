/*
 * Shows one exam-guide entry either as a PDF downloaded from a URL or as an HTML string in a
 * WebView, chosen by the type extra, with a star toggle synced to the server. The static start
 * method packs title, content, star, type and guideId into the Intent, and onCreate and onclick
 * read them back by the same keys. In PDF mode a storage-permission check gates downloadPdf, which
 * streams the file to disk on a worker thread and then loads it into the PDFView on the UI thread.
 * onRequestPermissionsResult either starts that download or closes the top activity.
 */
package education.comzechengeducation.study.guide;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.LevelListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.wildma.idcardcamera.utils.PermissionUtils;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.bean.question.AnswerBean;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.SavePhoto;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.util.TipPermissionsUtil;
import education.comzechengeducation.widget.TitleView;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class TestGuideListDetailActivity extends BaseActivity {

	@BindView(R.id.titleView) TitleView mTitleView;
	@BindView(R.id.iv_star) ImageView mIvStar;
	@BindView(R.id.webview) WebView mWebHtml;
	/**
	 * Intent extra keys shared by start, onCreate and onclick, so a renamed key must match in all
	 * three places.
	 */
	public static String titleExtra = "title";
	public static String contentExtra = "content";
	public static String starExtra = "star";
	public static String typeExtra = "type";
	public static String guideIdExtra = "guideId";
	/**
	 * Prepended to HTML content: it fixes the viewport to device width with user scaling off, and
	 * uses both CSS and an onload script to make every img fill the width with automatic height.
	 */
	public static String headerHtml =
			"<header><meta name='viewport' content='width=device-width, initial-scale=1.0, " +
					"maximum-scale=1.0, " +
					"minimum-scale=1.0, " +
					"user-scalable=no'><style>img{width:100%;object-fit:contain;}</style>" +
					"</header>" + "<script " +
					"type='text/javascript'>window.onload = function(){var $img = document" +
					".getElementsByTagName('img');for(var p in  $img){$img[p].style.width = " +
					"'100%%';$img[p].style" +
					".height ='auto'}}</script>";
	private Disposable disposable;
	private String contentUrl;
	@BindView(R.id.pdfView) PDFView pdfView;
	private final int permissionRequestCode = 18;
	/**
	 * Makes the manual-enable toast appear at most once in a row: set false after the toast is
	 * shown, and set back to true when a permission result finishes without that toast.
	 */
	private boolean showPermissionToast = true;
	private LevelListDrawable levelDrawable = new LevelListDrawable();
	/**
	 * 下载的PDF文件
	 */
	private File pdfFile;

	/**
	 * Shows a loading indicator, then fetches contentUrl with a blocking GET on a new thread so
	 * the UI thread is not blocked; every call writes to the same file path.
	 */
	private void downloadPdf() {
		showLoading("正在加载...");
		new Thread() {
			@Override
			public void run() {
				HttpClient client = new DefaultHttpClient();  // 创建HttpClient对象
				HttpGet httpGet = new HttpGet(contentUrl);  // 创建HttpGet对象
				try {
					HttpResponse response;
					response = client.execute(httpGet);  // 发送GET请求
					// 获取返回的文件流
					InputStream is = response.getEntity().getContent();
					FileOutputStream fos=null;
					if (is != null) {
						// 保存到指定目录
						pdfFile = new File(SavePhoto.getDcimDirPath("示例应用"), ".pdf");
						fos = new FileOutputStream(pdfFile);
						// Copies in 1024-byte chunks; ch is the count actually read, so a short
						// last chunk (say 300 bytes) writes only those 300, and -1 marks end of
						// stream.
						byte[] buff = new byte[1024];  // 读取文件
						int ch;
						while ((ch = is.read(buff)) != -1) {
							fos.write(buff, 0, ch);
						}
					}
					// 关闭流
					if (fos!=null) {
						fos.flush();
						fos.close();
					}
					// PDFView must be touched on the UI thread, so loading and hiding the
					// indicator are posted there after the file is closed.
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

	@RequiresApi(api = Build.VERSION_CODES.N) @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test_guide_detail);
		ButterKnife.bind(this);
		StatusBarUtils.setFullScreenStatusBar(this);
		mTitleView.setBackgroundResource(R.drawable.bg_btn_submit_not_short);
		mTitleView.setTitle(getIntent().getStringExtra(titleExtra));
		mIvStar.setSelected(getIntent().getBooleanExtra(starExtra, false));
		contentUrl = getIntent().getStringExtra(contentExtra);
		// Type 1 selects PDF mode; any other value, including a missing extra (default 0), selects
		// HTML mode.
		if (getIntent().getIntExtra(typeExtra, 0)==1) {
			pdfView.setVisibility(View.VISIBLE);
			mWebHtml.setVisibility(View.GONE);
			// When PermissionUtils.checkPermissionFirst returns true the download starts at once. Otherwise a storage
			// tip is shown, which onRequestPermissionsResult dismisses.
			if (PermissionUtils.checkPermissionFirst(TestGuideListDetailActivity.this,
					permissionRequestCode, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
							"android.permission.READ_EXTERNAL_STORAGE"})) {
				downloadPdf();
			} else {
				TipPermissionsUtil.showPermissionTip(TestGuideListDetailActivity.this,
						"存储权限使用说明","用于分享、拍照、图片保存等场景");
			}
		} else {
			pdfView.setVisibility(View.GONE);
			mWebHtml.setVisibility(View.VISIBLE);
			mWebHtml.getSettings().setUseWideViewPort(true); //将图片调整到适合webview的大小
			mWebHtml.getSettings().setSupportZoom(true); // 支持缩放
			mWebHtml.getSettings().setBuiltInZoomControls(true);
			mWebHtml.getSettings().setDisplayZoomControls(false); //隐藏原生的缩放控件
			mWebHtml.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
			mWebHtml.getSettings().setLoadWithOverviewMode(true); //缩放至屏幕的大小
			mWebHtml.loadDataWithBaseURL(null, headerHtml + contentUrl.replace("　", "&nbsp;&nbsp;"),
					"text/html", "utf-8", null);
		}
	}

	/**
	 * Sends the negated current star state together with guideId and type. The icon flips only in
	 * onSuccess, so after a failed request it keeps its old state.
	 */
	@OnClick({ R.id.iv_star }) public void onclick(View view) {
		ApiRequest.updateGuideStar(getIntent().getIntExtra(guideIdExtra, 0), !mIvStar.isSelected(),
				getIntent().getIntExtra(typeExtra, 0),
				new ApiRequestListener<AnswerBean>() {
			@Override public void onSuccess(@NonNull AnswerBean answerBean) {
				super.onSuccess(answerBean);
				mIvStar.setSelected(!mIvStar.isSelected());
			}
		});
	}

	@Override protected void onPause() {
		super.onPause();
		// Records this page under an analytics label each time it leaves the foreground.
		BuriedPointUtil.savePreviousPage("考试指南详情页", "", "详情页");
	}

	/**
	 * 启动Activity
	 */
	public static void start(Activity context, String title, String content, boolean star,
			int type, int guideId) {
		// content must be the PDF URL when type is 1, otherwise the HTML body.
		Intent intent = new Intent(context, TestGuideListDetailActivity.class);
		intent.putExtra(titleExtra, title);
		intent.putExtra(contentExtra, content);
		intent.putExtra(starExtra, star);
		intent.putExtra(typeExtra, type);
		intent.putExtra(guideIdExtra, guideId);
		context.startActivity(intent);
	}

	@Override public void onRequestPermissionsResult(int requestCode,
			@NonNull String permissions[],
			@NonNull int[] grantResults) {
		// 处理权限申请的回调
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// The tip shown by onCreate is dismissed first, whatever the result.
		TipPermissionsUtil.dismissPermissionTip();
		boolean isAllPermissionsGiven = true;
		// For a denied permission whose rationale is no longer offered (the user chose not to be
		// asked again), the toast is shown once and the method returns without finishing the
		// activity.
		for (int i = 0; i < permissions.length; i++) {
			if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
				isAllPermissionsGiven = false;
				//请求权限时，若用户点击拒绝，并勾选不在提醒，则不会弹出权限请求，只会执行该方法。提示用户手动打开权限
				if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])
						&& showPermissionToast) {
					Toast.makeText(TestGuideListDetailActivity.this, "请手动打开该应用需要的权限", Toast
							.LENGTH_SHORT).show();
					showPermissionToast = false;
					return;
				}
			}
		}
		// Reached only when no toast return happened, so the next such denial can show the toast
		// again.
		showPermissionToast = true;
		//所有权限已获得，可以下载了
		if (isAllPermissionsGiven) {
			Log.d("onRequestPermission", "onRequestPermissionsResult: 允许所有权限");
			downloadPdf();

		} else {
			Log.d("onRequestPermission", "onRequestPermissionsResult: 有权限不允许");
			// Any denial that did not take the toast path closes the top activity instead of
			// leaving an empty PDF view.
			ActivityManagerUtil.getInstance().finishTopActivity();
		}
	}

	@Override protected void onStop() {
		super.onStop();
		// Disposes the held subscription only if one is set and still live.
		if (disposable != null && !disposable.isDisposed()) disposable.dispose();
	}

}
