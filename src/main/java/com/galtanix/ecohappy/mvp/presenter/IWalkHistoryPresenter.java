/*
 * Walk-history presenter whose only work is constructing a WalkHistoryTracker at creation; it
 * keeps no reference to it and adds no methods.
 */
package com.galtanix.ecohappy.mvp.presenter;

import android.content.Context;

import com.evvemex.base.framework.BasePresenter;
import com.qq.e.comm.cfg.core.IWalkHistoryContract;
import com.qq.e.comm.cfg.core.WalkHistoryTracker;

public class IWalkHistoryPresenter extends BasePresenter<com.qq.e.comm.cfg.scda.pfs> implements IWalkHistoryContract {
    public IWalkHistoryPresenter(Context context) {
        super(context);
        new WalkHistoryTracker();
    }
}
