/*
 * Abstract, so each use supplies run in an anonymous subclass; both constructors pass their
 * arguments straight to DelayedTask.
 */
package com.qq.e.comm.cfg.scda;

/**
 * The name the screens use for {@link DelayedTask}: new OosC(runs) { run() } or, with the delay the
 * presenter waits before running it, new OosC(delayMillis, runs) { run() }.
 */
public abstract class OosC extends DelayedTask {

    public OosC(int runs) {
        super(runs);
    }

    public OosC(long delay, int runs) {
        super(delay, runs);
    }
}
