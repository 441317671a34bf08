package com.qq.e.comm.cfg.scda;

/**
 * The new-user reward model that INewUserRewardPresenter makes; the presenter keeps nothing of it
 * and calls nothing on it.
 */
public class AhK {
}
