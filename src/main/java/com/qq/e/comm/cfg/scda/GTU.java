/*
 * Two callbacks for the presenter, one after the code is sent and one after binding; the interface
 * also inherits pfs.
 */
package com.qq.e.comm.cfg.scda;

/**
 * View of the phone-binding screen (BindPhoneFragment) for BindPhonePresenter: iL() starts the
 * resend countdown once the code is sent, finish() closes the screen once the phone is bound.
 */
public interface GTU extends pfs {

    void iL();

    void finish();
}
