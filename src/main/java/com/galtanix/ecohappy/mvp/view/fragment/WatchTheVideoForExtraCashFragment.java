/*
 * Shows a full-screen dialog with a count, a progress bar against a limit, and a money value.
 * initView reads the limit, fills the display, and wires the watch and close buttons with
 * findViewById. The watch button starts a presenter request whose callback refreshes the count
 * and, once YLj.vo() reaches the limit, closes the dialog and reports callback.xs(). The close
 * button dismisses at once and reports callback.onCancel(). Both buttons rely on presenter having
 * been set in createPresenter.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.galtanix.ecohappy.R;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.qq.e.comm.cfg.scda.BaN;
import com.qq.e.comm.cfg.scda.NEc;
import com.qq.e.comm.cfg.scda.OosC;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.YLj;
import com.qq.e.comm.cfg.scda.YTl;
import com.qq.e.comm.cfg.scda.eeK;
import com.qq.e.comm.cfg.scda.tuV;
import com.qq.e.comm.cfg.scda.zIw;

import java.text.DecimalFormat;
import java.util.List;

//银盘看视频弹窗
public class WatchTheVideoForExtraCashFragment extends BaseMvpDialogFragment {

  @BindView(R.id.pb_splash)
  public ProgressBar pb_splash;
  @BindView(R.id.tv_current)
  public TextView tv_current;
  @BindView(R.id.tv_total)
  public TextView tv_total;
  @BindView(R.id.tv_money_value)
  public TextView tvMoneyValue;
  /**
   * Optional; both reporting paths check it for null first.
   */
  public YTl callback;

  /**
   * Used only until initView replaces it; dismissWhenDone compares against whatever value is
   * current.
   */
  public int maxCount = 3;

  public eeK presenter;

  public static WatchTheVideoForExtraCashFragment newInstance() {
    Bundle args = new Bundle();
    WatchTheVideoForExtraCashFragment fragment = new WatchTheVideoForExtraCashFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_watch_video_for_extra_cash;
  }

  @Override
  public void initData() {

  }

  /**
   * Divides the raw value by 10000 and prints at most two decimals. For example, 12345 becomes
   * 1.2345 and shows as 1.23, and 20000 shows as 2.
   */
  public final void updateMoneyValue() {
    float f = zIw.XR().iL() / 10000f;
    DecimalFormat df = new DecimalFormat("0.##");
    tvMoneyValue.setText(df.format(f));
  }

  @Override
  public void createPresenter(List<BasePresenter> presenters) {
    presenter = tuV.iL().xs(131072L, "rw_rd", "rw_rd");
    presenters.add(presenter);
  }

  @Override
  public void initView(View view) {
    VpDZ.pR("newwithdrawtaskpopupshow");
    // maxCount must be set before tv_total and setMax use it. If the progress set by updateView
    // exceeds the new limit, setMax clamps it.
    maxCount = NEc.iL().pR();
    updateView();
    updateMoneyValue();


    tv_total.setText(String.format("/%d", maxCount));
    pb_splash.setMax(maxCount);

    view.findViewById(R.id.tv_watch_video).setOnClickListener(new View.OnClickListener() {
      @Override
      @Instrumented
      public void onClick(View v) {
        VdsAgent.onClick(this, v);
        VpDZ.pR("newwithdrawtaskpopupclick");
        BaN.xs(getActivity().getSupportFragmentManager());
        // The flag is set on the presenter before xs is called. The OosC passed to xs refreshes
        // the count and checks the limit when its run() is invoked.
        getPresenter(WatchTheVideoForExtraCashFragment.this).isAddIncentiveVideoCount(true);
        getPresenter(WatchTheVideoForExtraCashFragment.this).xs(getActivity(),
            2, true, true, new OosC(1) {
              @Override
              public void run() {
                BaN.xs();
                updateView();
                dismissWhenDone();
              }
            });
      }
    });
    view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
      @Override
      @Instrumented
      public void onClick(View view) {
        VdsAgent.onClick(this, view);
        dismissAllowingStateLoss();
        if (callback != null) {
          callback.onCancel();
        }
      }
    });
  }

  /**
   * With maxCount 3, a count of 2 keeps the dialog open, while a count of 3 or more dismisses it
   * and calls callback.xs().
   */
  public void dismissWhenDone() {
    if (YLj.vo() >= maxCount) {
      dismissAllowingStateLoss();
      if (callback != null) {
        callback.xs();
      }
    }
  }

  @Override
  public void initListener(View view) {

  }


  @Override
  public void onResume() {
    super.onResume();
    Window window = getDialog().getWindow();
    if (window != null) {
      WindowManager.LayoutParams params = window.getAttributes();
      params.width = WindowManager.LayoutParams.MATCH_PARENT;
      params.height = WindowManager.LayoutParams.MATCH_PARENT;
      window.setAttributes(params);
    }
    // Touching outside the dialog does not close it, but the back key still cancels it.
    getDialog().setCanceledOnTouchOutside(false);
    //窗口外是否阻断Back键
    setCancelable(true);
  }

  public void updateView() {
    int count = YLj.vo();
    pb_splash.setProgress(count);
    // Concatenating with "" passes a String; setText(int) would treat the count as a string
    // resource id.
    tv_current.setText("" + count);
  }

  /**
   * Static accessor that the anonymous listeners use to reach the presenter field; it returns null
   * before createPresenter has run.
   */
  public static eeK getPresenter(WatchTheVideoForExtraCashFragment fragment) {
    return fragment.presenter;
  }
}
