/*
 * All three signals end in signal, which takes one run from the count under a lock and then runs
 * or posts the task. The delay given at construction is only reported by getDelay; each signal
 * passes its own delay.
 */
package com.qq.e.comm.cfg.scda;

import android.os.Handler;
import android.os.Looper;

/**
 * A task handed to the ad presenters, to run when their ad is over: run() holds the work. The
 * presenter signals the end with finish() (run now), onFinish(delay) (run after delay ms, getDelay()
 * being the delay the task was made with) or onFailed() (no ad could be shown: run now). Each signal
 * runs the task on the main thread, and the task runs at most as many times through these signals
 * as the count it was made with (all callers give 1, so later signals for the same ad are skipped).
 * Posting the task itself (ThreadPool.runUITask) runs it regardless.
 *
 * The signals are package-private on purpose: inside an anonymous subclass written in a screen,
 * finish() is still the screen's own finish().
 *
 * OosC is the obfuscated name of this class, the one most screens use.
 */
public abstract class DelayedTask implements Runnable {

    private final long delay;
    private int runsLeft;

    public DelayedTask(int runs) {
        this(0L, runs);
    }

    DelayedTask(long delay, int runs) {
        this.delay = delay;
        this.runsLeft = runs;
    }

    @Override
    public abstract void run();

    /** The delay this task was made with, in ms (0 when none). */
    long getDelay() {
        return delay;
    }

    /** The ad is over: run now. */
    void finish() {
        signal(0L);
    }

    /** The ad is over: run after delayMillis. */
    void onFinish(long delayMillis) {
        signal(delayMillis);
    }

    /** No ad could be shown: run now, so the flow goes on without it. */
    void onFailed() {
        signal(0L);
    }

    private void signal(long delayMillis) {
        synchronized (this) {
            if (runsLeft <= 0) {
                return;
            }
            // The count is spent before the task runs, so with a count of 1, a signal that arrives
            // while the task is still pending or running is refused.
            runsLeft--;
        }
        // The task runs inline only for a zero delay on the main thread; from another thread even
        // a zero delay is posted, so run() always executes on the main thread.
        if (delayMillis <= 0 && Looper.myLooper() == Looper.getMainLooper()) {
            run();
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(this, Math.max(0L, delayMillis));
        }
    }
}
