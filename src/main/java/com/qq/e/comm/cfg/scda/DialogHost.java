/*
 * Lets screens drive a dialog without knowing its class; CoinResultDialogBuilder.Host implements
 * it over a MamF, and Listener reports ad clicks back by index.
 */
package com.qq.e.comm.cfg.scda;

import android.app.Activity;

/** The window that holds a coin-result style dialog ({@link BaseDialog}): show, dismiss, pause/resume, release. */
public interface DialogHost {

    Activity getActivity();

    void show();

    void dismiss();

    void resume();

    void release();

    /** The screen behind the dialog: an ad in it was clicked (true when the screen handled it). */
    interface Listener {
        boolean onAdClicked(int adIndex);
    }
}
