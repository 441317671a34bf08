/*
 * A two-button dialog that is added only when the FragmentManager holds no fragment tagged
 * DisagreeFragment. Cancel only dismisses it. Exit calls QGd.dr(), dismisses the dialog and
 * finishes the hosting activity.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.v4.app.FragmentManager;
import android.view.View;

import butterknife.OnClick;

import com.evvemex.base.framework.BaseDialogFragment;
import com.galtanix.ecohappy.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.qq.e.comm.cfg.scda.QGd;

public class DisagreeFragment extends BaseDialogFragment {
    public static void showDialog(FragmentManager fragmentManager) {
        // If a fragment with this tag is already present, the call returns without showing
        // anything, so a second call does not add another dialog.
        if (fragmentManager.findFragmentByTag("DisagreeFragment") != null) {
            return;
        }
        DisagreeFragment disagreeFragment = new DisagreeFragment();
        disagreeFragment.show(fragmentManager, "DisagreeFragment");
        VdsAgent.showDialogFragment(disagreeFragment, fragmentManager, "DisagreeFragment");
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_disagree;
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

    @OnClick({R.id.btn_disagree_exit, R.id.btn_disagree_cancel})
    public void onViewClick(View view) {
        int id = view.getId();
        // An id matching neither button returns without effect.
        if (id != R.id.btn_disagree_cancel) {
            if (id != R.id.btn_disagree_exit) {
                return;
            }
            QGd.dr();
            dismissAllowingStateLoss();
            // Finishing the host activity closes the whole screen, not just this dialog.
            getActivity().finish();
            return;
        }
        dismissAllowingStateLoss();
    }
}
