/*
 * An immutable bus message that carries one value, targetStep, fixed when the event is created.
 */
package com.qq.e.comm.cfg.scda;

/** Posted on the bus when the user asks to set the daily step target (from the mine tab). */
public class TargetStepEvent {

    public final int targetStep;

    public TargetStepEvent(int targetStep) {
        this.targetStep = targetStep;
    }
}
