/*
 * One-method view contract: the presenter pushes a finished week of chart data through xs.
 */
package com.qq.e.comm.cfg.scda;

/**
 * The view of WalkAroundPresenter (WalkAroundFragment): this week's chart data (xs).
 */
public interface jqF extends pfs {

    void xs(oPc chartData);
}
