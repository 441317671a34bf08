/*
 * A presenter for a pfs view under the kRD contract; its constructor only builds an AhK and calls
 * zIw.XR(), keeping neither result.
 */
package com.galtanix.ecohappy.mvp.presenter;

import android.content.Context;

import com.evvemex.base.framework.BasePresenter;
import com.qq.e.comm.cfg.scda.AhK;
import com.qq.e.comm.cfg.scda.kRD;
import com.qq.e.comm.cfg.scda.pfs;
import com.qq.e.comm.cfg.scda.zIw;

public class INewUserRewardPresenter extends BasePresenter<pfs> implements kRD {

    public INewUserRewardPresenter(Context mContext) {
        super(mContext);
        new AhK();
        zIw.XR();
    }
}
