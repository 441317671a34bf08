/*
 * Base dialog fragment that inflates the layout from getLayoutId and binds it with ButterKnife. It
 * then hands the view to initView, initListener and initData, in that order, and unbinds again in
 * onDestroyView. Per-class keys are built from the simple class name, optionally followed by a
 * button's resource entry name, and used with xyb.pR() to answer first-show and first-click
 * questions.
 */
package com.evvemex.base.framework;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qq.e.comm.cfg.scda.xyb;

/**
 * @desc: DialogFragment基类(仅UI显示,无业务逻辑)
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Set in onCreateView and released in onDestroyView; it is null until the first view is
     * created.
     */
    public Unbinder unBinder;

    private void setBtnFirstClickFalse(int resID) {
        xyb.pR().pR(getBtnSpKey(resID), false);
    }

    private void setPageFirstShowFalse() {
        xyb.pR().pR(getPageSpKey(), false);
    }

    /**
     * 根据按钮id获取本地存储的key
     *
     * @param resID 按钮id
     * @return key
     */
    public String getBtnSpKey(int resID) {
        // The key is the simple class name followed by the button's entry name, e.g. class
        // SettingsDialog and id btn_ok give "SettingsDialogbtn_ok". getResources needs the
        // fragment to be attached.
        return getPageSpKey() + getResources().getResourceEntryName(resID);
    }

    /**
     * 获取本地存储的key
     *
     * @return key
     */
    public String getPageSpKey() {
        return this.getClass().getSimpleName();
    }

    /**
     * 判断对应按钮是不是第一次点击
     *
     * @param resID 按钮id
     */
    public boolean isBtnFirstClick(int resID) {
        boolean isFirstClick;
        // Passes true with the key to xs; only a true result leads to the call that passes false
        // for the same key.
        isFirstClick = xyb.pR().xs(getBtnSpKey(resID), true);
        if (isFirstClick) {
            setBtnFirstClickFalse(resID);
        }
        return isFirstClick;
    }

    /**
     * 判断对应页面是不是第一次显示
     *
     * @return true - 是， false - 不是
     */
    public boolean isPageFirstShow() {
        boolean isFirstShow;
        // Unlike BaseFragment, nothing is cached here, so each call goes back to xyb.pR() with the
        // page key.
        isFirstShow = xyb.pR().xs(getPageSpKey(), true);
        if (isFirstShow) {
            setPageFirstShowFalse();
        }
        return isFirstShow;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(getLayoutId(), container, false);
        // Binding must run before initView so the subclass hooks see the bound fields.
        unBinder = ButterKnife.bind(this, contentView);
        initView(contentView);
        initListener(contentView);
        initData();
        return contentView;
    }

    @Override
    public void onDestroyView() {
        if (unBinder != null) {
            unBinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Dereferences getDialog(), so the fragment must be shown as a dialog when its view is
        // created.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setStyle(STYLE_NO_FRAME, android.R.style.Theme);
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 返回页面展示的布局资源Id
     *
     * @return 布局资源Id
     */
    public abstract int getLayoutId();

    public abstract void initView(View root);

    public abstract void initListener(View root);

    public abstract void initData();
}
