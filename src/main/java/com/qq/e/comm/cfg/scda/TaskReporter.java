/*
 * A singleton that forwards each report(taskId) unchanged to the shared StatsReporter, so both
 * names log the same task_report event.
 */
package com.qq.e.comm.cfg.scda;

/**
 * Other name of {@link StatsReporter}.
 */
public class TaskReporter {
    private static final TaskReporter INSTANCE = new TaskReporter();

    public static TaskReporter getInstance() {
        return INSTANCE;
    }

    public void report(int taskId) {
        StatsReporter.getInstance().report(taskId);
    }
}
