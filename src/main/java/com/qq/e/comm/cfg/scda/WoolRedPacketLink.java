package com.qq.e.comm.cfg.scda;

/**
 * Second name of {@link ooT}, the coupon link, as SmashedWoolPresenter builds it.
 */
public class WoolRedPacketLink extends ooT {
}
