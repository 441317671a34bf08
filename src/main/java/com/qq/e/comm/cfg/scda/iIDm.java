package com.qq.e.comm.cfg.scda;

import android.arch.lifecycle.Lifecycle;
import android.support.v4.app.Fragment;

/**
 * Measures how long a fragment's page is in use: from each resume to the next pause, reported as
 * "pageUseTime" with the page name and the seconds. It attaches itself to the fragment's
 * lifecycle (and, for a tFuA page, as its page-use observer) and lets go on destroy.
 */
public class iIDm implements qDfV, xa {

    public final Fragment fragment;
    public final String pageName;
    public long resumedAt;

    public iIDm(Fragment fragment, String pageName) {
        this.fragment = fragment;
        this.pageName = pageName;
        if (fragment instanceof tFuA) {
            ((tFuA) fragment).setPageUserObserver(this);
        }
        fragment.getLifecycle().addObserver(this);
    }

    @mo(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        resumedAt = System.currentTimeMillis();
    }

    @mo(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (resumedAt > 0) {
            long seconds = (System.currentTimeMillis() - resumedAt) / 1000;
            resumedAt = 0;
            VpDZ.pR("pageUseTime", "page", pageName, "time", String.valueOf(seconds));
        }
    }

    @mo(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        fragment.getLifecycle().removeObserver(this);
    }
}
