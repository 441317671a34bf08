/*
 * A presenter for a pfs view under the eCZ contract; its constructor calls zGc.xs(), and it keeps
 * no fields and has no other methods.
 */
package com.galtanix.ecohappy.mvp.presenter;

import android.content.Context;

import com.evvemex.base.framework.BasePresenter;
import com.qq.e.comm.cfg.scda.eCZ;
import com.qq.e.comm.cfg.scda.zGc;

public class IStrategyPresenter extends BasePresenter<com.qq.e.comm.cfg.scda.pfs> implements eCZ {

    public IStrategyPresenter(Context mContext) {
        super(mContext);
        zGc.xs();
    }
}
