/*
 * Binds a cpB view to BasePresenter and declares YVB, adding nothing beyond passing the context to
 * the base constructor.
 */
package com.galtanix.ecohappy.mvp.presenter;

import android.content.Context;

import com.evvemex.base.framework.BasePresenter;
import com.qq.e.comm.cfg.scda.YVB;
import com.qq.e.comm.cfg.scda.cpB;

public class PersonPagePresenter extends BasePresenter<cpB> implements YVB {

    public PersonPagePresenter(Context context) {
        super(context);

    }


}
