/*
 * Shows a dialog with an ad after a withdrawal. The close icon and the main button are locked for
 * four seconds by a countdown that shows the seconds left. The constructor binds the views, sets
 * up the window and starts loading the ad through a wyZ presenter that has this dialog attached as
 * its view. When the countdown ends, either control can be used: the button calls the listener's
 * onConfirm, and both controls dismiss. dismiss releases the bindings, the ad presenter and the
 * timer.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bytedance.sdk.openadsdk.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zentetec.common.ui.widget.ripple.RippleTextView;
import com.qq.e.comm.cfg.scda.gFp;
import com.qq.e.comm.cfg.scda.vTOL;
import com.qq.e.comm.cfg.scda.wyZ;

/**
 * 提现成功后显示广告的弹窗
 */
public class GetMoneySuccessDialog extends AppCompatDialog implements gFp {
    /**
     * Set from the constructor's context and cleared in dismiss.
     */
    public Activity activity;

    @BindView(R.id.rl_ad_container)
    public ViewGroup mAdContainer;

    @BindView(R.id.btn_ripple)
    public RippleTextView mBtnView;

    @BindView(R.id.iv_close)
    public TextView mCloseView;

    @BindView(R.id.line)
    public View mLine;

    /**
     * Stays false from show() until the countdown finishes; both click actions do nothing while it
     * is false.
     */
    public boolean canClose;

    public Unbinder unbinder;

    public CountDownTimer countDownTimer;

    /**
     * Called from the main button before dismiss, because dismiss sets this field to null.
     */
    public GetMoneyErrorDialog.ErrorDialogListener callback;

    public wyZ adPresenter;

    public GetMoneySuccessDialog(Context context, GetMoneyErrorDialog.ErrorDialogListener callback) {
        super(context, R.style.dialog);
        // Only an Activity context is accepted, because the ad presenter needs an Activity; any
        // other context throws.
        if (!(context instanceof Activity)) {
            throw new RuntimeException("must use activity");
        }
        this.activity = (Activity) context;
        this.callback = callback;
        int layoutId = R.layout.dialog_get_money_success;
        setContentView(layoutId);
        // Binding must follow setContentView so the views exist, and initViews uses mBtnView, so
        // it must come after binding.
        unbinder = ButterKnife.bind(this);
        initViews();
        adPresenter = new wyZ(activity, 120, 131072L, "cashresultad",
                null, null, "pageBottom", "getCash");
        adPresenter.attachView(this);
        // 124 is subtracted from vTOL.RA(), and the second size is 8 less than that. For example,
        // 360 gives 236 and 228.
        int adWidth = vTOL.RA() - (62 + 10 + 42 + 10);
        adPresenter.xs(activity, adWidth, adWidth - 4 * 2);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        unbinder.unbind();
        adPresenter.xs();
        adPresenter.dispose();
        adPresenter.detachView();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        this.activity = null;
        this.callback = null;
    }

    @Override
    public void show() {
        super.show();
        VdsAgent.showDialog(this);
        // Closing is locked again each time the dialog is shown.
        canClose = false;

        countDownTimer = new CountDownTimer(4 * 1000, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds rounded down, ticking every 500 ms; for example, 3500 ms
                // left shows "3".
                String text = String.valueOf((int) (millisUntilFinished / 1000));
                mBtnView.setText(text);
                mCloseView.setText(text);
            }

            @Override
            public void onFinish() {
                // Unlocks both controls and restyles the button and close icon once the four
                // seconds are up.
                canClose = true;
                mBtnView.setBackgroundResource(R.drawable.get_money_btn_bg);
                mBtnView.setText(R.string.get_money_success_btn);
                mBtnView.setTextColor(Color.WHITE);
                mCloseView.setText("");
                mCloseView.setBackgroundResource(R.drawable.icon_close_gray);
            }
        };
        countDownTimer.start();
    }

    public void initViews() {
        setupWindow();
        setCancelable(false);
        mBtnView.setMask(R.drawable.get_money_btn_bg);
    }

    public void setupWindow() {
        Window dialogWindow = getWindow();
        if (dialogWindow == null) {
            return;
        }
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @Override
    public ViewGroup getAdContainerView() {
        return mAdContainer;
    }

    @Override
    public int[] pR() {
        return new int[]{0x55, 0x0, 0x1e, 0x0, 0x4};
    }

    @Override
    public int RA() {
        return R.layout.layout_ad_result;
    }

    @Override
    public void xs() {
    }

    @OnClick({R.id.btn_ripple, R.id.iv_close})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Before the countdown ends a tap is ignored. Once it ends, the close icon
                // dismisses without calling the listener.
                if (canClose) {
                    dismiss();
                }
                break;
            case R.id.btn_ripple:
                if (canClose) {
                    if (callback != null) {
                        callback.onConfirm();
                    }
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void xs(boolean muted, boolean px) {
        // The null check matters once unbinding has set mLine to null.
        if (mLine != null) {
            mLine.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mLine, View.VISIBLE);
        }
    }

    @Override
    public void onAdClose() {
        if (mLine != null) {
            mLine.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mLine, View.GONE);
        }
    }
}
