package com.qq.e.comm.cfg.scda;

/** View of TurntablePresenter (the turntable tab). */
public interface TurntableView extends pfs {
}
