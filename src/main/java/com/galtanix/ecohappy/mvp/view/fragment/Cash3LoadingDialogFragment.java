/*
 * Shows a full-screen loading dialog whose progress bar fills toward a set point over ten seconds,
 * while a text view shows an amount argument divided by 10000. newInstanceWithAmount stores the
 * amount in the arguments, and initData reads it back, starts the animator and wires the close
 * button. onResume resizes the window each time the dialog returns to the front. Tapping close
 * cancels the animation, dismisses the dialog and then calls listener.onSuccess(null).
 * onDestroyView cancels the animator and drops its listeners.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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
import com.qq.e.comm.cfg.scda.mQr;
import com.qq.e.comm.cfg.scda.zIw;

import java.util.List;

public class Cash3LoadingDialogFragment extends BaseMvpDialogFragment {

    /**
     * Stays null unless assigned from outside; the close handler checks it before calling
     * onSuccess(null).
     */
    public mQr listener;
    @BindView(R.id.pb_splash)
    public ProgressBar pb_splash;
    @BindView(R.id.iv_close)
    public View iv_close;
    @BindView(R.id.tv)
    public TextView textView;
    public ObjectAnimator animator;

    /**
     * Stores the coin count under the "amount" key that initData reads back.
     */
    public static Cash3LoadingDialogFragment newInstanceWithAmount(int coin) {
        Bundle bundle = new Bundle();
        Cash3LoadingDialogFragment fragment = new Cash3LoadingDialogFragment();
        bundle.putInt("amount", coin);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing "amount" key falls back to 3000, which becomes 0.3 after the division
            // below; for example, 25000 reaches zIw.Hr.format as 2.5f.
            int amount = arguments.getInt("amount", 3000);
            // The cast comes before the division so the quotient keeps its fraction; integer
            // division would turn 3000 into 0.
            float amountF = (float) amount / 10000;
            String amountS = zIw.Hr.format(amountF);
            textView.setText(amountS);
        }
        int max = pb_splash.getMax();
        // Stops 200 short of the bar's maximum, so the bar never reaches full; with a max of 1000
        // it ends at 800.
        animator = ObjectAnimator.ofInt(pb_splash, "progress", 0, max - 200);
        // Evaluated left to right as 30000 / 3, giving 10000 ms.
        animator.setDuration(3000 * 10 / 3);
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                super.onAnimationEnd(animation, isReverse);
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Cancelled before dismissing so the animator stops driving the bar.
                if (animator != null) {
                    animator.cancel();
                }
                // The state-loss variant lets the tap dismiss even after the host has saved its
                // state.
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onSuccess(null);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
        }
        dialog.setCanceledOnTouchOutside(false);
        // The back key can still dismiss the dialog, while taps outside it are ignored.
        setCancelable(true);
    }

    @Override
    public void initListener(View rootView) {

    }


    @Override
    public void createPresenter(List<BasePresenter> presenterList) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cash3_loading;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancel first, then remove listeners, so nothing attached to the animator runs after the
        // view is gone.
        if (animator != null) {
            animator.cancel();
            animator.removeAllListeners();
        }
    }


}
