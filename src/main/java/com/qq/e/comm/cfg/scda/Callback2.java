package com.qq.e.comm.cfg.scda;

/**
 * Base of the views that hold an ad box or talk to a presenter (AdContainerHost, the call-show
 * contract views): a presenter's view.
 */
public interface Callback2 extends pfs {
}
