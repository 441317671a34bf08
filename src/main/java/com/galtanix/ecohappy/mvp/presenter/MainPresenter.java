/*
 * Presenter binding IMainView to IMainContract; it only forwards the context to BasePresenter and
 * adds no behaviour of its own.
 */
package com.galtanix.ecohappy.mvp.presenter;

import android.content.Context;

import com.evvemex.base.framework.BasePresenter;
import com.qq.e.comm.cfg.core.IMainContract;
import com.qq.e.comm.cfg.core.IMainView;

public class MainPresenter extends BasePresenter<IMainView> implements IMainContract {

    public MainPresenter(Context context) {
        super(context);
    }
}
