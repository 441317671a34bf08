/*
 * Reports that the user opened the answering feature by sending the "fun_answering_king" behaviour
 * to the server. The request is logged, passed through the two shared compose steps, observed on
 * the main thread and subscribed with an empty handler, so the response is dropped. The
 * subscription is registered through addSubscription so it follows the presenter's lifecycle.
 */
package com.galtanix.ecohappy.mvp.presenter;

import android.content.Context;

import com.galtanix.ecohappy.bean.request.ReportUserBehaviorRequest;
import com.evvemex.base.framework.BasePresenter;
import com.qq.e.comm.cfg.scda.PBka;
import com.qq.e.comm.cfg.scda.WpE;
import com.qq.e.comm.cfg.scda.XcA;
import com.qq.e.comm.cfg.scda.ZkE;
import com.qq.e.comm.cfg.scda.edc;
import com.qq.e.comm.cfg.scda.izq;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class AnswerQuestionPresenter extends BasePresenter<ZkE> implements edc {

    public AnswerQuestionPresenter(Context context) {
        super(context);
    }

    /**
     * The response and any error are ignored, so a failed report leaves the UI unchanged.
     */
    public void reportAnswerQuestion() {
        ReportUserBehaviorRequest request = new ReportUserBehaviorRequest();
        request.setUb("fun_answering_king");
        PBka.xs("OKHttp", "ub: " + request.getUb());
        addSubscription(XcA.uA().xs(request)
                .compose(izq.xs())
                .compose(WpE.iL().xs())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                }));
    }

}
