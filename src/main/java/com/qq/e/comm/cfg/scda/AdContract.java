package com.qq.e.comm.cfg.scda;

/**
 * Marker of the step-wise ad presenter (AdLoadPresenter).
 */
public interface AdContract {
}
