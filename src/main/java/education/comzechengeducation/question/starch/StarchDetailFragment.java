/*
 * Shows one topic's HTML in a WebView on a pager page, taking the title, HTML body, open type and
 * position from its arguments. onViewCreated binds the view, registers with EventBus, configures
 * the WebView and loads the body against a base URL whose query holds a type flag and a title. The
 * WebView stays hidden until a page finishes loading. An EnabledEvent reloads the same body with
 * the type flag taken from the event, and onDestroyView unregisters from EventBus.
 */
package education.comzechengeducation.question.starch;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.event.EnabledEvent;
import education.comzechengeducation.study.guide.TestGuideListDetailActivity;

import java.net.URLEncoder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StarchDetailFragment extends BaseFragment {

  /**
   * Topic name and position, read from the arguments in onViewCreated. Both go into the title
   * query parameter.
   */
  private String pageName;
  private int position;

  @BindView(R.id.webview)
  WebView mWebHtml;

  /**
   * Runs on the main thread. enabled true gives type=0 and false gives type=1, replacing the
   * isOpenType value used for the first load. The title is a fixed prefix, then position, then ":"
   * and the name, URL-encoded; for example, position 3 and name "A" give prefix + "3:A".
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void EventStudy(EnabledEvent enabledEvent) {
    String spageNameType  = "http://www.baidu.com?type="+(!enabledEvent.enabled?"1":"0")+"&title="+ URLEncoder.encode("考点" + position + ":" + pageName);
    // Puts the shared header markup from TestGuideListDetailActivity in front of the stored HTML
    // body. The base URL only carries the type and title query parameters.
    mWebHtml.loadDataWithBaseURL(spageNameType,TestGuideListDetailActivity.headerHtml + ((String) getArguments().get("url")),"text/html","utf-8",null);
  }


  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_starch_detail, container, false);
  }

  @Override protected void loadData() {

  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Pairs with the registration in onViewCreated, so events stop reaching the fragment once its
    // view is destroyed.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Binding must happen before any use of mWebHtml below. The isRegistered check stops a double
    // registration when the view is recreated.
    ButterKnife.bind(this,view);
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    // Hidden before the first load. The WebViewClient shows it again in onPageFinished.
    mWebHtml.setVisibility(View.INVISIBLE);
    pageName = getArguments().getString("name");
    position = getArguments().getInt("position");
    mWebHtml.getSettings().setUseWideViewPort(true);
    mWebHtml.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
    mWebHtml.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    mWebHtml.getSettings().setLoadWithOverviewMode(true);
    mWebHtml.getSettings().setJavaScriptEnabled(true);
    mWebHtml.setBackgroundColor(Color.TRANSPARENT);
    // isOpenType defaults to 0 when the argument is absent, which gives type=0 on the first load.
    String spageNameType  = "http://www.baidu.com?type="+getArguments().getInt("isOpenType",0)+"&title="+ URLEncoder.encode("考点" + position + ":" + pageName);
    mWebHtml.loadDataWithBaseURL(spageNameType,TestGuideListDetailActivity.headerHtml + ((String) getArguments().get("url")),"text/html","utf-8",null);

    // Hides the page at each start and shows it (and dismisses the loading indicator) at each
    // finish. Any reload therefore blanks the view until it completes.
    mWebHtml.setWebViewClient(new WebViewClient(){
      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        mWebHtml.setVisibility(View.VISIBLE);
        dismissLoading();
      }

      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        mWebHtml.setVisibility(View.INVISIBLE);

      }
    });
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // mWebHtml is null until the view is bound, so hint changes that come before onViewCreated are
    // ignored.
    if (mWebHtml != null) {
      // Reloads when the page stops being visible to the user, so it starts fresh the next time it
      // is shown.
      if (!getUserVisibleHint()){
        mWebHtml.reload();
      }
    }
  }

  /**
   * content is the HTML body, stored under the key "url". isOpenType becomes the type query value
   * for the first load.
   */
  public static StarchDetailFragment newInstance(String title,String content,int isOpenType,int position) {
    StarchDetailFragment fragment = new StarchDetailFragment();
    Bundle args = new Bundle();
    args.putString("name", title);
    args.putString("url", content);
    args.putInt("isOpenType", isOpenType);
    args.putInt("position", position);
    fragment.setArguments(args);
    return fragment;
  }
}
