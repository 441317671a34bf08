/*
 * The fields are public and mutable, so any receiver can read or change them. For example, new
 * lgX(true, 2) asks for full-screen play entered from the task list.
 */
package com.qq.e.comm.cfg.scda;

/**
 * Bus event: show the idiom tab. xs hides the bottom navigation (full-screen play); pR is the
 * entrance type (1 tab, 2 task list, 3 pieces, 4 retention).
 */
public class lgX {
    public boolean xs;
    public int pR;

    public lgX(boolean hideNavigation, int entranceType) {
        this.xs = hideNavigation;
        this.pR = entranceType;
    }
}
