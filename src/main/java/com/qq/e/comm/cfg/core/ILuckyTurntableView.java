/*
 * The callbacks the turntable presenter drives on its screen, in addition to those of the base
 * view pfs.
 */
package com.qq.e.comm.cfg.core;

import com.galtanix.ecohappy.bean.response.ExCsResponse;
import com.qq.e.comm.cfg.scda.pfs;

/**
 * View of LuckyTurntablePresenter (the screens implement it through ixF): the exchange result
 * (null when it failed), the prize cell to spin to, the wheel angle to spin to, and the prize to show.
 */
public interface ILuckyTurntableView extends pfs {

    void xs(ExCsResponse response);

    /**
     * The index of the prize cell on the wheel.
     */
    void RA(int index);

    /**
     * The target rotation in whole degrees.
     */
    void Hr(int degrees);

    void Vf(int prize);
}
