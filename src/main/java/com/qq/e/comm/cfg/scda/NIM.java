package com.qq.e.comm.cfg.scda;

/** The main screen as the environment-check presenter (IEnvCheckPresenter) sees it. */
public interface NIM extends pfs {
}
