/*
 * A one-method contract through which a view asks its presenter to claim an app-task reward.
 */
package com.qq.e.comm.cfg.scda;

/**
 * AppTaskPresenter's contract: claim the reward of the video (90005) or the other (90006) app task.
 */
public interface ykZ {

    void requestTaskReward(boolean isVideo);
}
