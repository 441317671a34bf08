/*
 * Reads and writes the coin balance cached in UserInfoManager and reports a turntable behavior to
 * the server through ApiService, on the main thread after the shared scheduler and error
 * transformers. The reply to the report is not used.
 */
package com.galtanix.ecohappy.mvp.presenter;

import android.content.Context;

import com.galtanix.ecohappy.bean.request.ReportUserBehaviorRequest;
import com.evvemex.base.framework.BasePresenter;
import com.qq.e.comm.cfg.scda.ApiService;
import com.qq.e.comm.cfg.scda.ErrorTransformerFactory;
import com.qq.e.comm.cfg.scda.ITurntablePresenter;
import com.qq.e.comm.cfg.scda.Logger;
import com.qq.e.comm.cfg.scda.SchedulerTransformer;
import com.qq.e.comm.cfg.scda.TurntableView;
import com.qq.e.comm.cfg.scda.UserInfoManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class TurntablePresenter extends BasePresenter<TurntableView> implements ITurntablePresenter {

    public UserInfoManager accountManager;

    public TurntablePresenter(Context context) {
        super(context);
        this.accountManager = UserInfoManager.getInstance();
    }

    @Override
    public int getGoldCoinNumber() {
        return accountManager.getCoinNumber();
    }

    @Override
    public void setGoldCoinNumber(int coinNumber) {
        // A zero argument never replaces the stored balance. Any other value, negatives included,
        // is written as is.
        if (coinNumber == 0)
            return;
        accountManager.setCoinNumber(coinNumber);
    }

    @Override
    public void reportTurntableBehavior() {
        ReportUserBehaviorRequest request = new ReportUserBehaviorRequest();
        // The behavior tag sent for this screen; the shake screen sends its own tag through the
        // same endpoint.
        request.setUb("luck_turntable");
        Logger.d("OKHttp", "ub: " + request.getUb());
        addSubscription(ApiService.getInstance()
                .reportUserBehavior(request)
                .compose(SchedulerTransformer.create())
                .compose(ErrorTransformerFactory.getInstance().create())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                    }
                }));
    }
}
