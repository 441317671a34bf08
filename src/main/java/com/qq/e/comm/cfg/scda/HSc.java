/*
 * Process-wide handoff slot for one page fragment; the writer and the reader share the singleton,
 * and the last page written replaces any earlier one.
 */
package com.qq.e.comm.cfg.scda;

import com.evvemex.base.framework.BaseMvpFragment;

/**
 * Holds the page the splash hands to the charging face: SplashActivity puts it here with
 * pR().xs(page) before opening CleanMainActivity, which shows it as its sixth tab (pR().xs()).
 */
public class HSc {
    private static final HSc INSTANCE = new HSc();

    private BaseMvpFragment page;

    public static HSc pR() {
        return INSTANCE;
    }

    public void xs(BaseMvpFragment page) {
        this.page = page;
    }

    /** The page handed over; a fresh ypj when the splash handed none. */
    public BaseMvpFragment xs() {
        // The default page is created lazily and then kept, so later reads return the same ypj
        // instance.
        if (page == null) {
            page = new ypj();
        }
        return page;
    }
}
