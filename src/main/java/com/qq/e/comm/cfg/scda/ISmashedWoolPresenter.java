/*
 * One call with no arguments; its results go to the view, not back as a return value.
 */
package com.qq.e.comm.cfg.scda;

/**
 * Contract of SmashedWoolPresenter: read the coupon links from the config and hand them to the view.
 */
public interface ISmashedWoolPresenter {

    void queryWoolRedPacketLink();
}
