/*
 * Runs after withdrawalRedAd finishes and reads isRandomWithdraw and withdrawAmount at that
 * moment, then sends withdrawAmount / 100 with the stored channel and auth code to randomWithdraw
 * or withdraw; e.g. 3000 becomes 30, 150 becomes 1.
 */
package com.galtanix.ecohappy.mvp.view.activity;

import com.qq.e.comm.cfg.scda.OosC;

public class WithdrawAdCallback extends OosC {
    public final WithdrawTask task;

    public WithdrawAdCallback(WithdrawTask task, int toSkip) {
        super(toSkip);
        this.task = task;
    }

    @Override
    public void run() {
        if (NewWithdrawalActivity.isRandomWithdrawOf(task.activity)) {
            NewWithdrawalActivity.getPresenter(task.activity).randomWithdraw(NewWithdrawalActivity.getWithdrawAmount(task.activity) / 100, task.channel, task.authCode, "rdm_ant", true);
        } else {
            NewWithdrawalActivity.getPresenter(task.activity).withdraw(NewWithdrawalActivity.getWithdrawAmount(task.activity) / 100, task.channel, task.authCode, false);
        }
    }
}
