/*
 * Base fragment for immersive-status-bar screens. onCreateView inflates getLayoutId, binds
 * ButterKnife and looks up an optional status_bar_view. It calls XZFW.iL().iL(this) when xs(this)
 * is false, then runs initView, initData and initListener, in that order. Visibility callbacks
 * from onResume and setUserVisibleHint both go through checkPageShow, which allows one onPageShow
 * per 200 ms. First-show and first-click answers come from xyb.pR() under keys built from the
 * simple class name, and the page answer is cached per instance in mIsPageFirstShow.
 */
package com.evvemex.base.framework;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvemex.base.R;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.iIDm;
import com.qq.e.comm.cfg.scda.mPOR;
import com.qq.e.comm.cfg.scda.qDfV;
import com.qq.e.comm.cfg.scda.tFuA;
import com.qq.e.comm.cfg.scda.xyb;

/**
 * @desc: Fragment基类(仅UI显示,无业务逻辑)
 */
public abstract class BaseFragment extends SimpleImmersionFragment implements tFuA {

    public Unbinder unBinder;
    /**
     * 是否第一次显示
     */
    public Boolean mIsPageFirstShow;

    /**
     * Time in ms of the last onPageShow dispatch; it starts at 0, so the first visible callback
     * always passes the 200 ms check.
     */
    public long mLastStatisticPageShow;

    /**
     * Stays null when the layout has no status_bar_view, and fitsLayoutOverlap then does nothing.
     */
    public View statusBarView;

    /**
     * 统计页面显示
     */
    private void checkPageShow() {
        // Without a view the page cannot be on screen, and the timestamp is left untouched.
        if (getView() == null) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // Example: setUserVisibleHint(true) at 1000 ms stores 1000; onResume at 1100 ms sees 100 <
        // 200 and returns, so onPageShow fires once.
        if ((currentTimeMillis - mLastStatisticPageShow) < 200L) {
            // mLastStatisticPageShow checkPageShow调用太频繁(200毫秒内,认为是ViewPager的误操作)
            return;
        }
        mLastStatisticPageShow = currentTimeMillis;
        onPageShow();
    }

    private void fitsLayoutOverlap() {
        if (statusBarView != null) {
            ImmersionBar.setStatusBarView(this,statusBarView);
        }
    }

    /**
     * 根据按钮id获取本地存储的key
     *
     * @param resID 按钮id
     * @return key
     */
    private String getBtnSpKey(int resID) {
        // Subclasses with the same simple name in different packages produce the same key.
        return getPageSpKey() + getResources().getResourceEntryName(resID);
    }

    /**
     * 获取本地存储的key
     *
     * @return key
     */
    private String getPageSpKey() {
        return this.getClass().getSimpleName();
    }

    /**
     * 按钮是否第一次点击 设置为false
     *
     * @param resID 按钮id
     */
    private void setBtnFirstClickFalse(int resID) {
        xyb.pR().pR(getBtnSpKey(resID), false);
    }

    /**
     * 页面是否第一次显示 设置为false
     */
    private void setPageFirstShowFalse() {
        xyb.pR().pR(getPageSpKey(), false);
    }

    //沉浸式状态栏接口
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).keyboardEnable(true).init();
    }

    /**
     * 判断对应按钮是不是第一次点击
     *
     * @param resID 按钮id
     */
    public boolean isBtnFirstClick(int resID) {
        boolean isFirstClick;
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
        // Storage is consulted only on the first call per instance; later calls, including after
        // the view is recreated, return the cached Boolean.
        if (null == mIsPageFirstShow) {
            mIsPageFirstShow = xyb.pR().xs(getPageSpKey(), true);
            if (mIsPageFirstShow) {
                setPageFirstShowFalse();
            }
        }
        return mIsPageFirstShow;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 当配置发生变化时,fitsLayout可能发生变化
        fitsLayoutOverlap();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(getLayoutId(), container, false);
        unBinder = ButterKnife.bind(this, contentView);
        statusBarView = contentView.findViewById(R.id.status_bar_view);
        // iL(this) runs only when xs(this) reports false, and onDestroyView runs kE(this) only
        // when it reports true.
        if (!XZFW.iL().xs(this)) {
            XZFW.iL().iL(this);
        }
        initView(contentView);
        initData();
        initListener(contentView);
        // Runs after the subclass hooks, so the status bar view found above is applied once the
        // layout is set up.
        fitsLayoutOverlap();
        return contentView;
    }

    @Override
    public void onDestroyView() {
        if (XZFW.iL().xs(this)) {
            XZFW.iL().kE(this);
        }
        if (unBinder != null) {
            unBinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // getUserVisibleHint defaults to true outside a ViewPager, so plain fragments also report
        // a page show on each resume.
        if (getUserVisibleHint()) {
            /** 当前fragment类型是ViewPager的item,才有效*/
            checkPageShow();
        }
        mPOR.RA().pR();
    }

    /**
     * Empty hook called by checkPageShow after the throttle passes; subclasses override it.
     */
    public void onPageShow() {

    }

    @Override
    public void setPageUserObserver(qDfV pageUserObserver) {
        // Stored only; nothing in this class reads mIPageUserObserver.
        this.mIPageUserObserver = pageUserObserver;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            /** 当前fragment类型是ViewPager的item,才有效*/
            checkPageShow();
        }
    }

    public void statisticPageUseTime(String pageName) {
        // The iIDm instance is built with this fragment and the page name, and this method keeps
        // no reference to it.
        new iIDm(this, pageName);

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

    public qDfV mIPageUserObserver;
}
