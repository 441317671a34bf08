/*
 * Connects the red packet layout's views to OtherRedBagFragment's fields and routes the three open
 * buttons and the close button to its onViewClicked. The constructor looks up every view by id,
 * failing at once if one is missing or of the wrong type. It keeps the four clickable views so
 * unbind can detach their listeners. unbind clears the fragment's fields and the listeners, and
 * may run only once per binding.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.R;

public class OtherRedBagFragment_ViewBinding implements Unbinder {
  public OtherRedBagFragment target;

  /**
   * Kept only for unbind; the fragment's own fields are cleared separately, so these hold the
   * views until their listeners are removed.
   */
  public View ivRedbagOpenView;
  public View ivRedbagOpen2View;
  public View ivRedbagOpen3View;
  public View ivRedbagCloseView;

  @UiThread
  public OtherRedBagFragment_ViewBinding(final OtherRedBagFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent from source or its view is not
    // of the given class, and the error names the field from the quoted text.
    target.rlRedbagDialogview = Utils.findRequiredViewAsType(source, R.id.rl_redbag_dialogview, "field 'rlRedbagDialogview'", RelativeLayout.class);
    target.ivRedbagBg = Utils.findRequiredViewAsType(source, R.id.iv_redbag_bg, "field 'ivRedbagBg'", ImageView.class);
    // Views that have a click handler are looked up untyped first, so the same view can be cast
    // into the field and also given a listener.
    view = Utils.findRequiredView(source, R.id.iv_redbag_open, "field 'ivRedbagOpen' and method 'onViewClicked'");
    target.ivRedbagOpen = Utils.castView(view, R.id.iv_redbag_open, "field 'ivRedbagOpen'", ImageView.class);
    ivRedbagOpenView = view;
    // All four listeners call the same onViewClicked, which tells the buttons apart by view id;
    // the debouncing wrapper drops clicks that arrive before clicks are re-enabled on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlRedbagDialogview2 = Utils.findRequiredViewAsType(source, R.id.rl_redbag_dialogview2, "field 'rlRedbagDialogview2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_redbag_open2, "field 'ivRedbagOpen2' and method 'onViewClicked'");
    target.ivRedbagOpen2 = Utils.castView(view, R.id.iv_redbag_open2, "field 'ivRedbagOpen2'", ImageView.class);
    ivRedbagOpen2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlRedbagDialogview3 = Utils.findRequiredViewAsType(source, R.id.rl_redbag_dialogview3, "field 'rlRedbagDialogview3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_redbag_open3, "field 'ivRedbagOpen3' and method 'onViewClicked'");
    target.ivRedbagOpen3 = Utils.castView(view, R.id.iv_redbag_open3, "field 'ivRedbagOpen3'", ImageView.class);
    ivRedbagOpen3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ad container is a plain field with no listener; the fragment hands it out from
    // getAdContainer.
    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'mAdContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_redbag_close, "field 'ivRedbagClose' and method 'onViewClicked'");
    target.ivRedbagClose = Utils.castView(view, R.id.iv_redbag_close, "field 'ivRedbagClose'", ImageView.class);
    ivRedbagCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRedbagTime = Utils.findRequiredViewAsType(source, R.id.tv_redbag_time, "field 'tvRedbagTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherRedBagFragment target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten bound fields are cleared so the fragment no longer refers to the destroyed views.
    target.rlRedbagDialogview = null;
    target.ivRedbagBg = null;
    target.ivRedbagOpen = null;
    target.rlRedbagDialogview2 = null;
    target.ivRedbagOpen2 = null;
    target.rlRedbagDialogview3 = null;
    target.ivRedbagOpen3 = null;
    target.mAdContainer = null;
    target.ivRedbagClose = null;
    target.tvRedbagTime = null;

    // Listeners are removed after the target fields are cleared, so each stored view drops the
    // anonymous listener that references the fragment.
    ivRedbagOpenView.setOnClickListener(null);
    ivRedbagOpenView = null;
    ivRedbagOpen2View.setOnClickListener(null);
    ivRedbagOpen2View = null;
    ivRedbagOpen3View.setOnClickListener(null);
    ivRedbagOpen3View = null;
    ivRedbagCloseView.setOnClickListener(null);
    ivRedbagCloseView = null;
  }
}
