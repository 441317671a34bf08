/*
 * Shows a permission hint dialog from fragment_permission_hint_layout whose one wired control is
 * tv_start. A caller assigns the public clickListener before the tap. On the tap, the fragment
 * calls VpDZ.pR with a fixed key and forwards the click to clickListener. While clickListener is
 * null, the tap does nothing at all. onCreateView turns off outside-tap closing and cancelling on
 * the dialog and calls VpDZ.pR with a second key.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galtanix.ecohappy.R;
import com.evvemex.base.framework.BaseDialogFragment;
import com.qq.e.comm.cfg.scda.VpDZ;

public class PermissionHintFragment extends BaseDialogFragment {
    public View.OnClickListener clickListener;

    @Override
    public void initView(View view) {
        view.findViewById(R.id.tv_start).setOnClickListener(v -> {
            // The null check guards both calls, so a tap before clickListener is assigned leaves
            // no trace.
            if (clickListener != null) {
               VpDZ.pR("permissionPopClick");//权限提示弹窗点击
               clickListener.onClick(v);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_permission_hint_layout;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
        VpDZ.pR("permissionPopShow");//权限提示弹窗展示
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initData() {

    }
}
