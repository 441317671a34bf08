/*
 * Base activity that ties presenters, fragment switching, status bar styling and looping
 * background music to the activity lifecycle. onCreate asks the subclass to fill the presenter
 * list through createPresenter and attaches each presenter to this activity before initView runs;
 * onDestroy disposes and detaches them in list order. Background music is started lazily on the
 * first window focus gain, then paused on pause, resumed on resume and released on destroy, all
 * through one MusicBackPlayerUtil. mShowFragment tracks the fragment last brought forward.
 */
package com.components;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.evvemex.base.R;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.manager.DefaultFragmentTransaction;
import com.gyf.immersionbar.ImmersionBar;
import com.qq.e.comm.cfg.scda.BNh;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.dzof;
import com.qq.e.comm.cfg.scda.eUq;
import com.qq.e.comm.cfg.scda.pfs;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseMvpActivity extends BaseActivity implements pfs {

    public BaseMvpFragment mShowFragment;
    public MusicBackPlayerUtil musicPlayerUtil;
    public List<BasePresenter> mPresenters;

    /**
     * Drains the list from its head, disposing each presenter before detaching its view, so the
     * list ends empty and a second call does nothing.
     */
    private void detachPresenter() {
        if (mPresenters != null) {
            while (!mPresenters.isEmpty()) {
                BasePresenter presenter = mPresenters.get(0);
                presenter.dispose();
                presenter.detachView();
                mPresenters.remove(0);
            }
        }
    }

    private void initPresenter() {
        if (mPresenters == null) {
            mPresenters = new ArrayList<>();
        }
        createPresenter(mPresenters);
        if (mPresenters != null) {
            for (BasePresenter presenter : mPresenters) {
                presenter.attachView(this);
            }
        }
    }

    public void hideFragment(BaseMvpFragment fragment) {
        new DefaultFragmentTransaction(getSupportFragmentManager())
                .hide(fragment)
                .commit();
    }

    /**
     * Hides the current fragment rather than removing it, adds the new one into R.id.container,
     * and tags the back stack entry with the new fragment's class name.
     */
    public void goToNextFragment(BaseMvpFragment needHideFragment, BaseMvpFragment showFragment) {
        mShowFragment = showFragment;
        new DefaultFragmentTransaction(getSupportFragmentManager())
                .hide(needHideFragment)
                .add(R.id.container, showFragment)
                .addToBackStack(showFragment.getClass().getName())
                .commit();
    }

    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the back stack pops, the last fragment in the manager's list is taken as the one
        // now shown; a non-BaseMvpFragment entry throws ClassCastException, which is swallowed and
        // leaves mShowFragment unchanged.
        try {
            List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
            int size = fragmentList.size();
            if (size >= 1) {
                mShowFragment = (BaseMvpFragment) fragmentList.get(size - 1);
            }
        } catch (Exception ignored) {

        }
    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void onCloseAppEvent(BNh event) {
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
        initImmersionBar();
        initView();
        // XZFW.iL().iL(this) runs only when xs(this) returns false, so a repeated create does not
        // repeat it; onDestroy calls kE(this) only under the opposite check.
        if (!XZFW.iL().xs(this)) {
            XZFW.iL().iL(this);
        }
    }

    @Override
    public void onDestroy() {
        // Presenters are detached before super.onDestroy, and the music player is stopped and
        // released after it.
        detachPresenter();
        if (XZFW.iL().xs(this)) {
            XZFW.iL().kE(this);
        }
        super.onDestroy();
        if (musicPlayerUtil != null) {
            musicPlayerUtil.stopBgSound();
            musicPlayerUtil.releaseMedia();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (musicPlayerUtil != null) {
            musicPlayerUtil.pauseBgSound();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (musicPlayerUtil != null && !musicPlayerUtil.isBGPlaying()) {
            musicPlayerUtil.onResumeBgSound();
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * The no-network tip appears only when a ConnectivityManager exists and reports no active or
     * no available network; the generic API error text appears only when the service lookup
     * returns null.
     */
    @Override
    public void showServerApiError() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo == null || !networkInfo.isAvailable()) {
                showToast(NetworkChangeReceiver.NETWORK_TIPS);
            }
        } else {
            showToast(getString(com.evvemex.base.R.string.toast_api_error));
        }
    }

    @Override
    public void showToast(String msg) {
        eUq.xs(msg, Toast.LENGTH_SHORT);
    }

    public void showToastLong(String msg) {
        eUq.xs(msg, Toast.LENGTH_LONG);
    }

    @dzof
    public void onEventMainThread(String message) {

    }

    public boolean isAutoPlayBgMusic() {
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Music starts on focus gain rather than in onResume; a subclass returns false from
        // isAutoPlayBgMusic to keep the screen silent.
        if (isAutoPlayBgMusic()) {
            if (hasFocus) {
                startPlayBgMusic();
            }
        }
    }

    public void startPlayBgMusic() {
        // Creates and starts the player only on the first call; later focus gains find the field
        // set and do nothing.
        if (musicPlayerUtil == null) {
            musicPlayerUtil = new MusicBackPlayerUtil();
            musicPlayerUtil.playBgRes(this);
        }
    }

    public abstract void createPresenter(List<BasePresenter> mPresenters);

}
