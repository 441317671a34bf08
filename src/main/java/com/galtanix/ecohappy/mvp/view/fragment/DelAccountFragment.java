/*
 * A two-button dialog that the static toggleDialog either shows or removes, using the tag
 * DelAccountFragment. Clicks on its buttons reach onViewClick through the ButterKnife binding.
 * Cancel only dismisses the dialog. Confirm calls QGd.dr(), dismisses, then hands a new SVW to
 * XZFW.iL().pR.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import butterknife.OnClick;

import com.evvemex.base.framework.BaseDialogFragment;
import com.galtanix.ecohappy.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.qq.e.comm.cfg.scda.QGd;
import com.qq.e.comm.cfg.scda.SVW;
import com.qq.e.comm.cfg.scda.XZFW;

public class DelAccountFragment extends BaseDialogFragment {
    public static void toggleDialog(FragmentManager fragmentManager) {
        // The tag lookup makes this a toggle: if an instance is already attached it is removed,
        // and no second one is shown.
        Fragment findFragmentByTag = fragmentManager.findFragmentByTag("DelAccountFragment");
        if (findFragmentByTag != null) {
            fragmentManager.beginTransaction().remove(findFragmentByTag).commitAllowingStateLoss();
            return;
        }
        DelAccountFragment delAccountFragment = new DelAccountFragment();
        delAccountFragment.show(fragmentManager, "DelAccountFragment");
        // VdsAgent is told about the dialog right after show, with the same manager and tag.
        VdsAgent.showDialogFragment(delAccountFragment, fragmentManager, "DelAccountFragment");
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_del_account;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener(View view) {
    }

    @Override
    public void initView(View view) {
    }

    @OnClick({R.id.btn_del_confirm, R.id.btn_del_cancel})
    public void onViewClick(View view) {
        int id = view.getId();
        // A click from any id other than the two bound buttons falls through and does nothing.
        if (id != R.id.btn_del_cancel) {
            if (id != R.id.btn_del_confirm) {
                return;
            }
            // On confirm, QGd.dr() runs first, then the dialog is dismissed, and only then is the
            // SVW passed on.
            QGd.dr();
            dismissAllowingStateLoss();
            XZFW.iL().pR(new SVW());
            return;
        }
        dismissAllowingStateLoss();
    }
}
