/*
 * Shows a map in map_containerView once location permission is held. initView creates the
 * MyMapManager and either binds the map at once or lays a request view over the container. That
 * view's button asks for permission, and the grant callback binds the map. setUserVisibleHint
 * forwards visibility to the manager as resume or pause. showPermissionDialog offers a dialog
 * first, whose outcome depends on values from eoM. mapManager and mapContainer are only set in
 * initView, so showPermissionDialog and the request methods rely on initView having run.
 */
package com.example.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.example.bdmap.MyMapManager;
import com.example.libmarketui.R;
import com.example.ui.dialog.PermissionsDialog;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.qq.e.comm.cfg.scda.eoM;

import java.util.List;

public class NearbyChargeFragment extends BaseMvpFragment {

    /**
     * Both fields are null until initView assigns them.
     */
    public ViewGroup mapContainer;
    public MyMapManager mapManager;


    public static NearbyChargeFragment newInstance() {
        Bundle args = new Bundle();
        NearbyChargeFragment fragment = new NearbyChargeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nearbycharge;
    }

    @Override
    public void createPresenter(List<BasePresenter> presenterList) {
    }

    @Override
    public void initView(View root) {
        mapContainer = root.findViewById(R.id.map_containerView);
        mapManager = new MyMapManager();
        // With permission the map is bound straight away; otherwise the request overlay is shown
        // instead.
        boolean hasLocationPermission = mapManager.hasLocationPermission(requireActivity());
        if (hasLocationPermission) {
            mapManager.bindFragment(mapContainer, this);
        } else {
            showPermissionRequestView();
        }
    }

    public final void showPermissionRequestView() {
        // Posting defers the work until the container has been laid out, so getWidth() and
        // getHeight() give its real size rather than 0 and the overlay covers it fully.
        mapContainer.post(() -> {
            LayoutInflater inflater = LayoutInflater.from(requireActivity());
            View requestView = inflater.inflate(R.layout.view_request_permission_clean, null, false);
            mapContainer.addView(requestView, mapContainer.getWidth(), mapContainer.getHeight());
            requestView.findViewById(R.id.btn_request).setOnClickListener((v) -> {
                requestLocationPermission();
            });
        });
    }

    public final void requestLocationPermission() {
        // Only onGranted is overridden, so the map is bound only when permission is granted.
        mapManager.requestLocationPermission(requireActivity(), new MyMapManager.PermissionCallback() {
            @Override
            public void onGranted() {
                mapManager.bindFragment(mapContainer, NearbyChargeFragment.this);
            }
        });
    }

    @Override
    public void initListener(View root) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can arrive before initView has created mapManager, so the null check
        // skips resume and pause in that case.
        if (mapManager != null) {
            if (isVisibleToUser) {
                mapManager.onResume();
            } else {
                mapManager.onPause();
            }
        }
    }

    /**
     * isManual marks a user-triggered call. On confirm such a call always requests permission.
     * Otherwise it requests only while eoM.pZ() is 3 or less, so a value of 4 gives the toast
     * instead.
     */
    public final void showPermissionDialog(boolean isManual) {
        //已经获取了定位权限的话,就不弹权限弹窗
        boolean hasPermission = mapManager.hasLocationPermission(getContext());
        boolean showPermissionDialog = eoM.QW();
        // The dialog appears only when permission is missing and eoM.QW() returns true; in every
        // other case nothing happens.
        if (!hasPermission && showPermissionDialog) {
            PermissionsDialog dialog = PermissionsDialog.newInstance();
            dialog.setListener(new PermissionsDialog.PermissionsListener() {
                @Override
                public void onConfirm() {
                    if (isManual) {
                        requestLocationPermission();
                    } else {
                        if (eoM.pZ() <= 3) {
                            requestLocationPermission();
                        } else {
                            Toast toast = Toast.makeText(getContext(), "需要开启定位权限，才能找到最近共享充电宝", Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }
                    }
                }

                @Override
                public void onCancel() {
                    Toast toast = Toast.makeText(getContext(), "需要开启定位权限，才能找到最近共享充电宝", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
            });
            FragmentManager fragmentManager = getFragmentManager();
            dialog.show(fragmentManager, "PermissionsDialog");
            // VdsAgent is given the same dialog, manager and tag used for show().
            VdsAgent.showDialogFragment(dialog, fragmentManager, "PermissionsDialog");
            // For a manual call, eoM.iL(false) is called right after the dialog is shown.
            if (isManual) {
                eoM.iL(false);
            }
        }
    }


}
