/*
 * Binds CashResultDialog's four view fields to views in the inflated layout and routes clicks on
 * receive_cash to onViewClicked. unbind reverses this and may run only once.
 */
package com.galtanix.ecohappy.mvp.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.galtanix.ecohappy.R;

public class CashResultDialog_ViewBinding implements Unbinder {
    public CashResultDialog target;

    public View receiveCashView;

    @UiThread
    public CashResultDialog_ViewBinding(CashResultDialog target, View source) {
        this.target = target;

        target.mCloseDialog = Utils.findRequiredViewAsType(source, R.id.closeDialog, "field 'mCloseDialog'", ImageView.class);
        View view;
        // receive_cash is looked up once and serves as both the mReceiveCash field and the click
        // source. It is kept in receiveCashView so that unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.receive_cash, "field 'mReceiveCash' and method 'onViewClicked'");
        target.mReceiveCash = Utils.castView(view, R.id.receive_cash, "field 'mReceiveCash'", TextView.class);
        receiveCashView = view;
        // DebouncingOnClickListener drops clicks that arrive too close together, so one rapid
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mCashAmount = Utils.findRequiredViewAsType(source, R.id.cash_amount, "field 'mCashAmount'", TextView.class);
        target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_animation_view, "field 'mLottieAnimationView'", LottieAnimationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CashResultDialog target = this.target;
        // A second call throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCloseDialog = null;
        target.mReceiveCash = null;
        target.mCashAmount = null;
        target.mLottieAnimationView = null;

        // Removing the listener stops the view from calling back into a dialog whose fields are
        // now null.
        receiveCashView.setOnClickListener(null);
        receiveCashView = null;
    }
}
