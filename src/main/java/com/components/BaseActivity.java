/*
 * Abstract base activity that inflates the subclass's getLayoutId() layout in onCreate and binds
 * its views with ButterKnife. onResume calls mPOR.RA().pR(), and startActivity(Intent, Bundle)
 * hands each Intent to IIHs.iL().xs before launching. First-show and first-click flags are read
 * through xyb.pR().xs with a default of true and cleared by writing false through xyb.pR().pR.
 */
package com.components;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qq.e.comm.cfg.scda.IIHs;
import com.qq.e.comm.cfg.scda.mPOR;
import com.qq.e.comm.cfg.scda.xyb;

public abstract class BaseActivity extends com.zentetec.common.app.BaseActivity {
    public static boolean mPushInited = false;

    public Unbinder unbinder;
    /**
     * Boxed so that null means the flag has not been read yet for this instance.
     */
    public Boolean mIsPageFirstShow;

    public static void setPushInited(boolean b) {
        mPushInited = b;
    }

    public abstract int getLayoutId();

    public abstract void initView();

    private String getBtnSpKey(int id) {
        // The key has no separator, so a button whose entry name is btn_ok in MainActivity gives
        // MainActivitybtn_ok. An id with no resource entry makes getResourceEntryName throw.
        return getPageSpKey() + getResources().getResourceEntryName(id);
    }

    private String getPageSpKey() {
        return this.getClass().getSimpleName();
    }

    private void setBtnFirstClickFalse(int id) {
        xyb.pR().pR(getBtnSpKey(id), false);
    }

    private void setPageFirstShowFalse() {
        xyb.pR().pR(getPageSpKey(), false);
    }

    // True only the first time this button is clicked; the flag is persisted per page and button.
    public boolean isBtnFirstClick(int id) {
        boolean isFirstClick = xyb.pR().xs(getBtnSpKey(id), true);
        // The flag is written only on the first call; later calls read false and write nothing.
        if (isFirstClick) {
            setBtnFirstClickFalse(id);
        }
        return isFirstClick;
    }

    // Persisted first-show flag, read once and cached for this instance.
    public boolean isPageFirstShow() {
        if (mIsPageFirstShow == null) {
            mIsPageFirstShow = xyb.pR().xs(getPageSpKey(), true);
            if (mIsPageFirstShow) {
                setPageFirstShowFalse();
            }
        }
        return mIsPageFirstShow;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, because the views it looks up come from that layout.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        mPOR.RA().pR();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        // No unbinding: an activity's bound views go with it, and subclasses still use them after
        // super.onDestroy().
        super.onDestroy();
    }

    @Override
    public void startActivity(Intent intent, @Nullable Bundle options) {
        // Runs before super, so the Intent is passed on before the launch.
        IIHs.iL().xs(intent);
        super.startActivity(intent, options);
    }
}
