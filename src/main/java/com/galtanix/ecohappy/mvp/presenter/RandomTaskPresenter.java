/*
 * Binds an iDd view to BasePresenter, declares nfz, and calls GUR.pR() once during construction,
 * discarding the returned value.
 */
package com.galtanix.ecohappy.mvp.presenter;

import android.content.Context;

import com.evvemex.base.framework.BasePresenter;
import com.qq.e.comm.cfg.scda.GUR;
import com.qq.e.comm.cfg.scda.iDd;
import com.qq.e.comm.cfg.scda.nfz;

public class RandomTaskPresenter extends BasePresenter<iDd> implements nfz {
    public RandomTaskPresenter(Context context) {
        super(context);
        GUR.pR();
    }
}
