/*
 * Connects a dialog's views to its fields and sends taps on seven views to the dialog's single
 * onclick(View) handler, which tells them apart by the view passed in. The constructor looks up
 * each id under a source view, stores typed references in the target dialog's fields, and keeps
 * its own reference to every clickable view. unbind then clears the target's fields and detaches
 * each listener. Binding needs the dialog's layout to exist already, and unbind may run only once.
 */
package education.comzechengeducation.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class BottomAiReadDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private BottomAiReadDialog target;

  /**
   * Each view* field keeps a clickable view so unbind can remove its listener; viewClose and
   * viewLocation exist only here, because the target has no field for those views.
   */
  private View viewOrderPlay;

  private View viewSinglePlay;

  private View viewBoy;

  private View viewGirl;

  private View viewChengdu;

  private View viewClose;

  private View viewLocation;

  @UiThread
  public BottomAiReadDialog_ViewBinding(BottomAiReadDialog target) {
    // Searches from the dialog window's decor view, so the dialog's content must already be set
    // and getWindow() must return a window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BottomAiReadDialog_ViewBinding(final BottomAiReadDialog target, View source) {
    this.target = target;

    // The lookup throws IllegalStateException naming the field when the id is missing under
    // source, and the typed variant also fails when the view is not a RecyclerView, so a layout
    // mismatch surfaces at bind time rather than as a later null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // PlaybackMode and voiceMode are bound as plain Views with no click handler.
    target.PlaybackMode = Utils.findRequiredView(source, R.id.playback_mode, "field 'PlaybackMode'");
    View view;
    view = Utils.findRequiredView(source, R.id.tv_order_play, "field 'mTvOrderPlay' and method 'onclick'");
    target.mTvOrderPlay = Utils.castView(view, R.id.tv_order_play, "field 'mTvOrderPlay'", TextView.class);
    viewOrderPlay = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_single_play, "field 'mTvSinglePlay' and method 'onclick'");
    target.mTvSinglePlay = Utils.castView(view, R.id.tv_single_play, "field 'mTvSinglePlay'", TextView.class);
    viewSinglePlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.voiceMode = Utils.findRequiredView(source, R.id.voice_mode, "field 'voiceMode'");
    view = Utils.findRequiredView(source, R.id.tv_boy, "field 'mTvBoy' and method 'onclick'");
    target.mTvBoy = Utils.castView(view, R.id.tv_boy, "field 'mTvBoy'", TextView.class);
    viewBoy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_girl, "field 'mTvGirl' and method 'onclick'");
    target.mTvGirl = Utils.castView(view, R.id.tv_girl, "field 'mTvGirl'", TextView.class);
    viewGirl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chengdu, "field 'mTvChengdu' and method 'onclick'");
    target.mTvChengdu = Utils.castView(view, R.id.tv_chengdu, "field 'mTvChengdu'", TextView.class);
    viewChengdu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The close and location views are bound for clicks only; nothing on the target holds them.
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onclick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_location, "method 'onclick'");
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomAiReadDialog target = this.target;
    // this.target is cleared before anything else, so a repeat call fails here instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.PlaybackMode = null;
    target.mTvOrderPlay = null;
    target.mTvSinglePlay = null;
    target.voiceMode = null;
    target.mTvBoy = null;
    target.mTvGirl = null;
    target.mTvChengdu = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views stop
    // referring to the dialog.
    viewOrderPlay.setOnClickListener(null);
    viewOrderPlay = null;
    viewSinglePlay.setOnClickListener(null);
    viewSinglePlay = null;
    viewBoy.setOnClickListener(null);
    viewBoy = null;
    viewGirl.setOnClickListener(null);
    viewGirl = null;
    viewChengdu.setOnClickListener(null);
    viewChengdu = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
  }
}
