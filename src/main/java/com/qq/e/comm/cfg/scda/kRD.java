package com.qq.e.comm.cfg.scda;

/** The contract of INewUserRewardPresenter; it declares no member. */
public interface kRD {
}
