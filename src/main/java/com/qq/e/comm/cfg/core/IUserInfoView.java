package com.qq.e.comm.cfg.core;

import com.qq.e.comm.cfg.scda.pfs;

/**
 * View of IUserInfoPresenter (the step-target dialog): it is told the result through toasts.
 */
public interface IUserInfoView extends pfs {
}
