/*
 * A single shared reporter that forwards a task id to VpDZ as a task_report event with one id
 * property.
 */
package com.qq.e.comm.cfg.scda;

/**
 * Reports a numbered task event to analytics (220 an ad shown the day after the last one, 210 the
 * same for a splash ad). TaskReporter is another name of it.
 */
public class StatsReporter {
    private static final StatsReporter INSTANCE = new StatsReporter();

    public static StatsReporter getInstance() {
        return INSTANCE;
    }

    /**
     * Because VpDZ only logs, report(220) writes task_report{id=220} to Logcat.
     */
    public void report(int taskId) {
        VpDZ.pR("task_report", "id", taskId);
    }
}
