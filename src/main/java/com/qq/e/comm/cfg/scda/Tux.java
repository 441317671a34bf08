/*
 * Holds process-wide flags for screens in the reward flow. Each getter/setter pair shares one
 * short name: xs is the cash bag, pR the wheel, RA the pending sign check, iL the withdraw origin
 * and kE the random task. vx() with no arguments returns the instance, while vx(boolean) sets the
 * sign-in bag flag. All flags start false in a new process, and nothing here locks them.
 */
package com.qq.e.comm.cfg.scda;

/**
 * Which red-bag / wheel / withdrawal screens are open right now (vx() instance, memory only):
 * each pair is set when its screen opens and cleared when it closes.
 */
public class Tux {
    /**
     * An eager single instance; its flags live only as long as the process.
     */
    private static final Tux INSTANCE = new Tux();

    /** The cash red bag flow (CashRedBagActivity) is open. */
    private boolean cashRedBag;
    /** The lucky wheel (LuckyTurntableActivity) is open. */
    private boolean luckyWheel;
    /** A sign-in check waits for the wheel to close. */
    private boolean signCheckPending;
    /** The withdrawal page was opened from the cash red bag. */
    private boolean withdrawFromCashRedBag;
    /** The random task (RandomTaskActivity) is open. */
    private boolean randomTask;
    /** The sign-in red bag (SignInRedBagActivity) is open. */
    private boolean signInRedBag;

    public static Tux vx() {
        return INSTANCE;
    }

    public boolean xs() {
        return cashRedBag;
    }

    public void xs(boolean open) {
        cashRedBag = open;
    }

    public boolean pR() {
        return luckyWheel;
    }

    public void pR(boolean open) {
        luckyWheel = open;
    }

    public boolean RA() {
        return signCheckPending;
    }

    public void RA(boolean pending) {
        signCheckPending = pending;
    }

    public boolean iL() {
        return withdrawFromCashRedBag;
    }

    public void iL(boolean fromCashRedBag) {
        withdrawFromCashRedBag = fromCashRedBag;
    }

    public boolean kE() {
        return randomTask;
    }

    public void kE(boolean open) {
        randomTask = open;
    }

    public void vx(boolean open) {
        signInRedBag = open;
    }
}
