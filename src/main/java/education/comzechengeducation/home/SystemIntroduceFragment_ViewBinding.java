/*
 * Connects the nine views of the system introduction layout to a SystemIntroduceFragment's fields
 * and releases them again. The constructor looks up each view by id under the given root and
 * assigns it. unbind clears every field and the stored target, after which a second call throws.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class SystemIntroduceFragment_ViewBinding implements Unbinder {
  private SystemIntroduceFragment target;

  @UiThread
  public SystemIntroduceFragment_ViewBinding(SystemIntroduceFragment target, View source) {
    this.target = target;

    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mWebHtml = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebHtml'", WebView.class);
    target.mLlInstitutionalInformation = Utils.findRequiredViewAsType(source, R.id.ll_institutional_information, "field 'mLlInstitutionalInformation'", LinearLayout.class);
    target.mIvInstitution = Utils.findRequiredViewAsType(source, R.id.iv_institution, "field 'mIvInstitution'", ImageView.class);
    target.mTvMechanismName = Utils.findRequiredViewAsType(source, R.id.tv_mechanism_name, "field 'mTvMechanismName'", TextView.class);
    target.mTvKechengMun = Utils.findRequiredViewAsType(source, R.id.tv_kecheng_mun, "field 'mTvKechengMun'", TextView.class);
    target.mLlKechengArrange = Utils.findRequiredViewAsType(source, R.id.ll_kecheng_arrange, "field 'mLlKechengArrange'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemIntroduceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes this binding single-use. The fields are nulled afterwards so the
    // fragment holds no views from the released layout.
    this.target = null;

    target.mScrollView = null;
    target.mRecyclerView = null;
    target.mLinearLayout = null;
    target.mWebHtml = null;
    target.mLlInstitutionalInformation = null;
    target.mIvInstitution = null;
    target.mTvMechanismName = null;
    target.mTvKechengMun = null;
    target.mLlKechengArrange = null;
  }
}
