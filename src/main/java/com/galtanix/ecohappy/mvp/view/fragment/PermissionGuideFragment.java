/*
 * Shows the fragment_permission_guide_layout dialog with no behaviour of its own: all three init
 * hooks are empty, so it sets no listeners and loads no data.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.view.View;

import com.galtanix.ecohappy.R;
import com.evvemex.base.framework.BaseDialogFragment;

public class PermissionGuideFragment extends BaseDialogFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_permission_guide_layout;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initData() {

    }
}
