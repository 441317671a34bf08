package com.qq.e.comm.cfg.scda;

import com.qq.e.comm.cfg.core.IUserInfoView;

/**
 * The step-target dialog as the view of IUserInfoPresenter.
 */
public interface KqO extends IUserInfoView {
}
