package com.qq.e.comm.cfg.core;

import com.qq.e.comm.cfg.scda.pfs;

/** The view of MainPresenter. */
public interface IMainView extends pfs {
}
