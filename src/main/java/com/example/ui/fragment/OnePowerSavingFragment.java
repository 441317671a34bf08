/*
 * Runs a one-tap power-saving action from the ll_cleaning button, and only on API 23 and above. If
 * the app may not write system settings, a dialog offers to open the system page that grants this.
 * If it may, PowerSaveManager adjusts the activity brightness. The fragment, acting as its own
 * Handler.Callback, then shows the ll_toast_ui banner after 200 ms and hides it after 2500 ms.
 * onDestroy clears the handler so no pending message runs after that.
 */
package com.example.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.example.libmarketui.R;
import com.example.ui.dialog.ManageWriteSettingsDialog;
import com.example.utils.PowerSaveManager;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class OnePowerSavingFragment extends BaseMvpFragment implements Handler.Callback {

    public View toastView;
    /**
     * The Handler uses this fragment as its callback and the looper of the thread that constructs
     * the fragment; messages 1 and 2 show and hide the banner.
     */
    public Handler handler = new Handler(this);
    public PowerSaveManager powerSaveManager;
    public ManageWriteSettingsDialog writeSettingsDialog;

    public static OnePowerSavingFragment newInstance() {
        Bundle args = new Bundle();
        OnePowerSavingFragment fragment = new OnePowerSavingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_one_power_saving;
    }

    @Override
    public void createPresenter(List<BasePresenter> presenterList) {

    }

    @Override
    public void initView(View root) {
        View vStatus = root.findViewById(R.id.v_status);

        toastView = root.findViewById(R.id.ll_toast_ui);

        // The manager is created and given this fragment before any click can reach it.
        powerSaveManager = new PowerSaveManager();
        powerSaveManager.setFragment(this);

    }

    @Override
    public void initListener(View root) {
        View viewById = root.findViewById(R.id.ll_cleaning);
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Below API 23 neither branch runs, so a tap has no effect there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.System.canWrite(getContext())) {
                        // Any earlier dialog is dismissed first so repeated taps don't stack
                        // copies; allowing state loss avoids an exception if state is already
                        // saved.
                        if (writeSettingsDialog != null) {
                            writeSettingsDialog.dismissAllowingStateLoss();
                        }
                        writeSettingsDialog = ManageWriteSettingsDialog.newInstance();
                        FragmentManager fragmentManager = getFragmentManager();
                        writeSettingsDialog.show(fragmentManager, "ManageWriteSettingsDialog");
                        VdsAgent.showDialogFragment(writeSettingsDialog, fragmentManager, "ManageWriteSettingsDialog");
                        writeSettingsDialog.setListener(new ManageWriteSettingsDialog.ManageWriteSettingsListener() {

                            @Override
                            public void onConfirm() {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                                // The package: URI opens the write-settings page for this app;
                                // NEW_TASK is added because the activity is started from a
                                // Context.
                                intent.setData(Uri.parse("package:" + getContext().getPackageName()));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getContext().startActivity(intent);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    } else {
                        powerSaveManager.setActivityBrightness(getActivity());
                        // Message 1 at 200 ms shows the banner and message 2 at 2500 ms hides it,
                        // so the banner stays up about 2.3 s.
                        handler.sendEmptyMessageDelayed(1, 200);
                        handler.sendEmptyMessageDelayed(2, 2500);
                    }
                }

            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean handleMessage(Message msg) {
        // A what of 1 shows the banner. Any other value hides it and clears every pending message,
        // including a 1 still queued from a quick repeat tap.
        if (msg.what == 1) {
            handler.removeMessages(1);
            if (toastView != null) {
                toastView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(toastView, View.VISIBLE);
            }
        } else {
            handler.removeCallbacksAndMessages(null);
            if (toastView != null) {
                toastView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(toastView, View.GONE);
            }
        }
        // Returning false lets the Handler also call its own handleMessage, which is empty by
        // default.
        return false;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarView(R.id.v_status)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending show and hide messages so none touches the view after destroy.
        handler.removeCallbacksAndMessages(null);
    }
}
