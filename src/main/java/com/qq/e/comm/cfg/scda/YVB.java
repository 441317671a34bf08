package com.qq.e.comm.cfg.scda;

/**
 * What PersonPagePresenter offers its page: nothing of its own (the page reads the user through
 * IUserInfoPresenter).
 */
public interface YVB {
}
