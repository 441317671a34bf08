/*
 * Mutable event whose three setters fill public fields; a new instance finishes nothing, shows no
 * exit ad and leaves the tab unchanged (-1).
 */
package com.qq.e.comm.cfg.scda;

/**
 * Bus event of the exit-retention flow (RetailUserDialog, ExitAppAdActivity), handled by
 * MainActivity.onRetailEvent: pR = finish the app, xs = show the exit ad next time, RA = the tab
 * to switch to (-1 leaves the current one).
 */
public class HoS {
    public boolean pR;
    public boolean xs;
    public int RA = -1;

    public void pR(boolean finish) {
        this.pR = finish;
    }

    public void xs(boolean showExitAd) {
        this.xs = showExitAd;
    }

    public void xs(int tab) {
        this.RA = tab;
    }
}
