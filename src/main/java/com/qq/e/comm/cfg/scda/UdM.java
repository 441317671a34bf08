/*
 * A Runnable bound to one page: when run, it claims the scratch card's coins only if that page is
 * a ScrapCardFragment still added to its activity.
 */
package com.qq.e.comm.cfg.scda;

import android.support.v4.app.Fragment;

import com.galtanix.ecohappy.mvp.view.fragment.ScrapCardFragment;

/** Run once a scratch card's coat is off: asks the server for the card's coins. */
public class UdM implements Runnable {
    public Fragment fragment;

    public UdM(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // isAdded skips a run that arrives after the page has left. The instanceof test also makes
        // a null fragment a no-op.
        if (fragment instanceof ScrapCardFragment && fragment.isAdded()) {
            ScrapCardFragment page = (ScrapCardFragment) fragment;
            page.scrapCardPresenter.scrapCard(page.cardBean.getId());
        }
    }
}
