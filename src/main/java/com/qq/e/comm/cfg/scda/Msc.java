/*
 * Single-method presenter contract; the fragment calls loadWeekData to ask for the chart data.
 */
package com.qq.e.comm.cfg.scda;

/**
 * What WalkAroundPresenter offers its fragment: load this week's chart data.
 */
public interface Msc {

    void loadWeekData();
}
