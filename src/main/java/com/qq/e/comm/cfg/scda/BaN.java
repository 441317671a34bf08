/*
 * Keeps at most one LoadingDialog in a static field. Showing always closes the previous dialog
 * first, and a null or destroyed fragment manager leaves no dialog at all.
 */
package com.qq.e.comm.cfg.scda;

import android.support.v4.app.FragmentManager;

import com.base.dialog.LoadingDialog;

/**
 * One loading dialog at a time (a LoadingDialog) over the withdrawal and sign-in flows: xs(fm)
 * or xs(fm, tag) shows it, xs() and pR() close it. The tag is the flow it waits for
 * ("alipay", "weixin", ...).
 */
public class BaN {
    public static LoadingDialog dialog;

    public static void xs(FragmentManager fragmentManager) {
        xs(fragmentManager, "loading");
    }

    public static void xs(FragmentManager fragmentManager, String tag) {
        pR();
        if (fragmentManager == null || fragmentManager.isDestroyed()) {
            return;
        }
        LoadingDialog loading = new LoadingDialog();
        loading.setCancelable(false);
        loading.show(fragmentManager, tag);
        dialog = loading;
    }

    public static void xs() {
        pR();
    }

    public static void pR() {
        LoadingDialog loading = dialog;
        // The field is cleared before dismissing, so a repeated close does nothing.
        dialog = null;
        // A dialog not attached to a fragment manager is forgotten without being dismissed.
        if (loading != null && loading.getFragmentManager() != null) {
            loading.dismissAllowingStateLoss();
            if (loading.loadingView != null) {
                loading.loadingView.stopLoading();
            }
        }
    }
}
