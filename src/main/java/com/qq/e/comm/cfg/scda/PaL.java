/*
 * Exposes ReminderScheduler as one lazily created, shared instance built on
 * AppContext.application, with two xs overloads that forward straight to scheduleAlarms and
 * applySettings.
 */
package com.qq.e.comm.cfg.scda;

/**
 * The timed power-saving scheduler under the name its callers use; ReminderScheduler is its body
 * (xs(int x6) = scheduleAlarms, xs(AlarmConfig) = applySettings).
 */
public class PaL extends ReminderScheduler {
    private static PaL instance;

    public PaL() {
        super(AppContext.application);
    }

    /**
     * synchronized so two threads calling at once still get the same instance.
     */
    public static synchronized PaL xs() {
        if (instance == null) {
            instance = new PaL();
        }
        return instance;
    }

    public void xs(int startHour, int startMin, int mode, int endHour, int endMin, int otherMode) {
        scheduleAlarms(startHour, startMin, mode, endHour, endMin, otherMode);
    }

    public void xs(AlarmConfig config) {
        applySettings(config);
    }
}
