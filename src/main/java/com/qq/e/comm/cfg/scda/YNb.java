/*
 * Links a red-packet rain to RedPackRainActivity by changing the page's public count and label on
 * each tap and starting its second animation at the end, each only while the page is not
 * finishing.
 */
package com.qq.e.comm.cfg.scda;

import com.galtanix.ecohappy.mvp.view.activity.RedPackRainActivity;

/**
 * What the red-packet rain (anl) tells its page: each tapped packet adds one to the page's count
 * ("+n" beside the packet icon); when the rain is over the page plays its banner and shows the
 * result.
 */
public class YNb implements anl.xs {
    private final RedPackRainActivity activity;

    public YNb(RedPackRainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void xs(XMh item) {
        if (activity.isFinishing()) {
            return;
        }
        activity.collectedCount++;
        activity.mTvCount.setText("+" + activity.collectedCount);
    }

    @Override
    public void xs(int collected) {
        if (!activity.isFinishing()) {
            activity.playSecondAnimation();
        }
    }
}
