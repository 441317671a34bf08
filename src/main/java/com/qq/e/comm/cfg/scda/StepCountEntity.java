/*
 * Adds setters on top of the step row RQX. The date and dayOfWeek values are written straight to
 * its fields, while steps go through RQX.xs(int).
 */
package com.qq.e.comm.cfg.scda;

/**
 * The step-table row RQX under its readable name, with the setters SportsDiaryPresenter uses to
 * make new rows.
 */
public class StepCountEntity extends RQX {

    public void setDate(long date) {
        this.date = date;
    }

    public void setSteps(int steps) {
        xs(steps);
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }
}
