/*
 * Base screen that sets a title-less window, inflates the subclass layout, binds ButterKnife views
 * and then hands control to init. On destroy it schedules the loading dialog's dismissal and
 * unbinds the views. The loadingDialog field is the shared slot that the static accessors and
 * dismissLoadingDialog read and clear.
 */
package com.base.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.dialog.LoadingDialog;
import com.galtanix.ecohappy.HandlerUtils;

abstract public class BaseActivity extends AppCompatActivity {
    public Unbinder unbinder;
    public LoadingDialog loadingDialog;

    public abstract int getLayoutId();

    public abstract void init(Bundle savedInstanceState);


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int layoutId = getLayoutId();
        // If getLayoutId returns -1, no layout is inflated and the subclass must set its own
        // content.
        if (layoutId != -1) {
            setContentView(layoutId);
        }
        // Binding happens after setContentView so the annotated views can be found, and init runs
        // last so it can use them.
        unbinder = ButterKnife.bind(this);
        init(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        dismissLoadingDialog();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public Activity getActivity() {
        return this;
    }
    public void dismissLoadingDialog() {
        // The check runs 100 ms later through HandlerUtils. The dialog is dismissed only if it is
        // still visible, and the slot is then cleared so a later call finds null.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getLoadingDialog(BaseActivity.this)!= null && getLoadingDialog(BaseActivity.this)
                        .isVisible()) {
                    getLoadingDialog(BaseActivity.this).dismiss();
                    setLoadingDialog(BaseActivity.this, null);
                }
            }
        }, 100L);
    }

    public static LoadingDialog getLoadingDialog(BaseActivity activity) {
        return activity.loadingDialog;
    }

    /**
     * Returns the dialog it stored, so a caller can assign it and use it in one expression.
     */
    public static LoadingDialog setLoadingDialog(BaseActivity activity, LoadingDialog loadingDialog) {
        activity.loadingDialog = loadingDialog;
        return loadingDialog;
    }
}
