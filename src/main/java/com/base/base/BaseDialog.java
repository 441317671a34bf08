/*
 * Base dialog fragment in which subclasses supply a layout id, set up views in initView and
 * receive clicks by view id in onViewClick. show adds the fragment through a transaction committed
 * with state loss allowed. onCreateView inflates the layout into a title-less dialog, and
 * onViewCreated then calls initView. Each view passed to bindClickListener sends its clicks
 * through onClick to onViewClick.
 */
package com.base.base;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

abstract public class BaseDialog extends DialogFragment implements View.OnClickListener {

    public abstract int getLayoutId();
    public abstract void initView(View view);
    public abstract void onViewClick(@IdRes int id);
    /**
     * Ids not found in the current view are ignored, so this has an effect only once the view
     * exists, as in initView.
     */
    public void bindClickListener(@IdRes int id) {
        View view = findViewById(id);
        if (view == null) {
            return;
        }
        view.setOnClickListener(this);
    }

    @Nullable
    public final <T extends View> T findViewById(@IdRes int id) {
        // Before onCreateView, or after the view is destroyed, there is no root view and null is
        // returned.
        if (getView() == null) {
            return null;
        }
        return getView().findViewById(id);
    }

    /**
     * 设置背景颜色
     */
    public void setBackgroundColor(@ColorInt int color) {
        // Unlike setWindowSize, this checks only the window, so the dialog itself must already
        // exist.
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    /**
     * 设置窗口大小
     */
    public void setWindowSize(int width, int height) {
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        window.setLayout(width, height);
    }

    @Override
    public void dismiss() {
        // Because state loss is allowed, a dismiss after the host has saved its state does not
        // throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        // transaction.add runs while the arguments are evaluated, so the fragment is added before
        // VdsAgent is told of it. The commit follows.
        VdsAgent.onFragmentTransactionAdd(transaction, this, tag, transaction.add(this, tag));
        transaction.commitAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This is requested before the content view is returned so the dialog shows no title bar.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(getLayoutId(), container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        initView(view);
    }




    @Override
    @Instrumented
    public void onClick(View view) {
        // The click is reported to VdsAgent before the subclass handles the id.
        VdsAgent.onClick(this, view);
        onViewClick(view.getId());
    }


}
