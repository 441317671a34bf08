/*
 * Looks up the thirteen views CashWithdrawalDialog needs and assigns them to its public fields.
 * Every lookup is required, so a layout missing any of these ids fails in this constructor rather
 * than later in the dialog. No click listeners are attached here, because the dialog sets its own
 * in initData. unbind nulls every field and may run only once per binding.
 */
package com.galtanix.ecohappy.mvp.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.widget.CircleImageWidget;

public class CashWithdrawalDialog_ViewBinding implements Unbinder {
    public CashWithdrawalDialog target;

    @UiThread
    public CashWithdrawalDialog_ViewBinding(CashWithdrawalDialog target, View source) {
        this.target = target;

        target.mCashAmount = Utils.findRequiredViewAsType(source, R.id.cash_amount, "field 'mCashAmount'", TextView.class);
        target.mRewardDetails = Utils.findRequiredViewAsType(source, R.id.reward_details, "field 'mRewardDetails'", TextView.class);
        target.mWithdrawNow = Utils.findRequiredViewAsType(source, R.id.withdraw_now, "field 'mWithdrawNow'", TextView.class);
        target.mLayout100 = Utils.findRequiredViewAsType(source, R.id.rl_cash_100, "field 'mLayout100'", RelativeLayout.class);
        target.mLayout200 = Utils.findRequiredViewAsType(source, R.id.rl_cash_200, "field 'mLayout200'", RelativeLayout.class);
        target.mCash100 = Utils.findRequiredViewAsType(source, R.id.cash_100, "field 'mCash100'", TextView.class);
        target.mCash200 = Utils.findRequiredViewAsType(source, R.id.cash_200, "field 'mCash200'", TextView.class);
        target.mUnit100 = Utils.findRequiredViewAsType(source, R.id.unit_100, "field 'mUnit100'", TextView.class);
        target.mUnit200 = Utils.findRequiredViewAsType(source, R.id.unit_200, "field 'mUnit200'", TextView.class);
        target.mTextSwitcher = Utils.findRequiredViewAsType(source, R.id.switcher, "field 'mTextSwitcher'", TextSwitcher.class);
        target.mCountdown = Utils.findRequiredViewAsType(source, R.id.countdown, "field 'mCountdown'", TextView.class);
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
        target.mUserImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'mUserImage'", CircleImageWidget.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CashWithdrawalDialog target = this.target;
        // A second call throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the dialog's views are null. The timer and ticker that write to them are
        // stopped in the dialog's onDismiss.
        target.mCashAmount = null;
        target.mRewardDetails = null;
        target.mWithdrawNow = null;
        target.mLayout100 = null;
        target.mLayout200 = null;
        target.mCash100 = null;
        target.mCash200 = null;
        target.mUnit100 = null;
        target.mUnit200 = null;
        target.mTextSwitcher = null;
        target.mCountdown = null;
        target.mUserName = null;
        target.mUserImage = null;
    }
}
