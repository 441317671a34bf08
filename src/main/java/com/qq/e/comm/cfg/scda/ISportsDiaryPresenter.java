/*
 * Three calls; requestRecords takes the number of days to fetch, and cancelPendingMessages drops a
 * scheduled fill that has not run yet.
 */
package com.qq.e.comm.cfg.scda;

/**
 * What SportsDiaryPresenter offers its fragment: fill the day table, drop a pending fill, and
 * ask for a page of days.
 */
public interface ISportsDiaryPresenter {

    void startInitRecords();

    void cancelPendingMessages();

    void requestRecords(int dayCount);
}
