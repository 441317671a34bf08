/*
 * Carries the channel and auth code from showLoadingAndWithdraw and, when run, plays the
 * activity's withdrawalRedAd with a WithdrawAdCallback that makes the payout call afterwards.
 */
package com.galtanix.ecohappy.mvp.view.activity;

public class WithdrawTask implements Runnable {
    public final NewWithdrawalActivity activity;
    public final String channel;
    public final String authCode;

    public WithdrawTask(NewWithdrawalActivity activity, String channel, String authCode) {
        this.activity = activity;
        this.channel = channel;
        this.authCode = authCode;
    }

    @Override
    public void run() {
        NewWithdrawalActivity.getWithdrawalRedAd(activity).xs(activity, 2, true, true, new WithdrawAdCallback(this, 1));
    }
}
