/*
 * Presenter for an NIM view whose single check, xs, accepts every context.
 */
package com.galtanix.ecohappy.mvp.presenter;

import android.content.Context;

import com.evvemex.base.framework.BasePresenter;
import com.qq.e.comm.cfg.scda.Inx;
import com.qq.e.comm.cfg.scda.NIM;

public class IEnvCheckPresenter extends BasePresenter<NIM> implements Inx {


    public IEnvCheckPresenter(Context context) {
        super(context);
    }


    @Override
    public boolean xs(Context context) {
        // Always true; the context argument is not read.
        return true;
    }
}
