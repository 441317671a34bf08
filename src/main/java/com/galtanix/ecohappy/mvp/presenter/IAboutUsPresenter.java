/*
 * Presenter bound to an fqQ view that adds no methods; its constructor calls the base constructor
 * and creates a Csd.
 */
package com.galtanix.ecohappy.mvp.presenter;

import android.content.Context;

import com.evvemex.base.framework.BasePresenter;
import com.qq.e.comm.cfg.scda.Csd;
import com.qq.e.comm.cfg.scda.MQD;
import com.qq.e.comm.cfg.scda.fqQ;

public class IAboutUsPresenter extends BasePresenter<fqQ> implements MQD {
    public IAboutUsPresenter(Context context) {
        super(context);
        new Csd();
    }
}
