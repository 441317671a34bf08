package com.qq.e.comm.cfg.scda;

/**
 * The step-target dialog as the view of IConfigPresenter (it reads the target choices).
 */
public interface amw extends pfs {
}
