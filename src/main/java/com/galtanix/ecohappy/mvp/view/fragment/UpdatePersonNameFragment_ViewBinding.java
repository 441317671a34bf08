/*
 * Attaches UpdatePersonNameFragment's fields to views in its layout and sends clicks on ivBack and
 * tvBind to the fragment's onViewClicked, which switches on the view id. Lookups are required and
 * type-checked, so a missing or mistyped view makes construction throw. unbind nulls the five
 * fields, detaches both listeners, and throws if run a second time.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.R;

public class UpdatePersonNameFragment_ViewBinding implements Unbinder {
  public UpdatePersonNameFragment target;

  public View ivBackView;
  public View tvBindView;

  @UiThread
  public UpdatePersonNameFragment_ViewBinding(final UpdatePersonNameFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores a click on any debounced view until the task it posted after
    // the previous accepted click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Must be an EditText in the layout, since the fragment attaches its input filters and text
    // watcher to it.
    target.tvUpdateName = Utils.findRequiredViewAsType(source, R.id.tvUpdateName, "field 'tvUpdateName'", EditText.class);
    // Bound as a plain View, with no type check.
    target.bottomLine = Utils.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
    view = Utils.findRequiredView(source, R.id.tvBind, "field 'tvBind' and method 'onViewClicked'");
    target.tvBind = Utils.castView(view, R.id.tvBind, "field 'tvBind'", TextView.class);
    tvBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePersonNameFragment target = this.target;
    // target doubles as the bound flag, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvUpdateName = null;
    target.bottomLine = null;
    target.tvBind = null;

    // Detaching the listeners releases the anonymous objects that capture the fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBindView.setOnClickListener(null);
    tvBindView = null;
  }
}
