/*
 * When constructed, it creates an AppInitializer and then an SdkInitializer and keeps neither; it
 * adds no other methods.
 */
package com.galtanix.ecohappy.mvp.presenter;

import android.content.Context;

import com.evvemex.base.framework.BasePresenter;
import com.qq.e.comm.cfg.scda.AppInitializer;
import com.qq.e.comm.cfg.scda.EmptyMarker;
import com.qq.e.comm.cfg.scda.SdkInitializer;

public class SplashPresenter extends BasePresenter<com.qq.e.comm.cfg.scda.pfs> implements EmptyMarker {


    public SplashPresenter(Context context) {
        super(context);
        new AppInitializer();
        new SdkInitializer();
    }
}
