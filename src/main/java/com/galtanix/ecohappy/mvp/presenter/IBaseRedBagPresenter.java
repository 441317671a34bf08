/*
 * Reports a user-behavior string to the server through XcA.uA().xs and ignores the reply.
 */
package com.galtanix.ecohappy.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.galtanix.ecohappy.bean.request.ReportUserBehaviorRequest;
import com.evvemex.base.framework.BasePresenter;
import com.qq.e.comm.cfg.scda.PBka;
import com.qq.e.comm.cfg.scda.WpE;
import com.qq.e.comm.cfg.scda.XcA;
import com.qq.e.comm.cfg.scda.izq;
import com.qq.e.comm.cfg.scda.obh;
import com.qq.e.comm.cfg.scda.sfD;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class IBaseRedBagPresenter extends BasePresenter<sfD> implements obh {

    public IBaseRedBagPresenter(Context context) {
        super(context);
    }


    @Override
    public void setBehavior(String ub) {
        // A null or empty string sends nothing.
        if (TextUtils.isEmpty(ub)) return;
        ReportUserBehaviorRequest request = new ReportUserBehaviorRequest();
        request.setUb(ub);
        // Passes the tag "OKHttp" and the ub text to PBka.xs before the request is sent.
        PBka.xs("OKHttp","ub: "+request.getUb());
        // The reply is observed on the Android main thread and the success consumer does nothing;
        // the subscription is still registered through addSubscription.
        addSubscription(XcA.uA().xs(request)
                .compose(izq.<String>xs())
                .compose(WpE.iL().<String>xs())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                    }
                })
        );
    }
}
