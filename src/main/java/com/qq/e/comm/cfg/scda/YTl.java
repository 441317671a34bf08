/*
 * Callback with one method for the confirmed outcome and one for the closed one.
 */
package com.qq.e.comm.cfg.scda;

/**
 * Result callback of a dialog or result page: xs() when the user confirmed (or the reward went
 * through), onCancel() when it was closed.
 */
public interface YTl {

    void xs();

    void onCancel();
}
