/*
 * A presenter bound to an aPh view under the mUM contract; it adds no state or behavior beyond the
 * BasePresenter constructor.
 */
package com.galtanix.ecohappy.mvp.presenter;

import android.content.Context;

import com.evvemex.base.framework.BasePresenter;
import com.qq.e.comm.cfg.scda.aPh;
import com.qq.e.comm.cfg.scda.mUM;

/**
 * 设置
 */
public class ISettingPresenter extends BasePresenter<aPh> implements mUM {

    public ISettingPresenter(Context mContext) {
        super(mContext);
    }
}
